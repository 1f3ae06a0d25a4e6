/*
 * Calls the app's data managers directly, without any screen, and checks the result code each
 * request ends with and the parsed data it carries. Every manager reports to one Host.Replies:
 * r.await() returns the next code and r.last() the parsed object. up() stores a token for user 1
 * before each test, so each request runs as that user. Codes seen are 100 for saves and lists, 17
 * for a loaded detail, 19 for a saved reply, 1 for a chat page and 3 or 4 for a sent message.
 */
package com.pellevo.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.common.constants.Constants;
import com.pellevo.appNet.manage.AddConsultDataManager;
import com.pellevo.appNet.manage.AddPatientFriendsListDataManager;
import com.pellevo.appNet.manage.DialogueListDataManager;
import com.pellevo.appNet.manage.MsgDetailsDataManager;
import com.pellevo.appNet.manage.MsgNewDataManager;
import com.pellevo.appNet.manage.MsgReplyDataManager;
import com.pellevo.appNet.manage.PatientFriendsListDataManager;
import com.pellevo.appNet.manage.PatientFriendsListDetailDataManager;
import com.pellevo.appNet.parameters.in.ImageBean;
import com.pellevo.appNet.parameters.in.UserMessageVo;
import com.pellevo.appNet.parameters.out.AddConsultBean;
import com.pellevo.appNet.parameters.out.ResetDialogueListBean;
import com.pellevo.appNet.source.consult.AddConsultData;
import com.pellevo.appNet.source.consult.MsgDetailsData;
import com.pellevo.appNet.source.consult.MsgListData;
import com.pellevo.appNet.source.msg.DialogueData;
import com.pellevo.appNet.source.patfriend.PatientFriendsListData;
import com.pellevo.appNet.source.patfriend.PatientFriendsListDetailData;
import com.pellevo.appNet.uploading.UploadingImageMneger;
import com.pellevo.appNet.uploading.UploadingTask;
import com.pellevo.test.Host;
import com.pellevo.test.HostTest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** Rules of the doctor services (groups, consultations, chat) through the managers to the stand-in. */
public class DoctorDataTest extends HostTest {
	final Host.Replies r = new Host.Replies();

	@Before
	public void up() throws Exception {
		// Issues a token for the user with yhid 1 and sets it as the app's token, which the
		// managers send with each request.
		Constants.setToken(stored(st -> st.issueToken(st.find("users", "yhid", 1))));
	}

	@Test
	public void consultationWithItsRepliesAndTheListsItIsIn() {
		AddConsultDataManager add = new AddConsultDataManager(r);
		AddConsultBean b = new AddConsultBean();
		b.setService("appconsultsave");
		b.setPatId(1L);
		b.setDocId(1);
		b.setDid(9001);
		b.setHosId("330100001");
		b.setConsultContent("心慌");
		add.setData(b);
		add.doRequest();
		assertEquals(100, r.await());
		Long id = ((AddConsultData) r.last()).data.getConsultId();
		MsgNewDataManager list = new MsgNewDataManager(r);
		list.setDataDoc("9003", "3", "330100001", ""); // a doctor's list holds only his consultations
		list.doRequest();
		assertEquals(100, r.await());
		assertEquals(0, ((MsgListData) r.last()).list.size());
		list.setDataDoc("9001", "1", "330100001", "");
		list.doRequest();
		assertEquals(100, r.await());
		MsgListData l = r.last();
		assertEquals(id, l.list.get(0).getConsultId());
		// Doctor 9001 has two consultations in all, and the newest one comes first.
		assertEquals(2, l.paginator.getTotalCount());
		MsgReplyDataManager reply = new MsgReplyDataManager(r);
		reply.setData("appconsultreplysave", "330100001", 9001L, 1, id, "补充：晚上更明显");
		reply.doRequest();
		// A saved reply ends with code 19, not 100.
		assertEquals(19, r.await());
		MsgDetailsDataManager detail = new MsgDetailsDataManager(r);
		detail.setData(id);
		detail.doRequest();
		assertEquals(17, r.await());
		MsgDetailsData d = r.last();
		// The one reply sent above is counted on the consultation.
		assertEquals(1, (int) d.userConsultForm.getReplyCount());
		assertEquals("张三", d.list.get(0).getReplyName());
		// Asking for the next page of an id the store does not hold ends with code 18 instead of
		// 17.
		detail.setData(999L);
		detail.nextPage();
		assertEquals(18, r.await());
	}

	@Test
	public void patientGroupPostsTopFirstAndRepliesCounted() {
		PatientFriendsListDataManager group = new PatientFriendsListDataManager(r);
		group.setData(9001, "330100001");
		// resetPage requests the first page and starts the request.
		group.resetPage();
		assertEquals(100, r.await());
		PatientFriendsListData g = r.last();
		// The pinned post comes first in the group's list.
		assertEquals("Y", g.list.get(0).getIsTop());
		assertEquals(2, g.docPatFriend.getMemCount());
		AddPatientFriendsListDataManager post = new AddPatientFriendsListDataManager(r);
		post.setData(1, g.docPatFriend.getFid(), "标题", "内容");
		post.doRequest();
		assertEquals(100, r.await());
		group.resetPage();
		assertEquals(100, r.await());
		PatientFriendsListData g2 = r.last();
		// The new post comes second, below the pinned post, and the group's post count includes
		// it.
		assertEquals("标题", g2.list.get(1).getPostTitle());
		assertEquals(4, g2.docPatFriend.getPostCount());
		MsgReplyDataManager reply = new MsgReplyDataManager(r);
		// For group posts the reply takes the post id, the group id and user 1.
		reply.setData("appaddDocPatPostReply", g2.list.get(1).getPostId(), g.docPatFriend.getFid(), 1L, "顶");
		reply.doRequest();
		assertEquals(19, r.await());
		PatientFriendsListDetailDataManager detail = new PatientFriendsListDetailDataManager(r);
		detail.setData(g2.list.get(1).getPostId());
		detail.doRequest();
		assertEquals(17, r.await());
		PatientFriendsListDetailData d = r.last();
		// The post's reply count and first reply reflect the one reply just saved.
		assertEquals(1, d.info.getReplyCount());
		assertEquals("顶", d.list.get(0).getReplyContent());
	}

	@Test
	public void chatPagesNewestFirstEachOldestFirstAndSendEchoesClientStr() throws Exception {
		File f = File.createTempFile("voice", ".amr");
		try (FileOutputStream o = new FileOutputStream(f)) {
			// Three bytes are enough as voice data; only the upload and the returned path matter.
			o.write(new byte[] {1, 2, 3});
		}
		final List<Object> up = new ArrayList<>();
		// The callback stores the upload result; the wait runs the clock until the result arrives.
		new UploadingImageMneger((what, path, result) -> up.add(result)).doRequest(f.getPath(), "11", UploadingTask.UPLODING_7N_VOIC);
		Host.waitFor(() -> {
			Host.runClock(100);
			return !up.isEmpty();
		});
		// The uploaded file's path becomes the voice message content.
		String url = ((ImageBean) up.get(0)).getFilePath();
		DialogueListDataManager chat = new DialogueListDataManager(r);
		ResetDialogueListBean b = new ResetDialogueListBean();
		b.setDid(9001);
		b.setDocId(1);
		b.setPatId(1L);
		b.setMsgType("A");
		b.setMsgContent(url);
		b.setMsgLength(3);
		b.setClientStr("c1");
		chat.sendMsg(b);
		assertEquals(3, r.await());
		// The send echoes the client string given in the request, c1 here.
		assertEquals("c1", ((DialogueData) r.last()).clientStr);
		// A limit of 2 splits the conversation into pages of two messages.
		b.setLimit("2");
		chat.getListMsg(b);
		assertEquals(1, r.await());
		List<UserMessageVo> page1 = ((DialogueData) r.last()).list;
		// Pages come newest first, but inside each page the oldest message is first, so the voice
		// message just sent is at index 1.
		assertEquals(url, page1.get(1).getMsgContent());
		assertTrue(page1.get(0).getSentTime().before(page1.get(1).getSentTime()));
		// The first page is loaded and an older one is still left.
		assertTrue(chat.isFirstPage() && chat.isNextPage());
		chat.getListHistoryMsg(b);
		assertEquals(1, r.await());
		List<UserMessageVo> page2 = ((DialogueData) r.last()).list;
		assertTrue(page2.get(1).isDoc());
		assertEquals("王医生您好，我最近血压有点高。", page2.get(0).getMsgContent());
		// The second page is the oldest, starting with the patient's opening message, and no
		// further page is left.
		assertFalse(chat.isFirstPage() || chat.isNextPage());
		b.setDocId(3);
		b.setDid(9003);
		b.setClientStr("c2");
		chat.sendMsg(b);
		// A send in the conversation with doctor 3 ends with code 4, and c2 is echoed back.
		assertEquals(4, r.await());
		assertEquals("c2", ((DialogueData) r.last()).clientStr);
	}
}
