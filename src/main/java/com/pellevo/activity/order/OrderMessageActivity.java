/*
 * Lists the bookable slots for one schedule and lets the user accept the notice and pick a slot
 * before going on to the confirmation screen. onCreate splits the "str" extra on '=' into six
 * schedule fields, which it stores on the shared orderDetailBean, and then loads the slots through
 * OrderMessageDataManager. On submit the code checks, in order, the acceptance toggle, the slot
 * choice, the login and the profile fields. Only when all of them pass does it copy the chosen
 * Hyxx into orderDetailBean and open OrderDetailActivity. An incomplete profile shows a dialog
 * whose confirm opens SettingMyInforActivity.
 */
package com.pellevo.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ListView;

import cn.mellezo.ddyshz.R;

import com.common.utile.IdCardUtils;
import com.common.utile.StringUtil;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.activity.account.SettingMyInforActivity;
import com.pellevo.adapter.OrderMessageAdapter;
import com.pellevo.appNet.manage.OrderMessageDataManager;
import com.pellevo.appNet.parameters.in.Hyxx;
import com.pellevo.appNet.source.hosptial.OrderMessageData;
import com.pellevo.dialog.DialogInterface;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.dialog.NormalDialog;
import com.pellevo.utile.ActivityUtile;

public class OrderMessageActivity extends ActionBarCommonrTitle implements DialogInterface{
    private OrderMessageAdapter adapter;
    private OrderMessageDataManager manager;
    /**
     * Starts true, so the notice counts as accepted until the user toggles it off.
     */
    private boolean isRead=true;
    private ImageView readIv;
    private NormalDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowLoading(true);
        setContentView(R.layout.write_register_information);
        setActionTtitle(R.string.order_msg_title);
        showBack();
        Intent it=getIntent();
        // Without an intent the screen closes at once, and no views or manager are set up.
        if(it==null){
            finish();
        }else{
            String str=it.getStringExtra("str");
            // Java split drops trailing empty parts. For example, "s=d=1=m=k=n" gives six parts
            // and is accepted, but "s=d=1=m=k=" gives five and closes the screen. Parts beyond the
            // sixth are ignored.
            String[] strs=str.split("=");
            if(strs.length<6){
                finish();
            }else{
                // The parts go, in order, to schid, visitdate, ampm, money, deptid and ksName. The
                // first three also key the slot request.
                mainApplication.orderDetailBean.setSchid(strs[0]);
                mainApplication.orderDetailBean.setVisitdate(strs[1]);
                mainApplication.orderDetailBean.setAmpm(strs[2]);
                mainApplication.orderDetailBean.money=strs[3];
                mainApplication.orderDetailBean.deptid=strs[4];
                mainApplication.orderDetailBean.ksName=strs[5];
                readIv=(ImageView)findViewById(R.id.depart_change);
                findViewById(R.id.order_message_read).setOnClickListener(this);
                findViewById(R.id.update_btn).setOnClickListener(this);
                ListView listLv=(ListView)findViewById(R.id.list_lv);
                adapter=new OrderMessageAdapter(this);
                listLv.setAdapter(adapter);
                manager=new OrderMessageDataManager(this);
                manager.setData(strs[0],strs[1],strs[2]);
                // The dialog is built once and reused each time the profile check fails.
                dialog=DialogUtils.normalDialog(this, R.string.register_information_text, this);
                setReload();
            }
        }
    }


    @Override
    protected void OnItemClick(int id) {
        switch(id){
            // The toggle flips isRead and swaps the check image to match.
            case R.id.order_message_read:
                if(isRead){
                    isRead=false;
                    readIv.setImageResource(R.drawable.register_unchoose);
                }else{
                    isRead=true;
                    readIv.setImageResource(R.drawable.register_choose);
                }
                break;
            case R.id.update_btn:
                if(!isRead){
                    ToastUtils.showToast(R.string.toast_order_error);
                }else if(adapter.upIndex==-1){
                    ToastUtils.showToast(R.string.toast_time_error);
                }else{
                    // With no user the code opens LoginActivity and stays on this screen.
                    if(mainApplication.getUser_2()==null){
                        ToastUtils.showToast(R.string.toast_login_error);
                        ActivityUtile.startActivityCommon(LoginActivity.class);
                    }else if(TextUtils.isEmpty(mainApplication.getUser_2().getYhxm()) ||
                            !StringUtil.isPhone(mainApplication.getUser_2().getSjhm())||
                             !IdCardUtils.validateCard(mainApplication.getUser_2().getZjhm())){
                        // The dialog appears when the name is empty, the phone fails isPhone, or
                        // the id card fails validateCard.
                        dialog.show();
                    }else{
                        // upIndex indexes adapter.messages, which is the list passed to setData in
                        // onBack.
                        Hyxx hyxx=adapter.messages.get(adapter.upIndex);

                        mainApplication.orderDetailBean.setVisittime(hyxx.getQhsj());
                        // hyxh is turned into a string by concatenation before it is stored.
                        mainApplication.orderDetailBean.setNo(""+hyxx.getHyxh());
                        mainApplication.orderDetailBean.setNumid(hyxx.getYyhyid());
                        ActivityUtile.startActivityCommon(OrderDetailActivity.class);
                    }
                }
                break;
        }
    }

    @Override
    protected void setReload() {
        // This starts the slot request. onCreate calls it for the first load.
        manager.doRequest();
    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        switch(what){
            // Code 100 fills the adapter and then calls showWait. Codes 102, which carries the
            // server message, and 110, which is a network failure, both show a toast and end in
            // failuer.
            case 100:
                OrderMessageData msg=(OrderMessageData)obj;
                adapter.setData(msg.list);
                showWait();
                break;
            case 102:
                ToastUtils.showToast(((OrderMessageData)obj).msg);
                failuer();
                break;
            case 110:
                ToastUtils.showToast(R.string.toast_network_error);
                failuer();
                break;
        }
    }


    @Override
    public void onConfirm(Object obj) {
        ActivityUtile.startActivityCommon(SettingMyInforActivity.class);
    }

    @Override
    public void onCancel(Object obj) {
    }
}
