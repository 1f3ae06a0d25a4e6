package com.pellevo.account;

import static org.junit.Assert.assertEquals;

import com.pellevo.appNet.manage.CaseListDataManager;
import com.pellevo.test.Host;
import com.pellevo.test.HostTest;

import org.junit.Test;

/** The account reply code that no screen's test reaches: a request without a valid token. */
public class AccountDataTest extends HostTest {

	private final Host.Replies replies = new Host.Replies();

	@Test
	public void aRequestWithoutAValidTokenGivesMinusOne() {
		CaseListDataManager cases = new CaseListDataManager(replies);
		cases.setData(1L);
		cases.doRequest();
		assertEquals(-1, replies.await());
	}
}
