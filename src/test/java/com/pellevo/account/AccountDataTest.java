package com.pellevo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.common.constants.Constants;
import com.pellevo.appNet.manage.CaptchaDataManager;
import com.pellevo.appNet.manage.CaseDeleteDataManager;
import com.pellevo.appNet.manage.CaseListDataManager;
import com.pellevo.appNet.manage.CollectAddDataManager;
import com.pellevo.appNet.manage.CollectDeleteDataManager;
import com.pellevo.appNet.manage.CollectListDataManager;
import com.pellevo.appNet.manage.LoginDataManager;
import com.pellevo.appNet.manage.OrderDeleteDataManager;
import com.pellevo.appNet.manage.RegisterDataManager;
import com.pellevo.appNet.manage.ResetPasswordDataManager;
import com.pellevo.appNet.manage.ResetpwdDataManager;
import com.pellevo.appNet.manage.ScheduleAddDataManager;
import com.pellevo.appNet.manage.ScheduleListDataManager;
import com.pellevo.appNet.parameters.out.RequestScheduleAddBean;
import com.pellevo.appNet.source.account.CaptchaData;
import com.pellevo.appNet.source.account.CollectAddData;
import com.pellevo.appNet.source.account.CollectListData;
import com.pellevo.appNet.source.account.FindpwdData;
import com.pellevo.appNet.source.account.LoginData;
import com.pellevo.appNet.source.account.RegisterData;
import com.pellevo.appNet.source.cases.CasDeleteData;
import com.pellevo.appNet.source.schedule.ScheduleAddData;
import com.pellevo.appNet.source.schedule.ScheduleListData;
import com.pellevo.test.AppTestRunner;
import com.pellevo.test.Host;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.Call;
import stubserver.StubServer;

/** The account rules through the app's managers to the stand-in: login and token, codes, paging, delete. */
@RunWith(AppTestRunner.class)
public class AccountDataTest {

	private StubServer server;
	private final Host.Replies replies = new Host.Replies();

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		Constants.setToken("");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private int login(String phone, String pwd) {
		LoginDataManager m = new LoginDataManager(replies);
		m.setData(phone, pwd, "host");
		m.doRequest();
		return replies.await();
	}

	@Test
	public void loginStoresTheTokenAndOnlyTheRightPasswordsPass() {
		assertEquals(102, login("13800000001", "wrong1"));
		assertEquals("密码错误", ((LoginData) replies.last()).msg);
		assertEquals(102, login("13899999999", "123456"));
		assertEquals("", Constants.getToken());

		CaseListDataManager cases = new CaseListDataManager(replies);
		cases.setData(1L);
		cases.doRequest();
		assertEquals(-1, replies.await());

		assertEquals(100, login("13800000001", "123456"));
		LoginData data = replies.last();
		assertEquals(Long.valueOf(1), data.loingUserBean.getYhid());
		assertNull(data.hos);
		assertFalse(Constants.getToken().isEmpty());

		ResetpwdDataManager change = new ResetpwdDataManager(replies);
		change.setData(1L, "badold", "abcdef");
		change.doRequest();
		assertEquals(102, replies.await());
		change.setData(1L, "123456", "abcdef");
		change.doRequest();
		assertEquals(100, replies.await());
		assertTrue(((FindpwdData) replies.last()).succ);
		assertEquals(102, login("13800000001", "123456"));
		assertEquals(100, login("13800000001", "abcdef"));
	}

	@Test
	public void registerAndResetNeedTheLastCodeOfThatPhone() {
		CaptchaDataManager captcha = new CaptchaDataManager(replies);
		captcha.setData("13800000001", "1", "3", "", "");
		captcha.doRequest();
		assertEquals(2, replies.await());
		captcha.setData("13900000009", "1", "3", "", "");
		captcha.doRequest();
		assertEquals(1, replies.await());
		String code = ((CaptchaData) replies.last()).data.captcha;

		RegisterDataManager register = new RegisterDataManager(replies);
		register.setData("13900000009", "secret1", code.equals("0000") ? "1111" : "0000");
		register.doRequest();
		assertEquals(4, replies.await());
		assertEquals("验证码错误", ((RegisterData) replies.last()).msg);
		register.setData("13900000009", "secret1", code);
		register.doRequest();
		assertEquals(3, replies.await());
		register.doRequest();
		assertEquals(4, replies.await());
		assertEquals(100, login("13900000009", "secret1"));

		captcha.setData("13700000000", "4", "3", "", "");
		captcha.doRequest();
		assertEquals(2, replies.await());
		captcha.setData("13900000009", "4", "3", "", "");
		captcha.doRequest();
		assertEquals(1, replies.await());
		ResetPasswordDataManager reset = new ResetPasswordDataManager(replies);
		reset.setData("13900000009", "secret2", ((CaptchaData) replies.last()).data.captcha);
		reset.doRequest();
		assertEquals(5, replies.await());
		assertEquals(100, login("13900000009", "secret2"));
	}

	@Test
	public void aRepeatedScheduleComesBackInOrderPageByPage() {
		login("13800000001", "123456");
		RequestScheduleAddBean bean = new RequestScheduleAddBean();
		bean.setPatId(1L);
		bean.setSchContent("服药");
		bean.setScheduleTime("2029-01-31 08:00:00");
		bean.setPushPat("0");
		bean.setRepeat("1M");
		bean.setRepeatCount(3);
		ScheduleAddDataManager add = new ScheduleAddDataManager(replies);
		add.setData(bean);
		add.doRequest();
		assertEquals(100, replies.await());
		ScheduleAddData made = replies.last();
		assertEquals(3, made.list.size());
		Calendar third = Calendar.getInstance();
		third.setTime(made.list.get(2).getScheduleTime());
		assertEquals(Calendar.MARCH, third.get(Calendar.MONTH));
		assertEquals(31, third.get(Calendar.DAY_OF_MONTH));

		ScheduleListDataManager list = new ScheduleListDataManager(replies);
		list.setData(1L);
		list.setLimit("2");
		list.doRequest();
		assertEquals(100, replies.await());
		ScheduleListData page = replies.last();
		assertTrue(page.paginator.isFirstPage() && page.paginator.isHasNextPage());
		assertEquals("服药", page.list.get(0).getSchContent());
		list.nextPage();
		replies.await();
		list.nextPage();
		assertEquals(100, replies.await());
		page = replies.last();
		assertFalse(page.paginator.isFirstPage() || page.paginator.isHasNextPage());
		assertEquals(1, page.list.size());
		assertEquals("复查血常规", page.list.get(0).getSchContent());
	}

	@Test
	public void deletesTouchOnlyTheUsersOwnRows() {
		login("13800000001", "123456");
		CollectAddDataManager add = new CollectAddDataManager(replies);
		add.setData(1L, "3", "7");
		add.doRequest();
		assertEquals(23, replies.await());
		Long id = ((CollectAddData) replies.last()).obj.getId();
		add.doRequest();
		replies.await();
		assertEquals(id, ((CollectAddData) replies.last()).obj.getId());

		CollectListDataManager list = new CollectListDataManager(replies);
		list.setData(1L);
		list.doRequest();
		replies.await();
		assertEquals(id, ((CollectListData) replies.last()).list.get(4).getId());
		CollectDeleteDataManager delete = new CollectDeleteDataManager(replies);
		delete.setData("" + id);
		delete.doRequest();
		assertEquals(21, replies.await());
		delete.doRequest();
		assertEquals(22, replies.await());

		CaseDeleteDataManager cases = new CaseDeleteDataManager(replies);
		cases.setData("2");
		cases.doRequest();
		assertEquals(22, replies.await());
		assertNotEquals(null, ((CasDeleteData) replies.last()).msg);
		cases.setData("1");
		cases.doRequest();
		assertEquals(21, replies.await());

		server.store.table("orders").add(Call.map("ddid", 5, "hzid", 2, "ddzt", 0));
		server.store.table("orders").add(Call.map("ddid", 6, "hzid", 1, "ddzt", 0));
		OrderDeleteDataManager cancel = new OrderDeleteDataManager(replies);
		cancel.setData("5");
		cancel.doRequest();
		assertEquals(22, replies.await());
		cancel.setData("6");
		cancel.doRequest();
		assertEquals(21, replies.await());
		assertEquals(3, server.store.find("orders", "ddid", 6).get("ddzt"));
		cancel.doRequest();
		assertEquals(22, replies.await());
	}
}
