/*
 * Shows one doctor's bookable schedules, with one tab for each department listed in the doctor's
 * record. The intent's "bean" carries comma-separated department names and ids. initData splits
 * them into parallel arrays, findView fills the header and seeds mainApplication.orderDetailBean,
 * and initViewPager builds one SchemePager per department id. When the doctor name equals the
 * literal tested in onCreate, the schedules come from the bean itself; otherwise
 * DocSchemeDataManager fetches them and onBack builds the pager. The order of calls matters
 * because initViewPager needs the arrays and views set up earlier.
 */
package com.pellevo.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.adapter.ViewPagerStringAdapter;
import com.pellevo.appNet.manage.DocSchemeDataManager;
import com.pellevo.appNet.parameters.in.DocSchemeResult;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.appNet.parameters.out.OrderDetailBean;
import com.pellevo.appNet.source.hosptial.DocSchemeData;
import com.pellevo.pager.SchemePager;
import com.pellevo.pager.base.BasePager;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.RoundImageView;
import com.viewpagerindicator.TextTabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约方案列表页
 */
public class DocSchemeActivity extends ActionBarCommonrTitle implements
        AdapterView.OnItemClickListener {

    private TextTabPageIndicator indicator;
    private ViewPager viewPager;

    /**
     * Tab titles, one for each comma-separated entry of the bean's department-name string;
     * indica[i] pairs with inksid[i].
     */
    private String[] indica;
    /**
     * Department ids in the same order as indica. getTab sizes the pages by this array while the
     * adapter takes titles from indica, so the two are expected to have the same length.
     */
    private String[] inksid;

    private ViewPagerStringAdapter adapter;

    private ImageView sexIv;

    private YyghYyysVoV2 bean;
    private DocSchemeDataManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_doc);
        Intent it = getIntent();
        // A missing intent or bean closes the screen at once, since every later step reads bean.
        if (it == null) {
            finish();
        } else {
            bean = (YyghYyysVoV2) it.getSerializableExtra("bean");
            if (bean == null) {
                finish();
            } else {
                initData();
                setActionTtitle(R.string.doc_scheme);
                showBack();
                findView();
                // For the literal-named record the schedule list is already in the bean, so the
                // pager is built and loading ends without a request, and no data manager is
                // created.
                if (bean.getYsxm().equals("普通号")) {
                    initViewPager(bean.getPbxxList());
                    showWait();
                } else {
                    manager = new DocSchemeDataManager(this);
                    manager.setData(bean.getYyid(), bean.getYsid()
                            .toString());
                    manager.doRequest();
                }

            }
        }

    }

    private void initData() {
        String deptname = bean.getKsmc();
        String deptid = bean.getKsid();
        // Example: names "A,B" with ids "12,15" give indica {"A","B"} and inksid {"12","15"},
        // which makes two tabs.
        indica = deptname.split(",");// 科室名称以,分隔
        inksid = deptid.split(",");

    }

    private void findView() {
        viewPager = (ViewPager) findViewById(R.id.pager_view);
        indicator = (TextTabPageIndicator) findViewById(R.id.pager_indicator);

        RoundImageView headIv = (RoundImageView) findViewById(R.id.doc_pic_iv);

        sexIv = (ImageView) findViewById(R.id.item_sex_iv);
        // The avatar is loaded only when the bean's picture value is non-empty, with
        // default_head_pat as the placeholder.
        if (!TextUtils.isEmpty(bean.getYstp())) {
            BitmapMgr.loadSmallBitmap(headIv, bean.getYstp(),
                    R.drawable.default_head_pat);
        }
        // An empty sex value hides the icon. The one literal compared below selects sex_man, and
        // any other non-empty value selects sex_woman.
        if (TextUtils.isEmpty(bean.getYsxb())) {
            sexIv.setVisibility(View.GONE);
        } else {
            if (bean.getYsxb().equals("男")) {
                sexIv.setImageResource(R.drawable.sex_man);
                sexIv.setVisibility(View.VISIBLE);
            } else {
                sexIv.setImageResource(R.drawable.sex_woman);
                sexIv.setVisibility(View.VISIBLE);
            }

        }

        findViewById(R.id.doc_collect_iv).setVisibility(View.INVISIBLE);
        TextView docname = (TextView) findViewById(R.id.doc_name_tv);
        docname.setText(bean.getYsxm());
        TextView zc_tv = (TextView) findViewById(R.id.zc_tv);
        zc_tv.setText(bean.getYszc());

        TextView hos_tv = (TextView) findViewById(R.id.hos_dept_tv);
        hos_tv.setText(bean.getYymc());
        TextView depart_name = (TextView) findViewById(R.id.depart_name);
        depart_name.setText(bean.getKsmc());
        // Taps on the header are handled by the doc_headview_layout case in OnItemClick.
        findViewById(R.id.doc_headview_layout).setOnClickListener(this);

        // A new OrderDetailBean replaces any previous one on the shared application object and
        // gets the hospital, department and doctor ids and names from this bean. The department
        // fields hold the full comma-separated strings, not the value of a single tab.
        mainApplication.orderDetailBean = new OrderDetailBean();
        mainApplication.orderDetailBean.setHosid(bean.getYyid());
        mainApplication.orderDetailBean.hostName = bean.getYymc();
        mainApplication.orderDetailBean.setDeptid(bean.getKsid());
        mainApplication.orderDetailBean.ksName = bean.getKsmc();
        mainApplication.orderDetailBean.setDocid("" + bean.getYsid());
        mainApplication.orderDetailBean.docName = bean.getYsxm();

    }

    private void initViewPager(List<DocSchemeResult> list) {
        adapter = new ViewPagerStringAdapter(getTab(list), indica);
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);

        // With one department the tab strip is hidden and the plain doc_depart block is shown;
        // with two or more, the indicator is shown and the block is hidden.
        if (indica.length == 1) {
            ((LinearLayout) findViewById(R.id.doc_depart))
                    .setVisibility(View.VISIBLE);
            indicator.setVisibility(View.GONE);
        } else {
            ((LinearLayout) findViewById(R.id.doc_depart))
                    .setVisibility(View.GONE);
            indicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 失败时点击刷新调用方法
     */
    @Override
    protected void setReload() {
        manager.doRequest();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }

    private ArrayList<BasePager> getTab(List<DocSchemeResult> list) {
        ArrayList<BasePager> listPager = new ArrayList<BasePager>();
        // One page per department id, in inksid order, so page i lines up with title indica[i].
        for (int i = 0; i < inksid.length; i++) {
            listPager.add(new SchemePager(this, getList(inksid[i], list)));
        }
        return listPager;
    }

    private List<DocSchemeResult> getList(String index,
                                          List<DocSchemeResult> list) {
        List<DocSchemeResult> beans;
        // A null or empty schedule list gives null for every page rather than an empty list, so
        // each SchemePager then receives null.
        if (list == null || list.size() == 0) {
            beans = null;
        } else {
            beans = new ArrayList<DocSchemeResult>();
            for (int i = 0; i < list.size(); i++) {
                DocSchemeResult bean = list.get(i);
                // Matching compares the tab's id string with each result's getKsid. For example,
                // results with ksid "15" go only to the "15" page, and results that match no id
                // appear on no page.
                if (index.equals(bean.getKsid())) {
                    beans.add(bean);
                }
            }
        }
        return beans;
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.doc_headview_layout:
                if (mainApplication.getUser_2() == null) {
                    ToastUtils.showToast(R.string.toast_login_error);
                    ActivityUtile.startActivityCommon(LoginActivity.class);
                } else {
                    // A logged-in user is sent to docWZ, except for the literal-named record,
                    // where the tap does nothing.
                    if (!bean.getYsxm().equals("普通号")) {
                        ActivityUtile.docWZ(bean,this);
                    }

                }
                break;
        }
    }

    @Override
    public void onBack(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            case 100:
                DocSchemeData doc = (DocSchemeData) obj;
                List<DocSchemeResult> list = doc.schemeList;
                // An empty result only shows a toast; the pager is still built, and each tab gets
                // a null list from getList.
                if (list == null || list.size() == 0) {
                    ToastUtils.showToast(R.string.order_null);
                }
                initViewPager(list);

                showWait();
                break;
            case 102:
                DocSchemeData failerdoc = (DocSchemeData) obj;
                ToastUtils.showToast(failerdoc.msg);
                failuer();
                break;
            case 110:
                ToastUtils.showToast(R.string.toast_network_error);
                failuer();
                break;
        }
    }
}
