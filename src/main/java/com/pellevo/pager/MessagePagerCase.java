/*
 * Shows a patient's medical records under six category tabs (all, plus five record types). Records
 * are loaded through CaseListDataManager and deleted through CaseDeleteDataManager, and both
 * report back to onBack by code. The full result is kept in list, sorted newest first by getList,
 * counted per tab by initTitle, and filtered into the adapter by selectTitle. A delete runs from
 * an adapter tap through a confirm dialog to a delete request; on success renovationList removes
 * the record by its id from both lists. lodingData merges in a record handed over through
 * mainApplication and then clears it there.
 */
package com.pellevo.pager;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.mellezo.ddyshz.R;

import com.common.utile.ToastUtils;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.activity.base.ChatMsgBase;
import com.pellevo.adapter.AdapterInterface;
import com.pellevo.adapter.CaseAdapter;
import com.pellevo.appNet.manage.CaseDeleteDataManager;
import com.pellevo.appNet.manage.CaseListDataManager;
import com.pellevo.appNet.parameters.in.UserMedicalInfoVo;
import com.pellevo.appNet.source.cases.CasDeleteData;
import com.pellevo.appNet.source.cases.CaseListData;
import com.pellevo.dialog.DialogInterface;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.dialog.NormalDialog;
import com.pellevo.pager.base.BasePager;
import com.pellevo.view.HistoryTypeTv;

import java.util.ArrayList;
import java.util.List;

public class MessagePagerCase extends BasePager implements View.OnClickListener, AdapterInterface, DialogInterface {
    /**
     * tvs, titles and types are parallel by index: tab i shows titles[i] and filters by types[i].
     * Index 0 has an empty type, which means all records.
     */
    private HistoryTypeTv[] tvs = new HistoryTypeTv[6];
    private int [] titles = new int[]{R.string.show_user_all,R.string.show_user_doctor,R.string.show_user_test,R.string.show_user_recipe,R.string.show_user_treat,R.string.show_user_state};
    private String[] types = new String[]{"", "MZ", "JY", "CF", "FY", "JC"};
    /**
     * num is the selected tab and titleIndex is the last tab selectTitle acted on. Both start at
     * 0, matching the tab highlighted by initTitle(0).
     */
    private int num = 0;
    private CaseListDataManager caseListDataManager;
    private ListView dataLv;
    private CaseAdapter adapter;
    /**
     * The full, unfiltered record list from the last load; it is null until code 19 arrives.
     */
    private List<UserMedicalInfoVo> list;
    private CaseDeleteDataManager caseDeleteDataManager;
    private LinearLayout emptyView;
    private Dialog loadDialog;
    private NormalDialog normalDialog;
    private int listIndex;
    private Long patId;
    private Handler handler;

    /**
     * patId stays null with this constructor, so list requests are sent with a null patient id.
     */
    public MessagePagerCase(BaseActivity activity) {
        super(activity);
        setShowLoading(true);
    }


    /**
     * Only this constructor sets the handler, which receives ADD_RECORD when the add button is
     * tapped.
     */
    public MessagePagerCase(BaseActivity activity, Long patId, Handler handler) {
        super(activity);
        setShowLoading(true);
        this.patId = patId;
        this.handler = handler;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_case,
                null);
        tvs[0] = (HistoryTypeTv) view.findViewById(R.id.show_all_tv);
        tvs[1] = (HistoryTypeTv) view.findViewById(R.id.show_doctor_tv);
        tvs[2] = (HistoryTypeTv) view.findViewById(R.id.show_test_tv);
        tvs[3] = (HistoryTypeTv) view.findViewById(R.id.show_recipe_tv);
        tvs[4] = (HistoryTypeTv) view.findViewById(R.id.show_treat_tv);
        tvs[5] = (HistoryTypeTv) view.findViewById(R.id.show_state_tv);
        this.emptyView = (LinearLayout) view.findViewById(R.id.empty_ll);
        // Before any data arrives, every tab shows a count of 0 and gets its click listener.
        initTitle(0);

        view.findViewById(R.id.show_add_btn).setOnClickListener(this);
        dataLv = (ListView) view.findViewById(R.id.data_lv);
        adapter = new CaseAdapter(activity, this);
        dataLv.setAdapter(adapter);
        caseListDataManager = new CaseListDataManager(this);
        // The first list load is started by setReload, which also serves reload requests later.
        setReload();
        return view;
    }

    @Override
    public void setReload() {
        caseListDataManager.setData(patId);
        caseListDataManager.doRequest();
    }

    /**
     * Recounts the tabs from list. For example, types MZ, MZ, JY give all 3, doctor 2, test 1 and
     * 0 for the rest. A record whose mType matches none of the five types counts only in the
     * total.
     */
    private void initTitle() {
        if(list!=null){
            for(int i=1;i<tvs.length;i++){
                int all=0;
                for(int j=0;j<list.size();j++){
                    if(types[i].equals(list.get(j).getmType())){
                        all++;
                    }
                }
                tvs[i].setData(titles[i],all+"");
            }
            tvs[0].setData(titles[0],list.size()+"");
        }
        tvs[num].selectTrue(true);
    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        // Every callback dismisses the waiting dialog, whether it came from a list load or a
        // delete.
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
        switch (what) {
            case 19:
                CaseListData data = (CaseListData) obj;
                this.list = data.list;
                // The list is sorted before the counts and adapter are set, and the adapter gets
                // the full list whichever tab is selected.
                getList();
                initTitle();
                adapter.setData(list);
                initNull_lin();
                setShowLoading(false);
                break;

            case 20:
                // A failure that has a body shows its message and hides loading. A null body is
                // treated as a network error and goes through failuer() instead.
                if (obj != null) {
                    ToastUtils.showToast(((CaseListData) obj).msg);
                    setShowLoading(false);
                } else {
                    ToastUtils.showToast(R.string.toast_network_error);
                    failuer();
                }
                break;
            case 21:
                // 删除成功
                renovationList();
                break;
            case 22:
                if (obj != null) {
                    ToastUtils.showToast(((CasDeleteData) obj).msg);
                } else {
                    ToastUtils.showToast(R.string.toast_network_error);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Id of the record whose delete request was last sent; renovationList matches on it after code
     * 21.
     */
    private String mInfoId;



    // 选中项
    private void initTitle(int num) {
        int all=0;
        //初始化
        for (int i = 1; i < tvs.length; i++) {
            tvs[i].setData(titles[i], "0");
            tvs[i].setOnClickListener(this);
        }
        tvs[0].setData(titles[0], all+"");
        tvs[0].setOnClickListener(this);

        tvs[num].selectTrue(true);
    }

    private int titleIndex;

    /**
     * Selecting the tab that is already selected does nothing. When list is null or empty, only
     * the highlight changes and the adapter keeps its data.
     */
    private void selectTitle(int num) {
        this.num = num;
        if (titleIndex != num) {
            titleIndex = num;
            for(int i=0;i<tvs.length;i++){
                if(num==i){
                    tvs[i].selectTrue(true);
                }else{
                    tvs[i].selectTrue(false);
                }
            }
            if(list!=null&&list.size()!=0){
                if(TextUtils.isEmpty(types[num])){
                    adapter.setData(list);
                    initNull_lin();
                }else{
                    // A new list is built for each typed selection, so the adapter is never handed
                    // the full list object for a typed tab.
                    List<UserMedicalInfoVo> beans = new ArrayList<>();
                    for(int j=0;j<list.size();j++){
                        UserMedicalInfoVo bean=list.get(j);
                        if(types[num].equals(bean.getmType())){
                            beans.add(bean);
                        }
                    }
                    adapter.setData(beans);
                    initNull_lin();
                }
            }

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 全部
            case R.id.show_all_tv:
                selectTitle(0);
                break;
            // 门诊
            case R.id.show_doctor_tv:
                selectTitle(1);
                break;
            // 检验
            case R.id.show_test_tv:
                selectTitle(2);
                break;
            // 处方
            case R.id.show_recipe_tv:
                selectTitle(3);
                break;
            // 住院
            case R.id.show_treat_tv:
                selectTitle(4);
                break;
            // 检查
            case R.id.show_state_tv:
                selectTitle(5);
                break;
            case R.id.show_add_btn:
                if (handler != null) {
                    handler.sendEmptyMessage(ChatMsgBase.ADD_RECORD);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void OnClick(int index) {
        // index is a position in the adapter's current, possibly filtered, list. The confirm
        // dialog is created once and reused for later deletes.
        listIndex=index;
        if(normalDialog==null){
            normalDialog = DialogUtils.normalDialog(activity,"确认删除？",this);
        }
        normalDialog.show();
    }

    @Override
    public void onConfirm(Object obj) {
        // The record is looked up again at confirm time, so listIndex must still match
        // adapter.list when the dialog is confirmed.
        UserMedicalInfoVo bean = adapter.list.get(listIndex);
        if (loadDialog == null)
            loadDialog = DialogUtils.createWaitingDialog(activity);
        if (caseDeleteDataManager == null)
            caseDeleteDataManager = new CaseDeleteDataManager(this);
        loadDialog.show();
        mInfoId = bean.getmInfoId();
        caseDeleteDataManager.setData(bean.getmInfoId());
        caseDeleteDataManager.doRequest();
    }

    @Override
    public void onCancel(Object obj) {

    }

    /**
     * Removes only the first record with mInfoId from adapter.list and then from list, then
     * recounts the tabs and updates the empty view. mInfoId must already have been set by
     * onConfirm.
     */
    private void renovationList() {
        if(adapter.list.size()>0){
            for (int i = 0; i < adapter.list.size(); i++) {
                UserMedicalInfoVo bean = adapter.list.get(i);
                if (mInfoId.equals(bean.getmInfoId())) {
                    adapter.list.remove(i);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        if(list.size()>0){
            for(int i=0;i<list.size();i++){
                UserMedicalInfoVo bean=list.get(i);
                if(mInfoId.equals(bean.getmInfoId())){
                    list.remove(i);
                    break;
                }
            }
        }
        initTitle();
        initNull_lin();
    }

    private void initNull_lin() {
        // The empty view follows the full list, not the filtered adapter data, so a typed tab with
        // no records still hides it while other records exist.
        if(list==null||list.size()==0){
            emptyView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void lodingData() {
        // This requires list to be loaded already by code 19, because the handed-over record is
        // added to it directly.
        UserMedicalInfoVo userMedicalInfoVo = mainApplication.userMedicalInfoVo;
        if(userMedicalInfoVo!=null){
            list.add(userMedicalInfoVo);
            getList();
            // 按当前选中的分类刷新
            if(TextUtils.isEmpty(types[num])){
                adapter.notifyDataSetChanged();
            }
            if(types[num].equals(userMedicalInfoVo.getmType())){
                adapter.setData(userMedicalInfoVo);
            }
            // Clearing the field stops the same record from being added again on the next
            // lodingData call.
            mainApplication.userMedicalInfoVo=null;
            initTitle();
            initNull_lin();
        }
    }

    /**
     * Bubble sort by getmDate().getTime(), newest first, swapping neighbours with remove/add
     * pairs. For example, times 1, 3, 2 become 3, 1, 2 and then 3, 2, 1 in the first pass. Equal
     * times are never swapped, so their relative order is kept.
     */
    private void getList(){
        if (list != null && list.size() > 1) {
            //排序：按日期从新到旧
            //交换两元素内容所用到的临时变量
            UserMedicalInfoVo temp1, temp2;
            for (int i = 0; i < list.size() - 1; i++) {
                for (int j = 0; j < list.size() - 1 - i; j++) {
                    if (list.get(j).getmDate().getTime() < list.get(j + 1).getmDate().getTime()) {
                        //交换相邻两项
                        temp1 = list.get(j);
                        temp2 = list.get(j + 1);
                        list.remove(j);
                        list.add(j, temp2);
                        list.remove(j + 1);
                        list.add(j + 1, temp1);
                    }
                }
            }
        }
    }
}
