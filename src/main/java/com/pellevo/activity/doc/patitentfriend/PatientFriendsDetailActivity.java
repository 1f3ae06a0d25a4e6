/*
 * Shows one patient-circle post with its replies and lets the signed-in user add a reply. onCreate
 * takes the post from the intent, or builds a minimal one from push params, and setReload then
 * asks PatientFriendsListDetailDataManager for the detail. onBack puts the returned post at row 0,
 * ahead of its replies, in the adapter. A reply goes out through MsgReplyDataManager, and on
 * success onBack appends a locally built row from the cached user and replyMsg instead of
 * reloading. pushData reloads only when a new-reply push names this same post.
 */
package com.pellevo.activity.doc.patitentfriend;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;

import cn.mellezo.ddyshz.R;

import com.common.utile.NumberUtils;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.adapter.PatientFriendsDetailAdapter;
import com.pellevo.appNet.manage.MsgReplyDataManager;
import com.pellevo.appNet.manage.PatientFriendsListDetailDataManager;
import com.pellevo.appNet.parameters.in.BasePushResult;
import com.pellevo.appNet.parameters.in.DocPatPostVo;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.source.consult.MsgDetailsData;
import com.pellevo.appNet.source.consult.MsgReplyData;
import com.pellevo.appNet.source.patfriend.PatientFriendsListDetailData;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.ActivityUtile;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 类说明 ：患者圈详情
 */
public class PatientFriendsDetailActivity extends ActionBarCommonrTitle {

    private ListView listLv;

    private PatientFriendsDetailAdapter adapter;
    private PatientFriendsListDetailDataManager manager;// 数据源
    private MsgReplyDataManager msgReplyDataManager;

    /**
     * Cached login user; refreshed on each reply tap and read again when a reply succeeds, to fill
     * the new row's name and avatar.
     */
    private LoingUserBean user;
    // 帖子实体类
    private DocPatPostVo docPatPostVo;
    /**
     * Text of the last reply sent; kept because the input box is cleared only after the server
     * accepts the reply, and case 19 needs the text for the appended row.
     */
    private String replyMsg;

    /**
     * Waiting dialog, created together with msgReplyDataManager on the first reply tap, so it
     * stays null while only detail loads have run.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patientfriends_detail);
        setActionTtitle(R.string.patfriend_title_detail_title);
        showBack();

        Intent it = getIntent();
        if (it == null) {
            finish();
            return;
        }
        String str = it.getStringExtra("str");
        docPatPostVo = (DocPatPostVo) it.getSerializableExtra("DocPatPostVo");
        BasePushResult bean = (BasePushResult) it.getSerializableExtra("bean");
        // The push path is taken only when no post came in the intent, str is "isPush" and a push
        // bean exists; the rebuilt post carries just fid and postId, which is all setReload and
        // the reply request read from it.
        if (docPatPostVo == null && "isPush".equals(str)
                && bean != null) {
            Map<String, String> params = bean.getParams();
            if (params != null) {
                docPatPostVo = new DocPatPostVo();
                String fid = params.get("fid");
                String postId = params.get("postId");
                docPatPostVo.setFid(fid);
                // postId arrives as text and is parsed with 0L passed as the fallback.
                docPatPostVo.setPostId(NumberUtils.getStringToLong(postId, 0L));
            }
        }
        // Covers a missing extra as well as a push whose params were null; every later request
        // dereferences the post.
        if (docPatPostVo == null) {
            finish();
            return;
        }

        listLv = (ListView) findViewById(R.id.message_detail);
        adapter = new PatientFriendsDetailAdapter(this);
        listLv.setAdapter(adapter);

        // 发送回复
        findViewById(R.id.reply_button).setOnClickListener(this);
        // 回复内容输入框
        txtEd = (EditText) findViewById(R.id.reply_edittext);

        user = mainApplication.getUser_2();

        manager = new PatientFriendsListDetailDataManager(this);
        // Starts the first detail load; the same method is the reload hook and is also called from
        // pushData.
        setReload();

        txtEd.setOnFocusChangeListener(this);
        setEtImage(true);
    }

    @Override
    public void OnItemClick(int id) {
        switch (id) {
            case R.id.reply_button:

                String msg = txtEd.getText().toString();
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(R.string.toast_check_all_message);
                    return;
                }
                // Login is checked at tap time rather than in onCreate, so a user who signs in
                // later can reply without reopening the screen.
                if (mainApplication.getUser_2() == null) {
                    ToastUtils.showToast(R.string.toast_login_error);
                    ActivityUtile.startActivityCommon(LoginActivity.class);
                    return;
                }
                user = mainApplication.getUser_2();

                if (msgReplyDataManager == null) {
                    msgReplyDataManager = new MsgReplyDataManager(this);
                    dialog = DialogUtils.createWaitingDialog(this);
                }
                replyMsg = msg;
                // Sends post id, fid, user id and text; the manager is reused across taps and only
                // its data is replaced.
                msgReplyDataManager.setData("appaddDocPatPostReply",
                        docPatPostVo.getPostId(), docPatPostVo.getFid(),
                        user.getYhid(), msg);
                msgReplyDataManager.doRequest();
                dialog.show();

                break;
        }
    }

    @Override
    protected void setReload() {
        manager.setData(docPatPostVo.getPostId());

        manager.doRequest();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBack(int what, int value1, int value2, Object obj) {
        // The null check is needed because detail callbacks can arrive before any reply tap has
        // created the dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        switch (what) {
            // 回复列表

            case 17:
                PatientFriendsListDetailData data = (PatientFriendsListDetailData) obj;
                // The server's copy of the post replaces the intent one, so reply counts and later
                // requests use loaded values.
                docPatPostVo = data.info;
                List<DocPatPostVo> list = data.list;
                // The post itself is inserted as row 0 ahead of its replies; case 19 relies on
                // this when it updates mList.get(0).
                list.add(0, docPatPostVo);
                adapter.setList(list);
                showWait();
                break;
            case 18:
                // With no result object this is treated as a network failure; either way
                // failuer() shows the reload view.
                if (obj != null) {
                    PatientFriendsListDetailData msgd = (PatientFriendsListDetailData) obj;
                    ToastUtils.showToast(msgd.msg);
                } else {
                    ToastUtils.showToast(R.string.toast_network_error);

                }
                failuer();
                break;
            case 19:
                DocPatPostVo items = new DocPatPostVo();
                // The new reply row is built locally from the cached user and replyMsg rather than
                // fetched again.
                items.setReplyUserName(user.getYhxm());
                items.setReplyTime(new Date());
                items.setReplyContent(replyMsg);
                items.setReplyUserFaceUrl(user.getYhtp());
                adapter.mList.add(items);
                // The count is bumped on the field and copied to row 0, e.g. 4 replies become 5 on
                // both.
                int lenght = docPatPostVo.getReplyCount() + 1;
                docPatPostVo.setReplyCount(lenght);
                adapter.mList.get(0).setReplyCount(docPatPostVo.getReplyCount());
                adapter.notifyDataSetChanged();
                txtEd.setText("");
                // The updated post, with its new reply count, is put on the shared application
                // object, where it outlives this screen.
                mainApplication.docPatPostVo = docPatPostVo;
                break;
            case 20:
                if (obj != null) {
                    MsgReplyData msgData = (MsgReplyData) obj;
                    ToastUtils.showToast(msgData.msg);
                } else {
                    ToastUtils.showToast(R.string.toast_network_error);
                }
                break;
        }
    }

    @Override
    public boolean pushData(BasePushResult basePushResult, boolean isClick) {

        // Only newReply2 pushes are considered; any other type returns false.
        if (BasePushResult.newReply2.equals(basePushResult.getPushType())) {
            Map<String, String> params = basePushResult.getParams();
            if (params != null) {
                String fid = params.get("fid");
                String postId = params.get("postId");
                // Concatenating with "" turns both sides into strings, so a missing param compares
                // as the text "null" instead of throwing, and the numeric postId compares by its
                // text form.
                if (("" + postId).equals("" + docPatPostVo.getPostId())
                        && ("" + fid).equals("" + docPatPostVo.getFid())) {
                    // Returns true only when the push matches both this post's postId and fid.
                    setReload();
                    return true;
                }
            }

        }
        return false;
    }
}
