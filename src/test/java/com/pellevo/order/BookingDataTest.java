package com.pellevo.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.common.constants.Constants;
import com.pellevo.appNet.manage.CaptchaDataManager;
import com.pellevo.appNet.manage.DocSchemeDataManager;
import com.pellevo.appNet.manage.HosDataManager;
import com.pellevo.appNet.manage.OrderDetailManager;
import com.pellevo.appNet.manage.OrderMessageDataManager;
import com.pellevo.appNet.manage.SearchHospitalListDataManager;
import com.pellevo.appNet.manage.UserRateDataManager;
import com.pellevo.appNet.parameters.in.DocSchemeResult;
import com.pellevo.appNet.parameters.in.DoctorVo;
import com.pellevo.appNet.parameters.out.OrderDetailBean;
import com.pellevo.appNet.source.doc.UserRateData;
import com.pellevo.appNet.source.hosptial.DocSchemeData;
import com.pellevo.appNet.source.hosptial.HosListData;
import com.pellevo.appNet.source.hosptial.OrderDetailData;
import com.pellevo.appNet.source.hosptial.OrderMessageData;
import com.pellevo.appNet.source.hosptial.SearchHospitalListData;
import com.pellevo.test.AppTestRunner;
import com.pellevo.test.Host;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.Call;
import stubserver.StubServer;

/** Booking rules, list filters and rating pages, through the managers to the server stand-in. */
@RunWith(AppTestRunner.class)
public class BookingDataTest {
	StubServer s;
	final Host.Replies r = new Host.Replies();

	@Before
	public void up() throws Exception {
		s = Host.startServer();
		Constants.setToken("");
	}

	@After
	public void down() {
		s.stop();
	}

	void login(int yhid) {
		Constants.setToken(s.store.issueToken(s.store.find("users", "yhid", yhid)));
	}

	@Test
	public void filtersOfHospitalsAndDoctors() {
		SearchHospitalListDataManager hos = new SearchHospitalListDataManager(r);
		hos.setData("330100", "儿童");
		hos.doRequest();
		assertEquals(100, r.await());
		assertEquals("330100002", ((SearchHospitalListData) r.last()).list.get(0).getYyid());
		assertEquals(1, ((SearchHospitalListData) r.last()).list.size());
		HosDataManager docs = new HosDataManager(r);
		docs.setDataDep("appdoclistv2", "330100001", "103", "3");
		docs.doRequest();
		assertEquals(100, r.await());
		assertEquals(2, ((HosListData) r.last()).list.size());
		docs.setDataNeedScheme("Y"); // 陈明's only session is full: left out
		docs.doRequest();
		assertEquals(100, r.await());
		List<DoctorVo> free = ((HosListData) r.last()).list;
		assertEquals(1, free.size());
		assertEquals("普通号", free.get(0).getYyysList().get(0).getYsxm());
	}

	DocSchemeResult session5001() {
		DocSchemeDataManager m = new DocSchemeDataManager(r);
		m.setData("330100001", "1");
		m.doRequest();
		assertEquals(100, r.await());
		for (DocSchemeResult d : ((DocSchemeData) r.last()).schemeList) {
			if ("5001".equals(d.getYypbid())) {
				return d;
			}
		}
		throw new AssertionError("no session 5001");
	}

	int book(String numid, String hyrq, boolean rightCode) {
		CaptchaDataManager cap = new CaptchaDataManager(r);
		String yhid = String.valueOf(s.store.userOf(Constants.getToken()).get("yhid"));
		cap.setData(String.valueOf(s.store.userOf(Constants.getToken()).get("sjhm")), "2", "1", numid, yhid, "330100001");
		cap.doRequest();
		assertEquals(1, r.await());
		String code = String.valueOf(s.store.where("captchas", "numid", numid).get(0).get("code"));
		OrderDetailBean b = new OrderDetailBean();
		b.patid = yhid;
		b.numid = numid;
		b.schid = "5001";
		b.visitdate = hyrq;
		b.ampm = "1";
		b.captcha = rightCode ? code : "x" + code;
		OrderDetailManager m = new OrderDetailManager(r);
		m.setData(b);
		m.doRequest();
		return r.await();
	}

	@Test
	public void slotIsBookedOnceWithTheRightCaptcha() {
		login(1);
		DocSchemeResult ses = session5001();
		assertEquals(3, ses.getSwsyhy());
		OrderMessageDataManager slots = new OrderMessageDataManager(r);
		slots.setData("5001", ses.getHyrq(), "1");
		slots.doRequest();
		assertEquals(100, r.await());
		assertEquals("1", ((OrderMessageData) r.last()).list.get(1).getHyzt());

		assertEquals(OrderDetailManager.WHAT_ORDER_FAILED, book("5001-1", ses.getHyrq(), false));
		assertEquals("验证码错误", ((OrderDetailData) r.last()).msg);
		assertEquals(OrderDetailManager.WHAT_ORDER_SUCCESS, book("5001-1", ses.getHyrq(), true));
		assertEquals(2, session5001().getSwsyhy());
		Map<String, Object> order = s.store.where("orders", "hzid", 1).get(0);
		assertEquals("0", order.get("sxwbz"));
		assertEquals("心血管内科", order.get("ksmc"));

		login(2);
		assertEquals(OrderDetailManager.WHAT_ORDER_FAILED, book("5001-1", ses.getHyrq(), true));
		assertEquals("该号源已被预约", ((OrderDetailData) r.last()).msg);
		assertEquals(1, s.store.table("orders").size());
	}

	@Test
	public void hospitalRatingsComePageByPage() {
		for (int i = 0; i < 11; i++) {
			s.store.table("ratings").add(Call.map("rateId", 100 + i, "hzxm", "患者" + i, "hosId", "330200001", "rateManner", 4,
					"rateEffect", 2 + i % 2, "rateCost", 3, "rateContent", "评价" + i, "rateTime", 1700000000000L + i));
		}
		UserRateDataManager m = new UserRateDataManager(r);
		m.setData("330200001");
		m.resetPage();
		assertEquals(UserRateDataManager.WHAT_USERRATE_SUCCESS, r.await());
		UserRateData first = r.last();
		assertEquals(10, first.list.size());
		assertEquals("评价10", first.list.get(0).getRateContent());
		assertTrue(first.paginator.isHasNextPage());
		assertEquals(11, (int) first.userRateVo.getRateCount());
		assertEquals(2, (int) first.userRateVo.getRateEffect());
		m.nextPage();
		assertEquals(UserRateDataManager.WHAT_USERRATE_SUCCESS, r.await());
		UserRateData second = r.last();
		assertEquals(1, second.list.size());
		assertEquals("评价0", second.list.get(0).getRateContent());
		assertFalse(second.paginator.isFirstPage() || second.paginator.isHasNextPage());
	}
}
