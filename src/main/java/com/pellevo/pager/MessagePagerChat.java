/*
 * Runs one patient-to-doctor chat screen. It pages the conversation in through
 * DialogueListDataManager and shows each outgoing text, picture or audio message as a local bubble
 * at once, then updates that bubble from the result the manager reports to onBack. One
 * ResetDialogueListBean serves every list query and every send, so each send overwrites its
 * message fields. Each bubble gets a client id from the clock; that id travels as clientStr, and
 * replies in onBack and upload callbacks in handleMessage use it, or the local file path, to find
 * their bubble. Image picking and file uploads are left to the host through the shared Handler.
 */
package com.pellevo.pager;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.activity.base.ChatMsgBase;
import com.pellevo.adapter.AdapterInterface;
import com.pellevo.adapter.ChatMsgViewAdapter;
import com.pellevo.appNet.manage.DialogueListDataManager;
import com.pellevo.appNet.parameters.in.BasePushResult;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.UserMessageVo;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.appNet.parameters.out.ResetDialogueListBean;
import com.pellevo.appNet.source.msg.DialogueData;
import com.pellevo.pager.base.BasePager;
import com.pellevo.utile.NotificationManage;
import com.pellevo.view.InputMethodRelativeLayout;
import com.pellevo.view.SayTextView;
import com.pellevo.view.TouchList;

import java.util.Date;
import java.util.List;

public class MessagePagerChat extends BasePager implements View.OnClickListener,
        AdapterInterface, InputMethodRelativeLayout.OnSizeChangedListenner, TouchList.IXListViewListener {
    private TouchList data;
    private ChatMsgViewAdapter adapter;
    private ImageView pulliv, changTypeIv;
    private Button sendBtn;
    private EditText sendMsgEt;
    private View bottomLl;
    private SayTextView sayTv;
    private View chatPopup;

    protected LoingUserBean user;
    protected Handler handler;
    private YyghYyysVoV2 bean;
    /**
     * True while the extra panel bottomLl is open; it is toggled only by the pulliv branch of
     * onClick, which the input field, hiedView and onLoadMore all reuse.
     */
    private boolean isPull;
    /**
     * True while the voice bar sayTv is hidden; it starts false, so the first tap on changTypeIv
     * hides the bar.
     */
    private boolean isTxt;
    /**
     * Set by lodingData(true) and cleared only when a page arrives in onBack case 1, so later
     * lodingData(false) calls keep reloading until that reply comes.
     */
    private boolean isPush;
    private DialogueListDataManager dialogueListDataManager;
    /**
     * Built on the first setReload call and then reused as both the query and the send request.
     */
    protected ResetDialogueListBean resetDialogueListBean;

    public MessagePagerChat(BaseActivity activity) {
        super(activity);
    }

    /**
     * This constructor supplies bean, which setReload reads on its first call; the one-argument
     * constructor leaves bean and handler null.
     */
    public MessagePagerChat(BaseActivity activity, YyghYyysVoV2 bean, Handler handler) {
        super(activity);
        this.bean = bean;
        this.handler = handler;
        setShowLoading(true);
    }

    @Override
    public View onCreateView() {
        // The layout root must be an InputMethodRelativeLayout for this cast; its size callback
        // drives onSizeChange.
        InputMethodRelativeLayout view = (InputMethodRelativeLayout) LayoutInflater.from(activity).inflate(R.layout.message_pager_chat, null);
        view.setOnSizeChangedListenner(this);
        initView(view);
        // The manager must exist before setReload runs, because setReload queries through it; its
        // results come back to this pager's onBack.
        dialogueListDataManager = new DialogueListDataManager(this);
        setReload();
        // Clears any pending new-message notification, using an empty tag and
        // BasePushResult.newMsgId.
        NotificationManage.cancleNofication(activity, "",
                BasePushResult.newMsgId);
        return view;
    }

    private void initView(View view) {
        sendMsgEt = (EditText) view.findViewById(R.id.chat_send_msg_et);
        sendMsgEt.setOnClickListener(this);
        sendMsgEt.addTextChangedListener(watcher);
        data = (TouchList) view.findViewById(R.id.chat_data_lv);
        data.setXListViewListener(this);
        data.setPullLoadEnable(true);
        data.setPullRefreshEnable(true);
        // The same hiedView callback goes to both the list and the adapter, so touches in either
        // can close the panel and keyboard.
        data.setHiedView(hiedView);
        adapter = new ChatMsgViewAdapter(activity, this, hiedView);
        pulliv = (ImageView) view.findViewById(R.id.chat_pull_iv);
        pulliv.setOnClickListener(this);
        sendBtn = (Button) view.findViewById(R.id.chat_send_btn);
        sendBtn.setOnClickListener(this);
        bottomLl = view.findViewById(R.id.chat_bottom_ll);
        changTypeIv = (ImageView) view.findViewById(R.id.chat_chang_type_iv);
        changTypeIv.setOnClickListener(this);
        sayTv = (SayTextView) view.findViewById(R.id.chat_say_tv);
        chatPopup = view.findViewById(R.id.chat_popup);
        sayTv.setView(chatPopup);
        sayTv.setHandler(handler);
        view.findViewById(R.id.chat_send_imsge_ll).setOnClickListener(this);
        // These three entries in the bottom panel are made INVISIBLE rather than GONE, so they
        // keep their space in the layout.
        view.findViewById(R.id.chat_doc_time_ll).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.chat_doc_call_ll).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.chat_doc_txt_ll).setVisibility(View.INVISIBLE);
        data.setAdapter(adapter);
    }

    @Override
    public void setReload() {
        // Only on the first call are the dialogue, doctor and hospital ids copied from bean and
        // the patient id taken from the logged-in user.
        if (resetDialogueListBean == null) {
            user = mainApplication.getUser_2();
            resetDialogueListBean = new ResetDialogueListBean();
            resetDialogueListBean.setDid(bean.getDid());
            resetDialogueListBean.setDocId(bean.getYsid());
            resetDialogueListBean.setHosId(bean.getYyid());
            resetDialogueListBean.setPatId(user.getYhid());
        }
        // Every reload drops any history paging and asks again for page 1, with 30 messages per
        // page.
        resetDialogueListBean.setPage(1);
        resetDialogueListBean.setLimit("30");
        dialogueListDataManager.getListMsg(resetDialogueListBean);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chat_chang_type_iv:
                // The icon shows the mode a tap would switch to: while text mode is on, the voice
                // icon is shown, and the reverse.
                if (isTxt) {
                    changTypeIv.setImageResource(R.drawable.chatting_setmode_voice_btn);
                    sayTv.setVisibility(View.VISIBLE);
                    isTxt = false;
                } else {
                    changTypeIv.setImageResource(R.drawable.chatting_setmode_msg_btn);
                    sayTv.setVisibility(View.GONE);
                    isTxt = true;
                }
                break;
            case R.id.chat_send_btn:/*发送*/
                // The field is cleared right after its text is copied; empty text only shows a
                // toast and sends nothing.
                sendText(sendMsgEt.getText().toString());
                sendMsgEt.setText("");
                break;
            case R.id.chat_pull_iv:
                // Both branches set the same icon, so only the panel visibility and isPull change;
                // opening the panel also hides the soft keyboard.
                if (isPull) {
                    pulliv.setImageResource(R.drawable.chatting_msg_addbtn);
                    bottomLl.setVisibility(View.GONE);
                    isPull = false;
                } else {
                    pulliv.setImageResource(R.drawable.chatting_msg_addbtn);
                    bottomLl.setVisibility(View.VISIBLE);
                    isPull = true;
                    hideInput(sendMsgEt);
                }
                break;
            case R.id.chat_send_msg_et:
                // Tapping the input while the panel is open closes the panel by replaying the
                // pulliv click.
                if (isPull) {
                    onClick(pulliv);
                }
                break;
            case R.id.chat_send_imsge_ll:
                // UPLOADING_IMAGE asks the host to pick an image; the panel closes right away.
                handler.sendEmptyMessage(ChatMsgBase.UPLOADING_IMAGE);
                bottomLl.setVisibility(View.GONE);
                break;
        }
    }

    private void sendText(String msg) {
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showToast("发送内容不能");
        } else {
            // The bubble is added before the request is made, so it shows at once; its sendId goes
            // out as clientStr so the reply can find it.
            resetDialogueListBean.setMsgType("T");
            resetDialogueListBean.setMsgContent(msg);
            // Text messages always carry length 0; audio passes its recorded length through
            // doRequest instead.
            resetDialogueListBean.setMsgLength(0);
            String id = getSendMsg("T", msg, 0);
            resetDialogueListBean.setClientStr(id);
            dialogueListDataManager.sendMsg(resetDialogueListBean);
        }
    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        // Stops the refresh indicator before the switch, so it ends on every outcome.
        data.stopRefresh();
        switch (what) {
            case 1:
                if (isPush) {
                    isPush = false;
                }
                // This local variable shadows the list field, which is why the list is reached as
                // this.data below.
                DialogueData data = (DialogueData) obj;
                List<UserMessageVo> list = data.list;
                // While the manager reports another page, pull-down stays enabled so older
                // messages can be fetched through onRefresh.
                if (dialogueListDataManager.isNextPage()) {//有上一页
                    this.data.setPullRefreshEnable(true);
                } else {//最后一页
                    this.data.setPullRefreshEnable(false);
                }
                // The first page goes through addData and later pages through addDataAll; either
                // way the selection moves to list.size() - 1, e.g. row 29 for a full page of 30.
                if (dialogueListDataManager.isFirstPage()) {//第一页
                    adapter.addData(list);
                    this.data.setSelection(list.size() - 1);
                } else {
                    adapter.addDataAll(list);
                    this.data.setSelection(list.size() - 1);
                }
                break;

            case 2:/*加载失败*/
                if (obj == null) {
                    ToastUtils.showToast(R.string.toast_network_error);
                } else {
                    ToastUtils.showToast(((DialogueData) obj).msg);
                }
                // Rolls the page number back by one after a failed load, never below 1: page 3
                // becomes 2, page 1 stays 1.
                int page = resetDialogueListBean.getPage();
                if (page > 1) {
                    resetDialogueListBean.setPage(page - 1);
                }
                break;
            case 3:
                // A send was accepted: the bubble whose id matches clientStr is set to status 0.
                DialogueData clientData = (DialogueData) obj;
                adapter.changeSecondBean(clientData.clientStr, 0);
                this.data.setSelection(adapter.getCount());
                break;

            case 4:/*发送失败*/
                // With no reply object there is no clientStr, so changeSecondBean is called with
                // the status alone; otherwise the matching bubble gets status 2, the same status
                // an upload error sets.
                if (obj == null) {//网络失败
                    ToastUtils.showToast(R.string.toast_network_error);
                    adapter.changeSecondBean(2);
                } else {//返回失败
                    ToastUtils.showToast(((DialogueData) obj).msg);
                    adapter.changeSecondBean(((DialogueData) obj).clientStr, 2);
                }
                this.data.setSelection(adapter.getCount());
                break;
        }
        // A null result, including a network failure while sending, goes to failuer(); any
        // non-null result hides the loading view.
        if (obj == null) {
            failuer();
        } else {
            setShowLoading(false);
        }
    }

    /**
     * 获取发送信息封装
     */
    private String getSendMsg(String msgType, String msg, int msgLength) {
        // Builds the user's own bubble with sendType 1, keeps msg as both content and localityPath
        // (the typed text, or the local file for pictures and audio), adds it, scrolls to the end
        // and returns its clock-based sendId.
        UserMessageVo userMsg = new UserMessageVo();
        userMsg.setDid(bean.getDid());
        userMsg.setMsgSource("U");
        userMsg.setMsgType(msgType);
        userMsg.setSentTime(new Date());
        userMsg.sendType = 1;
        userMsg.localityPath = msg;
        userMsg.setMsgContent(msg);
        userMsg.sendId = System.currentTimeMillis() + "";
        userMsg.setMsgLength(msgLength);
        adapter.addBean(userMsg);
        data.setSelection(adapter.getCount());
        return userMsg.sendId;
    }

    @Override
    public void handleMessage(int what, String path, Object resultObj) {
        switch (what) {
            case ChatMsgBase.UPLOADING_IMAGE: {
                // A picked picture only gets a bubble here; the request is made in
                // UPLOADING_IMAGE_SERVE once the upload returns a URL.
                getSendMsg("P", path, 0);
            }
            break;
            case ChatMsgBase.UPLOADING_VOIC: {
                // For audio resultObj carries the length, stored in the bubble and sent in
                // UPLOADING_VOIC_SERVE.
                Integer audio = (Integer) resultObj;
                getSendMsg("A", path, audio);
            }
            break;
            case ChatMsgBase.UPLOADING_IMAGE_SERVE: {//图片上传回调
                // The local path and the uploaded URL go to adapter.getBeanId, and the id it
                // returns becomes clientStr for the picture request.
                String iamgeUrl = (String) resultObj;
                String sendIamgeId = adapter.getBeanId(path, iamgeUrl);
                doRequest("P", iamgeUrl, sendIamgeId, 0);
            }
            break;
            case ChatMsgBase.UPLOADING_VOIC_SERVE: {//录音上传回调
                String voiceUrl = (String) resultObj;
                // The bubble is looked up from the local path and URL; when none is found, nothing
                // is sent, and otherwise its stored length goes with the request.
                UserMessageVo resultBean = adapter.getBean(path, voiceUrl);
                if (resultBean != null) {
                    doRequest("A", voiceUrl, resultBean.sendId, resultBean
                            .getMsgLength());
                }
            }
            break;
            case ChatMsgBase.UPLOADING_ERROR:
                // A failed upload sets the bubble for that local path to status 2.
                adapter.changeStairBean(path, 2);
                break;
            default:
                break;
        }
    }


    /**
     * 发送请求
     *
     * @param msgType 消息类型P图片，A录音，T文字
     */
    private void doRequest(String msgType, String update7n_path, String id, int length) {
        // Overwrites only the message fields of the shared bean; page, limit and the ids set in
        // setReload go along unchanged.
        resetDialogueListBean.setMsgType(msgType);
        resetDialogueListBean.setMsgContent(update7n_path);
        resetDialogueListBean.setClientStr(id);
        resetDialogueListBean.setMsgLength(length);
        dialogueListDataManager.sendMsg(resetDialogueListBean);
    }


    @Override
    public void OnClick(int index) {
        // Retry from the adapter: a bubble flagged is7NError has its file uploaded again through
        // the host, and any other bubble has its request resent with its stored content and
        // sendId.
        UserMessageVo msgBean = adapter.coll.get(index);
        // 判断七牛错误
        if (msgBean.is7NError) {
            loding7N(msgBean);
        } else {
            doRequest(msgBean.getMsgType(), msgBean.getMsgContent(), msgBean.sendId, msgBean.getMsgLength());
        }
    }

    /**
     * 从本地七牛上传
     */
    private void loding7N(UserMessageVo msgBean) {
        // Asks the host to upload again: what 3 for a picture and 4 for audio, with the local file
        // path as obj.
        Message message = handler.obtainMessage();
        if ("P".equals(msgBean.getMsgType())) {
            message.what = 3;
            message.obj = msgBean.localityPath;
        }
        if ("A".equals(msgBean.getMsgType())) {
            message.what = 4;
            message.obj = msgBean.localityPath;
        }
        handler.sendMessage(message);

    }

    @Override
    public void lodingData(boolean isPush) {
        // A true argument only raises the flag; a false one cannot clear it. While the flag is up,
        // the new-message notification is cleared and the chat reloads from page 1.
        if (isPush) {
            this.isPush = isPush;
        }
        if (this.isPush) {
            NotificationManage.cancleNofication(activity, BasePushResult.newMsg,
                    BasePushResult.newMsgId);
            setReload();
        }
    }

    /**
     * 键盘变化监听
     */
    @Override
    public void onSizeChange(boolean paramBoolean, int w, int h) {
        // Runs only when the listener reports true; posting defers the scroll until the resized
        // layout is done, then moves to the end of the list.
        if (paramBoolean) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    data.setSelection(adapter.coll.size());
                }
            });
        }
    }

    @Override
    public void hideInput() {
        hideInput(sendMsgEt);
    }

    /**
     * 隐藏键盘时焦点处理
     */
    public interface HiedView {
        void hiedView();
        void showView();
    }

    @Override
    public void onRefresh() {
        // Pull-down fetches older messages with the shared bean; the reply arrives in onBack case
        // 1, or case 2 on failure.
        dialogueListDataManager.getListHistoryMsg(resetDialogueListBean);
    }

    @Override
    public void onLoadMore() {
        // The pull-up gesture does not page: it closes the open panel, or else brings up the
        // keyboard, then ends the gesture.
        if (isPull) {
            onClick(pulliv);
        } else {
            hiedView.showView();
        }
        data.onStopRefresh();
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field shows the pulliv button and hides send; any text swaps the two, so
            // exactly one of them is visible.
            if (sendMsgEt.getText().toString().length() == 0) {
                pulliv.setVisibility(View.VISIBLE);
                sendBtn.setVisibility(View.GONE);
            } else {
                sendBtn.setVisibility(View.VISIBLE);
                pulliv.setVisibility(View.GONE);
            }
        }
    };

    private HiedView hiedView = new HiedView() {

        @Override
        public void hiedView() {
            // Closes the panel first if it is open, then hides the keyboard.
            if (isPull) {
                onClick(pulliv);
            }
            hideInput(sendMsgEt);
        }

        @Override
        public void showView() {
            showInput(sendMsgEt);
        }
    };

    @Override
    public boolean onPush(int tagIndex) {
        // A chat push reloads from page 1 and returns true.
        setReload();
        return true;
    }
}
