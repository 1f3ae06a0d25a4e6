/*
 * Shows a hospital's header from the intent's HospitalListResult and a paged list of user ratings
 * with summary scores. setReload, onRefresh and OnRenovationStart drive UserRateDataManager
 * through resetPage and nextPage, and every result comes back through onBack. The first page
 * replaces the adapter list and recomputes the summary from userRateVo, while later pages are
 * appended. Failures call nextPageBack before failuer, and the list's refresh state is ended after
 * each callback.
 */
package com.pellevo.activity.hos;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarTile;
import com.pellevo.adapter.UserAccessAdapter;
import com.pellevo.appNet.manage.UserRateDataManager;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.parameters.in.Paginator;
import com.pellevo.appNet.source.doc.UserRateData;
import com.pellevo.view.LoadMoreList;

/**
 * 类说明 ： 医院评价
 */
public class HosAccessActivity extends ActionBarTile implements LoadMoreList.OnRenovationBack {

    // 服务态度评分
    private RatingBar service_score_rating;
    // 诊疗评分
    private RatingBar zl_score_rating;
    // 综合评分
    private TextView doc_score;
    // 评价人数

    private TextView doc_access_num;
    private TextView hos_name_tv;
    private TextView hos_level_tv;
    private TextView hos_add_tv;
    private TextView hos_phone_tv;
    private ImageView hos_headview_iv;
    /**
     * Empty-state view, shown when there are no rows or no rating summary.
     */
    private LinearLayout null_lin;
    // 患者评价列表适配器
    private UserAccessAdapter userAccessAdapter = null;
    // 自定义listview，具有加载更多功能
    private LoadMoreList access_listview;
    // 评论数据源
    private UserRateDataManager manager;
    /**
     * Hospital passed in the intent; findView reads it for the header, so it must be set before
     * findView runs.
     */
    private HospitalListResult bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_assess);

        Intent it = getIntent();
        if (it == null) {
            finish();
            return;
        }
        bean = (HospitalListResult) it.getSerializableExtra("bean");

        if (bean == null) {
            finish();
            return;
        }
        initTitleView();
        // Order matters: findView assigns access_listview, which initData then gives its adapter,
        // and both run only after the bean check.
        findView();
        initData();

        // The hospital id is set on the manager once here; every reset and next page reuses it.
        manager.setData(bean.getYyid());
        setReload();

    }

    @Override
    protected void setReload() {
        // Reload is the same resetPage call that pull-to-refresh uses.
        manager.resetPage();

    }

    private void initData() {
        manager = new UserRateDataManager(this);
        userAccessAdapter = new UserAccessAdapter(this);
        access_listview.setAdapter(userAccessAdapter);
    }

    private void initTitleView() {
        setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        setTitleText(R.string.hos_yypj);
        setBtnLeftOnclickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    // 初始化所有的进行findId 和初始化指定的空间
    private void findView() {
        access_listview = (LoadMoreList) findViewById(R.id.list_lv);
        service_score_rating = (RatingBar) findViewById(R.id.service_score_rating);
        zl_score_rating = (RatingBar) findViewById(R.id.zl_score_rating);
        doc_score = (TextView) findViewById(R.id.doc_score);

        doc_access_num = (TextView) findViewById(R.id.doc_access_num);
        null_lin = (LinearLayout) findViewById(R.id.null_lin);

        // Links the list to the swipe layout with this activity as OnRenovationBack, so pull and
        // load-more land in onRefresh and OnRenovationStart.
        access_listview.setStart(HosAccessActivity.this,
                (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout),
                true);
        hos_name_tv = (TextView) findViewById(R.id.hos_name_tv);
        hos_level_tv = (TextView) findViewById(R.id.hos_level_tv);
        hos_add_tv = (TextView) findViewById(R.id.hos_add_tv);
        hos_phone_tv = (TextView) findViewById(R.id.hos_phone_tv);
        hos_headview_iv = (ImageView) findViewById(R.id.hos_headview_iv);

        BitmapMgr.loadSmallBitmap(hos_headview_iv, bean.getYytp(),
                R.drawable.hospital_banner__null);
        hos_name_tv.setText(bean.getYymc());
        hos_add_tv.setText(bean.getYydz());
        hos_level_tv.setText(bean.getYydjmc());
        hos_phone_tv.setText(bean.getGkdh());

    }

    @Override
    public void onBack(int what, int value1, int value2, Object obj) {

        switch (what) {
            case UserRateDataManager.WHAT_USERRATE_SUCCESS:
                UserRateData listData = (UserRateData) obj;

                Paginator page = listData.paginator;
                // Later pages only append rows; the summary scores stay as the first page set
                // them.
                if (!page.isFirstPage()) {
                    userAccessAdapter.appendToList(listData.list);

                } else {

                    userAccessAdapter.setList(listData.list);
                    // Each score falls back to 0 when the summary or that one field is null.
                    int service = 0;
                    int zlscore = 0;
                    int dzl = 0;
                    int sscsore = 0;
                    if (listData.userRateVo != null) {

                        if (listData.userRateVo.getRateManner() != null) {
                            service = listData.userRateVo.getRateManner();
                        }
                        if (listData.userRateVo.getRateEffect() != null) {

                            zlscore = listData.userRateVo.getRateEffect();
                        }

                        if (listData.userRateVo.getRateCost() != null) {

                            // dzl feeds only the average; no rating bar shows it.
                            dzl = listData.userRateVo.getRateCost();
                        }
                        if (listData.userRateVo.getRateCount() != null) {
                            // sscsore holds the rate count, shown with the unit 条 and not used in
                            // the score.
                            sscsore = listData.userRateVo.getRateCount();

                        }

                    }
                    service_score_rating.setRating(service);
                    zl_score_rating.setRating(zlscore);
                    doc_access_num.setText(sscsore + "条");
                    // The sum is divided as a double, so the fraction is kept.
                    // For ratings 4, 5 and 4: 13 / 3.0 = 4.33..., doubled to about 8.67, shown as "8.7".
                    double pingscore = (service + zlscore + dzl) / 3.0;
                    pingscore = 2 * pingscore;
                    // With no summary all three scores are 0 and the label reads "0.0".
                    doc_score.setText(String.format("%.1f", pingscore));
                }
                if (listData.list.size() == 0) {
                    access_listview.setisLoadMore(false);
                } else {
                    access_listview.setisLoadMore(true);
                }

                // The paginator's hasNextPage flag is the value load-more is left with.
                access_listview.setisLoadMore(page.isHasNextPage());
                // The empty view also shows when rows exist but userRateVo is null.
                if (userAccessAdapter.mList.size() == 0
                        || listData.userRateVo == null) {
                    null_lin.setVisibility(View.VISIBLE);
                } else {
                    null_lin.setVisibility(View.GONE);
                }

                showWait();
                break;
            case UserRateDataManager.WHAT_USERRATE_FAILED:
                // The manager reports every failure as 26; obj is null on a network failure.
                if (obj != null) ToastUtils.showToast(((UserRateData) obj).msg);
                else ToastUtils.showToast(R.string.toast_network_error);
                // Both failure branches call nextPageBack, the counterpart of nextPage in
                // OnRenovationStart, before failuer.
                manager.nextPageBack();
                failuer();
                break;
            // Code 110 always shows the generic network error text, whatever obj holds.
            case 110:
                ToastUtils.showToast(R.string.toast_network_error);
                manager.nextPageBack();
                failuer();
                break;
            default:
                break;
        }
        // Runs after every callback, default included, so the refresh and load-more indicators
        // stop each time.
        access_listview.OnRenovationComplete();// 停止刷新
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts paging from the first page.
        manager.resetPage();
    }

    @Override
    public void OnRenovationStart() {
        // Load-more asks the manager for the next page; a failed load then goes through
        // nextPageBack in onBack.
        manager.nextPage();

    }
}
