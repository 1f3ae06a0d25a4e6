package com.pellevo.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.common.constants.Constants;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.manage.CommunityAddPostManager;
import com.pellevo.appNet.manage.CommunityListManager;
import com.pellevo.appNet.manage.CommunityPostDetailsManager;
import com.pellevo.appNet.manage.CommunityPostManager;
import com.pellevo.appNet.manage.CommunityPostReplyManager;
import com.pellevo.appNet.manage.InforTypeListDataManager;
import com.pellevo.appNet.parameters.in.HosBbsPostReplyVo;
import com.pellevo.appNet.parameters.in.HosBbsPostVo;
import com.pellevo.appNet.parameters.in.HosNewsVo;
import com.pellevo.appNet.parameters.out.CommunityAddPostBean;
import com.pellevo.appNet.parameters.out.UserAtta;
import com.pellevo.appNet.source.community.CommunityListData;
import com.pellevo.appNet.source.community.CommunityPostData;
import com.pellevo.appNet.source.community.CommunityPostDetailsData;
import com.pellevo.appNet.source.community.CommunityPostReplyData;
import com.pellevo.appNet.source.information.InforTypeListData;
import com.pellevo.test.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Call;
import stubserver.StubServer;

/** Forum and news rules through the managers to the server stand-in: paging, pinned first, replies two deep. */
@RunWith(AppTestRunner.class)
public class CommunityDataTest {
	static final String HOS = "330100001";
	StubServer s;
	final List<Object[]> got = new ArrayList<>();
	final DataManagerCallBack cb = (what, a1, a2, obj) -> got.add(new Object[] {what, obj});

	@Before
	public void up() throws Exception {
		s = StubServer.start(0);
		Constants.SEARVICE = s.appUrl();
		Constants.SEARVICE_API = s.apiUrl();
		Constants.setToken("");
	}

	@After
	public void down() {
		s.stop();
	}

	@SuppressWarnings("unchecked")
	<T> T back(int what) throws InterruptedException {
		for (int i = 0; i < 300 && got.isEmpty(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		Object[] r = got.remove(0);
		assertEquals(what, r[0]);
		return (T) r[1];
	}

	void login() {
		Map<String, Object> u = Call.map("yhid", 900L, "yhxm", "测试用户", "yhtp", s.store.base + "/files/u900.png");
		Constants.setToken(s.store.issueToken(u));
	}

	@Test
	public void postsPinnedFirstThenPaged() throws Exception {
		CommunityPostManager m = new CommunityPostManager(cb);
		m.setData(HOS, "1");
		m.doRequest();
		CommunityPostData p1 = back(5);
		assertTrue(p1.paginator.isFirstPage() && p1.paginator.isHasNextPage());
		assertEquals(10, p1.list.size());
		assertEquals(Arrays.asList("Y", "Y", "N"), Arrays.asList(p1.list.get(0).getIsGlobalTop(),
				p1.list.get(1).getIsGlobalTop(), p1.list.get(2).getIsGlobalTop()));
		m.doNetRequest();
		CommunityPostData p2 = back(5);
		assertFalse(p2.paginator.isFirstPage() || p2.paginator.isHasNextPage());
		Set<Long> ids = new HashSet<>();
		for (HosBbsPostVo p : p1.list) ids.add(p.getPostId());
		for (HosBbsPostVo p : p2.list) assertTrue(ids.add(p.getPostId()));
		CommunityListManager forums = new CommunityListManager(cb);
		forums.setData(HOS);
		forums.doRequest();
		CommunityListData f = back(1);
		assertEquals(Integer.valueOf(ids.size()), f.list.get(0).getPostCount());
	}

	@Test
	public void newsLoadMoreReachesPageTwo() throws Exception {
		InforTypeListDataManager m = new InforTypeListDataManager(cb);
		m.setData(HOS, "1");
		m.resetPage();
		InforTypeListData p1 = back(5);
		m.nextPage();
		InforTypeListData p2 = back(5);
		assertTrue(p1.paginator.isFirstPage() && p1.paginator.isHasNextPage());
		assertFalse(p2.paginator.isFirstPage());
		Set<String> ids = new HashSet<>();
		for (HosNewsVo n : p1.list) ids.add(n.getNewsId());
		for (HosNewsVo n : p2.list) assertTrue(ids.add(n.getNewsId()));
	}

	@Test
	public void repliesStayTwoDeepAndNeedLogin() throws Exception {
		CommunityPostReplyManager r = new CommunityPostReplyManager(cb);
		r.setData(HOS, 2L, null);
		r.setData("无登录");
		r.doRequest();
		back(-1);
		login();
		r.doRequest();
		HosBbsPostReplyVo top = ((CommunityPostReplyData) back(3)).data;
		r.setData(HOS, 2L, top.getReplyId());
		r.doRequest();
		HosBbsPostReplyVo sub = ((CommunityPostReplyData) back(3)).data;
		r.setData(HOS, 2L, sub.getReplyId());
		r.doRequest();
		back(3);
		CommunityPostDetailsManager d = new CommunityPostDetailsManager(cb);
		d.setData(HOS, 2L);
		d.doRequest();
		HosBbsPostVo post = ((CommunityPostDetailsData) back(1)).data;
		HosBbsPostReplyVo last = post.getReplyList().get(post.getReplyList().size() - 1);
		assertEquals(top.getReplyId(), last.getReplyId());
		assertEquals(2, last.getReplyList().size());
		assertTrue(last.getReplyList().get(1).getReplyList().isEmpty());
		int all = 0;
		for (HosBbsPostReplyVo t : post.getReplyList()) all += 1 + t.getReplyList().size();
		assertEquals(all, (int) post.getReplyCount());
	}

	@Test
	public void newPostNeedsTitleAndTextOrImage() throws Exception {
		login();
		CommunityAddPostManager m = new CommunityAddPostManager(cb);
		CommunityAddPostBean b = new CommunityAddPostBean();
		b.setHosid(HOS);
		b.setForumId("2");
		b.setPostTitle("只有图");
		m.setData(b);
		m.doRequest();
		back(102);
		UserAtta a = new UserAtta();
		a.setAttaUrl(s.store.base + "/files/post.png");
		b.setAttaList(Arrays.asList(a));
		m.doRequest();
		back(100);
		CommunityPostManager list = new CommunityPostManager(cb);
		list.setData(HOS, "2");
		list.doRequest();
		HosBbsPostVo first = ((CommunityPostData) back(5)).list.get(0);
		assertEquals("只有图", first.getPostTitle());
		assertEquals(a.getAttaUrl(), first.getAttaList().get(0).getAttaUrl());
	}
}
