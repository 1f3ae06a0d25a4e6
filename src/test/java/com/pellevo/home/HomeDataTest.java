/*
 * Sends the home ad and home module requests through the app's network managers to the test
 * server, and checks the message code and data each manager reports. It also covers an unreachable
 * server and a reply that cannot be read.
 */
package com.pellevo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.common.constants.Constants;
import com.common.utile.DataSave;
import com.pellevo.appNet.manage.HomeAdDataManager;
import com.pellevo.appNet.manage.HomeModuleDataManager;
import com.pellevo.appNet.source.home.HomeAdData;
import com.pellevo.appNet.source.home.HomeModuleData;
import com.pellevo.test.Host;
import com.pellevo.test.HostTest;

import org.junit.Test;

/** The home requests through the real network core to the stand-in and back on the main looper. */
public class HomeDataTest extends HostTest {

	/**
	 * One collector serves both requests in a test; each `await` gives the next message code, and
	 * `last` gives its data.
	 */
	private final Host.Replies replies = new Host.Replies();

	@Test
	public void adsAndModulesArriveWithTheirOwnCodes() {
		new HomeAdDataManager(replies).doRequest();
		assertEquals(HomeAdDataManager.WHAT_AD_SUCCES, replies.await());
		HomeAdData ads = replies.last();
		assertEquals(3, ads.list.size());
		assertTrue(ads.list.get(0).getClickVal().startsWith(server.store.base + "/files/"));
		// A successful request leaves a saved token time.
		assertFalse(DataSave.readData(DataSave.TOKEN_TIME).isEmpty());

		new HomeModuleDataManager(replies).doRequest();
		assertEquals(HomeModuleDataManager.WHAT_MODULE_SUCCES, replies.await());
		HomeModuleData modules = replies.last();
		// The first module's `getModelId()` must be the `Integer` 2.
		assertEquals(Integer.valueOf(2), modules.list.get(0).getObj().getModelId());
	}

	@Test
	public void anUnreachableServerOrAnUnreadableReplyGivesTheFailureCodeWithoutData() {
		// Nothing answers on port 1 of the loopback address, so the request fails and reports the
		// failure code with no data.
		Constants.SEARVICE = "http://127.0.0.1:1/app";
		new HomeAdDataManager(replies).doRequest();
		assertEquals(HomeAdDataManager.WHAT_AD_FAILED, replies.await());
		assertNull(replies.last());

		// Pointing the base at a PNG file gives a reply that is not the expected data, which also
		// gives the failure code.
		Constants.SEARVICE = server.store.base + "/files/ad_1.png";
		new HomeModuleDataManager(replies).doRequest();
		assertEquals(HomeModuleDataManager.WHAT_MODULE_FAILED, replies.await());
		assertNull(replies.last());
	}
}
