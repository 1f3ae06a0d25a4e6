/*
 * Composes and submits a new post for the board passed in under "bean". The post has a title,
 * optional text and at most one uploaded image, whose selection and upload are set up by
 * GetImageBaseActivity. On a successful send, the server's post is filled in with the current time
 * and the user's face URL. It is then returned to the caller under "bean" with result code 100
 * before the screen finishes.
 */
package com.pellevo.activity.community;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.activity.base.GetImageBaseActivity;
import com.pellevo.appNet.manage.CommunityAddPostManager;
import com.pellevo.appNet.parameters.in.HosBbsForum;
import com.pellevo.appNet.parameters.in.HosBbsPostVo;
import com.pellevo.appNet.parameters.out.CommunityAddPostBean;
import com.pellevo.appNet.parameters.out.UserAtta;
import com.pellevo.appNet.source.community.CommunityAddPostData;
import com.pellevo.appNet.uploading.UploadingTask;
import com.pellevo.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * 发布帖子
 * 
 */
public class CommunityAddPostActiivty extends GetImageBaseActivity {
    // 论坛帖对象
    private HosBbsForum bean;
    // 管理
    private CommunityAddPostManager addPostManager;
    // 标题EditText
    private EditText titleEt, contentEt;
    // 加载框
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The board extra is required, and without it the screen finishes before any view or
        // manager is set up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actiivty_community_add_post);
        Intent it = getIntent();
        if (it == null)
            finish();
        else {
            bean = (HosBbsForum) it.getSerializableExtra("bean");
            if (bean == null)
                finish();
            else {
                showBack();
                showRightvBtn(R.string.community_add_post_send);
                setActionTtitle(R.string.community_add_post_title);
                titleEt = (EditText) findViewById(R.id.community_add_post_title_et);
                contentEt = (EditText) findViewById(R.id.community_add_post_content_et);

                ImageView imageIv = (ImageView) findViewById(R.id.load_image_iv);
                TextView imageTv = (TextView) findViewById(R.id.load_image_tv);
                // 初始化选图
                initSeteleView(findViewById(R.id.root_rl), false, null, "8", UploadingTask.UPLODING_7N_IMAGE);
                // 设置选图
                setView(imageIv, imageTv);
                addPostManager = new CommunityAddPostManager(this);
                dialog = DialogUtils.createWaitingDialog(this);
            }
        }
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.bar_btn_tv: // 提交帖子
                // 标题
                String title = titleEt.getText().toString();
                // 内容
                String content = contentEt.getText().toString();
                // The checks run in order: submission is refused while imageTv is visible, then
                // when the title is empty, then when both the content and imageUrl are empty. A
                // post with a title and only an image is therefore accepted.
                if (imageTv.getVisibility() == View.VISIBLE)
                    ToastUtils.showToast(R.string.toast_upload_in);
                else if (TextUtils.isEmpty(title))
                    ToastUtils.showToast(R.string.toast_add_title);
                else if (TextUtils.isEmpty(content) && TextUtils.isEmpty(imageUrl))
                    ToastUtils.showToast(R.string.toast_txt_or_iamge_error);
                else {
                    CommunityAddPostBean addPostBean = new CommunityAddPostBean();
                    // At most one attachment is sent. It always uses the fixed name "image", the
                    // extension ".png" and the info "-", whatever file was uploaded.
                    if (!TextUtils.isEmpty(imageUrl)) {
                        UserAtta userAtta = new UserAtta();
                        userAtta.setAttaUrl(imageUrl);
                        userAtta.setAttaFilename("image");
                        userAtta.setAttaExtname(".png");
                        userAtta.setAttaInfo("-");
                        ArrayList<UserAtta> list = new ArrayList<>();
                        list.add(userAtta);
                        addPostBean.setAttaList(list);
                    }
                    addPostBean.setHosid(bean.getHosId());
                    // forumId is sent as a string, built by concatenating it with an empty string.
                    addPostBean.setForumId(bean.getForumId() + "");
                    addPostBean.setPostTitle(title);
                    addPostBean.setPostContent(content);
                    addPostManager.setData(addPostBean);
                    addPostManager.doRequest();
                    // The waiting dialog shown here is dismissed at the top of onBack, whatever
                    // the result.
                    dialog.show();

                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        // Dismissed before the switch so that every callback outcome clears the dialog.
        dialog.dismiss();
        switch (what) {
            case 100:
                CommunityAddPostData data = (CommunityAddPostData) obj;
                HosBbsPostVo hosBbsPostVo = data.data;
                // The post time and face URL are set on the client side from the current time and
                // the logged-in user before the post is handed back.
                hosBbsPostVo.setPostTime(new Date());
                hosBbsPostVo.setUserFaceUrl(mainApplication.getUser_2().getYhtp());
                Intent it = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", hosBbsPostVo);
                it.putExtras(bundle);
                // The caller checks only that the intent is non-null and that its own request code
                // is 102, so this result code of 100 is not compared there.
                setResult(100, it);
                finish();
                break;
            case 102:
                // Code 102 carries a server message in the result object; code 110 means no usable
                // response.
                ToastUtils.showToast(((CommunityAddPostData) obj).msg);
                break;
            case 110:
                ToastUtils.showToast(R.string.toast_network_error);
                break;
            default:
                break;
        }
    }
}
