package com.pellevo.test;

import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;

import stubserver.Store;
import stubserver.StubServer;

/** A test class whose tests each run against a fresh server stand-in (Host.startServer). */
@RunWith(AppTestRunner.class)
public abstract class HostTest {

	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		server = Host.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Reads or changes the stand-in's state from the test thread under its lock, as its handlers do. */
	protected <T> T stored(Function<Store, T> use) {
		synchronized (server.store) {
			return use.apply(server.store);
		}
	}
}
