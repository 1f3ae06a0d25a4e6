/*
 * Edits the logged-in user's profile: name, sex, birthday, phone, ID card number and head image.
 * onCreate binds the views, hooks the inherited image picker to the head view, then fills the form
 * from the application's user. The save button validates the fields, compares each one with the
 * stored user, and sends a ModperinfoDataManager request only when something differs. onBack then
 * either stores the returned user in the application and closes, or shows the error. The head
 * image URL is kept in the inherited imageUrl field, which is seeded from the stored user.
 */
package com.pellevo.activity.account;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.common.utile.IdCardUtils;
import com.common.utile.StringUtil;
import com.common.utile.ToastUtils;
import com.pellevo.activity.base.GetImageBaseActivity;
import com.pellevo.appNet.manage.ModperinfoDataManager;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.source.account.ModperinfoData;
import com.pellevo.appNet.uploading.UploadingTask;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.utile.DateUtil;

/**
 * 个人信息
 */
public class SettingMyInforActivity extends GetImageBaseActivity {

    private ImageView headIv;

    // 姓名
    private EditText nameEt;

    // 性别
    private TextView sextTv;

    // 生日
    private TextView birthdayTv;

    // 手机号码
    private EditText phoneEt;

    // 身份证
    private TextView cardEt;

    /**
     * A snapshot taken from the application. It fills the form and is also the baseline the save
     * check compares against.
     */
    private LoingUserBean user;

    private ModperinfoDataManager modperinfoDataManager;

    private Dialog dialog;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_my_infor);
        setActionTtitle(R.string.my_mime_info);
        showBack();
        showRightvBtn(R.string.my_save);

        findView();
        initData();
    }

    private void findView() {
        View root = findViewById(R.id.setting_my_infor_lin);
        headIv = (ImageView) findViewById(R.id.my_headview_iv);

        nameEt = (EditText) findViewById(R.id.my_name_tv);

        sextTv = (TextView) findViewById(R.id.my_sex_tv);

        birthdayTv = (TextView) findViewById(R.id.my_earn_date_tv);
        phoneEt = (EditText) findViewById(R.id.my_phone_tv);
        cardEt = (TextView) findViewById(R.id.my_id_card_tv);
        findViewById(R.id.my_headview_lin).setOnClickListener(this);
        findViewById(R.id.my_sex_lin).setOnClickListener(this);
        findViewById(R.id.my_earn_date_lin).setOnClickListener(this);

        initSeteleView(root, true, new int[]{300, 300}, "1", UploadingTask.UPLODING_7N_IMAGE);
        TextView imageTv = (TextView) findViewById(R.id.load_image_tv);
        setView(headIv, imageTv);
    }

    private void initData() {
        // setUserData dereferences user without a null check, so this screen needs a logged-in
        // user.
        user = mainApplication.getUser_2();
        setUserData();
        modperinfoDataManager = new ModperinfoDataManager(this);
        dialog = DialogUtils.createWaitingDialog(this);
    }

    // 初始化数据
    private void setUserData() {
        nameEt.setText(user.getYhxm());
        sextTv.setText(user.getYhxb());
        // The birthday is formatted with DateUtil.getTimeYMD, the same call the save check uses,
        // so an untouched date compares equal.
        birthdayTv.setText(DateUtil.getTimeYMD(user.getBirthday(), ""));
        phoneEt.setText(user.getSjhm());
        cardEt.setText(user.getZjhm());

        // Seeding imageUrl with the current avatar makes an unchanged image count as no change
        // when saving.
        imageUrl = user.getYhtp();

        // 变更条件,手机号必须为空才可以更改
        if (!TextUtils.isEmpty(user.getSjhm())) {
            phoneEt.setFocusable(false);
            phoneEt.setFocusableInTouchMode(false);
        }

        // 身份证号无法更改
        if (IdCardUtils.validateCard(mainApplication.getUser_2().getZjhm())) {
            cardEt.setFocusable(false);
            cardEt.setFocusableInTouchMode(false);
        }

        BitmapMgr.loadBigBitmap(headIv,user.getYhtp(), R.drawable.default_head_pat);
    }

    private void createDialog() {
        // The tapped index selects from this array: item 0 writes "男", item 1 writes "女".
        final CharSequence[] items = {"男", "女"};
        AlertDialog.Builder builder = new AlertDialog.Builder(SettingMyInforActivity.this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                sextTv.setText(items[item]);
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.bar_btn_tv:
                String name = nameEt.getText().toString();
                String sex = sextTv.getText().toString();
                String birth = birthdayTv.getText().toString();
                String zjhm = cardEt.getText().toString();
                String phone = phoneEt.getText().toString();

                // If no new image URL is set, the stored avatar URL is used, so the request always
                // carries an image URL.
                if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = user.getYhtp();
                }
                // Validation order is phone, ID card, name, sex, birthday. The first failure shows
                // its toast and nothing is sent.
                if (!StringUtil.isPhone(phone)) {
                    ToastUtils.showToast(R.string.toast_phone_error);
                } else if (!IdCardUtils.validateCard(zjhm)) {
                    ToastUtils.showToast(R.string.toast_change_user_number_error);
                } else if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(R.string.toast_change_user_name_error);
                } else if (TextUtils.isEmpty(sex)) {
                    ToastUtils.showToast(R.string.toast_change_user_sex_error);
                } else if (TextUtils.isEmpty(birth)) {
                    ToastUtils.showToast(R.string.toast_change_user_birthday_error);
                } else {
                    // The checks stop at the first difference. If the stored phone is null,
                    // phone.equals(null) is false, so that counts as a change. The image uses
                    // TextUtils.equals, which handles null on either side.
                    boolean isChange = !phone.equals(user.getSjhm());
                    if (!isChange) {
                        isChange = !TextUtils.equals(imageUrl, user.getYhtp());
                    }
                    if (!isChange) {
                        isChange = !zjhm.equals(user.getZjhm());
                    }
                    if (!isChange) {
                        isChange = !name.equals(user.getYhxm());
                    }
                    if (!isChange) {
                        isChange = !sex.equals(user.getYhxb());
                    }
                    if (!isChange) {
                        // Compares the formatted text, so a stored birthday that formats to the
                        // same string as the field is not a change.
                        isChange = !birth.equals(DateUtil.getTimeYMD(user.getBirthday(), ""));
                    }
                    if (!isChange) {
                        // When nothing differs, a toast is shown and no request is made.
                        ToastUtils.showToast(R.string.toast_change_user_error);
                    } else {
                        dialog.show();
                        // Every field is sent, not only the changed ones. "2" is passed through as
                        // given.
                        modperinfoDataManager.setData(user.getYhid(), "2", imageUrl, name, sex, birth, zjhm,
                                phone);
                        modperinfoDataManager.doRequest();
                    }
                }

                break;
            case R.id.my_headview_lin:
                show();
                break;
            case R.id.my_sex_lin:
                createDialog();
                break;
            case R.id.my_earn_date_lin:
                DateUtil.getTime(this, birthdayTv,
                        birthdayTv.getText().toString());
                break;
        }

    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        dialog.dismiss();
        switch (what) {
            case 100: {
                // On success the returned user replaces the application's copy, so other screens
                // reading the user see the new data after this screen closes.
                LoingUserBean getuser = ((ModperinfoData) obj).data;
                mainApplication.setUser(getuser);
                finish();
                break;
            }
            case 102: {
                ModperinfoData data = (ModperinfoData) obj;
                ToastUtils.showToast(data.msg);
                break;
            }
            case 110:
                ToastUtils
                        .showToast(R.string.toast_network_error);
                break;
        }
    }

}
