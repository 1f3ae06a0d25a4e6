package com.common.net.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one pool that runs every request and upload.
 */
public class NetSourceThreadPool {

	private static NetSourceThreadPool instance;
	private final ExecutorService executor = Executors.newFixedThreadPool(5);

	public static synchronized NetSourceThreadPool getInstance() {
		if (instance == null) {
			instance = new NetSourceThreadPool();
		}
		return instance;
	}

	public void execute(Runnable task) {
		executor.execute(task);
	}
}
