/*
 * Shows a doctor's profile page, loads its data through a fixed chain of requests, and lets the
 * user favorite, recommend, book, consult or bind the doctor. onCreate reads a YyghYyysVoV2 from
 * the intent, and initData builds the request managers. setReload then fires the doctor-info
 * request, and every reply comes back through onBack. A successful info reply (what 100) replaces
 * bean and starts the article request. The article reply (27) starts the rating request, and the
 * rating reply (25) ends the chain with showWait. A failure at any step calls failuer instead. The
 * favorite state lives in favoriteId: empty means not favorited, and any other value is the id
 * used to delete the favorite.
 */
package com.pellevo.activity.doc;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.activity.account.mydoc.MydoctorActivity;
import com.pellevo.appNet.manage.CollectAddDataManager;
import com.pellevo.appNet.manage.CollectDeleteDataManager;
import com.pellevo.appNet.manage.EssayDataManager;
import com.pellevo.appNet.manage.UserRateDataManager;
import com.pellevo.appNet.manage.YyghYsxxDataManager;
import com.pellevo.appNet.parameters.in.DocInfo;
import com.pellevo.appNet.parameters.in.DoctorVo;
import com.pellevo.appNet.parameters.in.GhArticle;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.appNet.parameters.in.UserRateVo;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.appNet.source.account.CollectAddData;
import com.pellevo.appNet.source.account.CollectDeleteData;
import com.pellevo.appNet.source.doc.EssayListData;
import com.pellevo.appNet.source.doc.UserRateData;
import com.pellevo.appNet.source.doc.YyghYsxxData;
import com.pellevo.dialog.DialogInterface;
import com.pellevo.dialog.DialogUtils;
import com.pellevo.dialog.RecommendDialog;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.DateUtil;
import com.pellevo.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DialogInterface so the recommend dialog can report back through onConfirm and
 * onCancel.
 */
public class DocMSActivity extends ActionBarCommonrTitle implements DialogInterface {
    /**
     * Holds the last article list received, so a click on article row N opens essaydata.get(N).
     */
    private List<GhArticle> essaydata;// 多篇文章的数组
	private RoundImageView doc_pic_iv;
	private TextView doc_name_tv, hos_dept_tv, doc_zhicheng_tv, doc_sc_tv;

	private ImageView doc_collect_iv;// 医生收藏

	private TextView yswz_one_read_time_tv, yswz_one_title_tv;
	private TextView yswz_two_read_time_tv, yswz_two_title_tv;
	private TextView yswz_three_read_time_tv, yswz_three_title_tv;

	private RelativeLayout yswz_detail_one_layout, yswz_detail_two_layout,
			yswz_detail_three_layout;// 一条数据包含 日期&&标题

	/**
	 * The four arrays below each hold one view per rating row, indexed 0 to 2, so setRateValue can
	 * fill a row by position.
	 */
	private TextView[] access_date_tv = new TextView[3];// 评论数据时间
	private TextView[] sicker_name_tv = new TextView[3];// 评论数据患者名
	private TextView[] people_access_tv = new TextView[3];// 评论数据评价内容
	private RatingBar[] pl_score_rating = new RatingBar[3];// 评论数据评分

	private RelativeLayout yspj_one_layout, yspj_two_layout, yspj_three_layout;

	/**
	 * Starts as the intent extra and is replaced by the first entry of the doctor-info reply, so
	 * every later click uses the server copy.
	 */
	private YyghYyysVoV2 bean;// 这个bean要传入的参数有Yyid Ksid Ysid
    private DoctorVo doctorVo;//实体
	/**
	 * Empty means the doctor is not favorited. Otherwise it holds the favorite id that the delete
	 * request sends.
	 */
	private String favoriteId = "";// 医生收藏id

	private YyghYsxxDataManager manager;// 获取医生信息的请求
	private CollectAddDataManager addManager;// 添加收藏的请求
	private CollectDeleteDataManager deleteManager;// 取消收藏的请求
	private UserRateDataManager accessmanager;// 获取评论列表的请求
	private EssayDataManager essaymanager;// 获取文章列表的请求

	/**
	 * Waiting dialog shown only around the favorite add and delete requests. onBack dismisses it
	 * on every callback.
	 */
	private Dialog dialog;
	/**
	 * Built on the first recommend click and reused afterwards, so the name and QR URL passed at
	 * creation stay fixed for this activity.
	 */
	private RecommendDialog rDialog;// 推荐好友对话框

	/**
	 * Filled in initData and read again from the application when a favorite is added, so it
	 * reflects the current login.
	 */
	private LoingUserBean user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Called before super.onCreate, so the flag is already set while the base class's onCreate
		// runs.
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doc_wz);
		Intent it = getIntent();
		// Without an intent, or without a "bean" extra, the activity finishes before any view
		// lookup or request.
		if (it == null) {
			finish();
		} else {
			bean = (YyghYyysVoV2) it.getSerializableExtra("bean");
			if (bean == null) {
				finish();
			} else {
				showBack();
				setActionTtitle(R.string.doc_wz_title);
				findView();
				initData();
				// Must follow initData, because setReload calls manager.doRequest and manager is
				// created there.
				setReload();
			}
		}
	}

	/**
	 * Binds all views and registers this activity as click listener. The clicks arrive in
	 * OnItemClick by view id.
	 */
	private void findView() {
		doc_pic_iv = (RoundImageView) findViewById(R.id.doc_pic_iv);
		doc_collect_iv = (ImageView) findViewById(R.id.doc_collect_iv);
		doc_name_tv = (TextView) findViewById(R.id.doc_name_tv);
		hos_dept_tv = (TextView) findViewById(R.id.hos_dept_tv);
		doc_zhicheng_tv = (TextView) findViewById(R.id.doc_zhicheng_tv);
		doc_sc_tv = (TextView) findViewById(R.id.doc_sc_tv);

		yswz_one_read_time_tv = (TextView) findViewById(R.id.yswz_one_read_time_tv);
		yswz_one_title_tv = (TextView) findViewById(R.id.yswz_one_title_tv);
		yswz_two_read_time_tv = (TextView) findViewById(R.id.yswz_two_read_time_tv);
		yswz_two_title_tv = (TextView) findViewById(R.id.yswz_two_title_tv);
		yswz_three_read_time_tv = (TextView) findViewById(R.id.yswz_three_read_time_tv);
		yswz_three_title_tv = (TextView) findViewById(R.id.yswz_three_title_tv);
		yswz_detail_one_layout = (RelativeLayout) findViewById(R.id.yswz_detail_one_layout);
		yswz_detail_two_layout = (RelativeLayout) findViewById(R.id.yswz_detail_two_layout);
		yswz_detail_three_layout = (RelativeLayout) findViewById(R.id.yswz_detail_three_layout);

		access_date_tv[0] = (TextView) findViewById(R.id.access_date_one_tv);
		sicker_name_tv[0] = (TextView) findViewById(R.id.sicker_name_one_tv);
		access_date_tv[1] = (TextView) findViewById(R.id.access_date_two_tv);
		sicker_name_tv[1] = (TextView) findViewById(R.id.sicker_name_two_tv);
		access_date_tv[2] = (TextView) findViewById(R.id.access_date_three_tv);
		sicker_name_tv[2] = (TextView) findViewById(R.id.sicker_name_three_tv);

		people_access_tv[0] = (TextView) findViewById(R.id.people_access_one_tv);
		people_access_tv[1] = (TextView) findViewById(R.id.people_access_two_tv);
		people_access_tv[2] = (TextView) findViewById(R.id.people_access_three_tv);

		yspj_one_layout = (RelativeLayout) findViewById(R.id.yspj_one_layout);
		yspj_two_layout = (RelativeLayout) findViewById(R.id.yspj_two_layout);
		yspj_three_layout = (RelativeLayout) findViewById(R.id.yspj_three_layout);

		pl_score_rating[0] = (RatingBar) findViewById(R.id.pl_score_one_rating);
		pl_score_rating[1] = (RatingBar) findViewById(R.id.pl_score_two_rating);
		pl_score_rating[2] = (RatingBar) findViewById(R.id.pl_score_three_rating);

		// Every click handler set here, and those below, goes to OnItemClick. Ids without their
		// own case fall through to NeedDid.
		findViewById(R.id.doc_order_lin).setOnClickListener(this);
		findViewById(R.id.doc_consult_lin).setOnClickListener(this);
		findViewById(R.id.doc_recommend_lin).setOnClickListener(this);
		findViewById(R.id.zhbd_btn).setOnClickListener(this);// 开始绑定
		findViewById(R.id.ysjs_layout).setOnClickListener(this);// 医生介绍
		findViewById(R.id.yswz_layout).setOnClickListener(this);// 文章
		findViewById(R.id.yspj_layout).setOnClickListener(this);// 评价
		doc_collect_iv.setOnClickListener(this);

		yswz_detail_one_layout.setOnClickListener(this);
		yswz_detail_two_layout.setOnClickListener(this);
		yswz_detail_three_layout.setOnClickListener(this);
	}

	/**
	 * Creates the request managers with this activity as callback target and prepares the
	 * doctor-info request. Nothing is sent until setReload.
	 */
	private void initData() {
		dialog = DialogUtils.createWaitingDialog(this);
		user = mainApplication.getUser_2();
		addManager = new CollectAddDataManager(this);
		deleteManager = new CollectDeleteDataManager(this);
		manager = new YyghYsxxDataManager(this);
		accessmanager = new UserRateDataManager(this);
		essaymanager = new EssayDataManager(this);
		// A Ksid with a comma means several departments, so the request carries only the doctor
		// id. A single Ksid is sent along with it. The id is narrowed with intValue before being
		// widened to Long.
		if (bean.getKsid().contains(",")) {
			// 多个科室
			manager.setData(Long.valueOf(bean.getYsid().intValue()));
		} else {
			manager.setData(Long.valueOf(bean.getYsid().intValue()), bean.getKsid());
		}
	}

    /**
     * Fills up to three article rows and hides the rest. With two articles, for example, rows one
     * and two become visible and row three becomes GONE. A null list counts as empty and hides all
     * three.
     */
    private void initEssay(List<GhArticle> essaydata) {
		if (essaydata == null) {
			essaydata = new ArrayList<GhArticle>();
		}
		// Any articles beyond the third are ignored.
		int length = essaydata.size();
		if (length > 0) {
			yswz_detail_one_layout.setVisibility(View.VISIBLE);
            yswz_one_read_time_tv.setText(essaydata.get(0).getGhArticleTime());
            yswz_one_title_tv.setText(essaydata.get(0).getGhArticleTitle());
			if (length > 1) {
				yswz_detail_two_layout.setVisibility(View.VISIBLE);
                yswz_two_read_time_tv.setText(essaydata.get(1).getGhArticleTime());
                yswz_two_title_tv.setText(essaydata.get(1).getGhArticleTitle());
				if (length > 2) {
					yswz_detail_three_layout.setVisibility(View.VISIBLE);
                    yswz_three_read_time_tv.setText(essaydata.get(2).getGhArticleTime());
                    yswz_three_title_tv.setText(essaydata.get(2).getGhArticleTitle());
				} else {
					yswz_detail_three_layout.setVisibility(View.GONE);
				}
			} else {
				yswz_detail_two_layout.setVisibility(View.GONE);
				yswz_detail_three_layout.setVisibility(View.GONE);
			}
		} else {
			yswz_detail_one_layout.setVisibility(View.GONE);
			yswz_detail_two_layout.setVisibility(View.GONE);
			yswz_detail_three_layout.setVisibility(View.GONE);
		}
	}

	/**
	 * Uses the same three-row pattern as initEssay for ratings: rows are filled in order, the rest
	 * are hidden, and null counts as an empty list.
	 */
	private void initRate(List<UserRateVo> list) {
		if (list == null) {
			list = new ArrayList<UserRateVo>();
		}
		int length = list.size();
		if (length > 0) {
			yspj_one_layout.setVisibility(View.VISIBLE);
			setRateValue(0, list.get(0));
			if (length > 1) {
				yspj_two_layout.setVisibility(View.VISIBLE);
				setRateValue(1, list.get(1));
				if (length > 2) {
					yspj_three_layout.setVisibility(View.VISIBLE);
					setRateValue(2, list.get(2));
				} else {
					yspj_three_layout.setVisibility(View.GONE);
				}
			} else {
				yspj_two_layout.setVisibility(View.GONE);
				yspj_three_layout.setVisibility(View.GONE);
			}
		} else {
			yspj_one_layout.setVisibility(View.GONE);
			yspj_two_layout.setVisibility(View.GONE);
			yspj_three_layout.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills rating row pos (0 to 2) from one UserRateVo. A null or empty patient name falls back
	 * to the R.string.doc_pj_nm text.
	 */
	private void setRateValue(int pos, UserRateVo bean) {
		if (bean.getHzxm() != null && !bean.getHzxm().equals("")) {
			sicker_name_tv[pos].setText(bean.getHzxm());
		} else {
			sicker_name_tv[pos].setText(R.string.doc_pj_nm);
		}
		// When rateTime is null, the date view is cleared.
		if (bean.getRateTime() != null) {
			access_date_tv[pos].setText(DateUtil.getTimeYMD(bean
					.getRateTime()));
		} else {
			access_date_tv[pos].setText("");
		}
		people_access_tv[pos].setText(bean.getRateContent());
		// Integer division drops the fraction. Manner 5, effect 4 and cost 4 give 13 / 3 = 4, so
		// the bar shows 4 whole stars.
		int num = (bean.getRateManner() + bean.getRateEffect() + bean
				.getRateCost()) / 3;
		pl_score_rating[pos].setRating(num);
	}

	/**
	 * Restarts the chain from the doctor-info request. The article and rating requests follow from
	 * onBack.
	 */
	@Override
	protected void setReload() {
		manager.doRequest();
	}

	/**
	 * Handles clicks that need only bean or favoriteId. Binding, consulting and the article list
	 * go through NeedDid, which first checks the doctor's did.
	 */
	@Override
	protected void OnItemClick(int id) {
		switch (id) {
		case R.id.ysjs_layout:// 医生介绍
			ActivityUtile.DocIntroduce(bean, favoriteId, this);
			break;
		case R.id.doc_collect_iv:
			// A logged-out user gets a toast and the login screen, and no favorite request is
			// sent.
			if (mainApplication.getUser_2() == null) {
				ToastUtils.showToast(R.string.toast_login_error);
				ActivityUtile.startActivityCommon(LoginActivity.class);
			} else {
				// The current favoriteId picks the request. If it is empty, an add request goes
				// out with the user id, the literal "2", the doctor id and the hospital id.
				// Otherwise the stored id is deleted.
				if (TextUtils.isEmpty(favoriteId)) {
					dialog.show();
					user = mainApplication.getUser_2();
					addManager.setData(user.getYhid(), "2", "" + bean.getYsid(),
							bean.getYyid());
					addManager.doRequest();
				} else {
					dialog.show();
					deleteManager.setData(favoriteId);
					deleteManager.doRequest();
				}
			}
			break;
		case R.id.doc_order_lin:
			ActivityUtile.docScheme(bean, this);
			break;
		case R.id.doc_recommend_lin:// 推荐
			// Lazily built with this activity as listener, so a confirm in the dialog lands in
			// onConfirm.
			if (rDialog == null) {
				rDialog = DialogUtils.recommendDialog(this, bean.getYsxm()
                        + getResources().getString(R.string.hos_doc), bean.getQrcodeUrl(),this);
			}
			rDialog.show();
			break;
		case R.id.yswz_detail_one_layout:// 文章点击
			// The row index matches the position in essaydata that initEssay used to fill that
			// row.
			ActivityUtile.essayDetails(essaydata.get(0), this);
    			break;
		case R.id.yswz_detail_two_layout:
            ActivityUtile.essayDetails(essaydata.get(1), this);
            break;
		case R.id.yswz_detail_three_layout:
            ActivityUtile.essayDetails(essaydata.get(2), this);
            break;
		case R.id.yspj_layout:// 评价点击
			ActivityUtile.DocAccess(bean, favoriteId, this);
			break;
		// Reached for zhbd_btn, doc_consult_lin and yswz_layout, which all depend on the doctor's
		// did.
		default:// 绑定医生、咨询、文章 did不为0的时候才执行
			NeedDid(id);
			break;
		}
	}

	/**
	 * When did is 0, it only shows a toast: one message for the article list and another for
	 * binding or consulting.
	 */
	private void NeedDid(int id) {
		// did is copied from the info reply's DocInfo in onBack case 100, so it stays at the
		// intent's value until that reply arrives.
		if (bean.getDid() == 0) {
			if (id == R.id.yswz_layout) {// 文章
				ToastUtils.showToast("该医生没有发表过文章");
			} else {// 绑定医生、咨询
				ToastUtils.showToast("该医生未开通私人服务");
			}
		} else {
			switch (id) {
			// The bind button branches on docPatStatus. "1" shows a toast and opens
			// MydoctorActivity. "0" only shows a toast. Any other value, including empty, starts
			// DiseaseAfterActivity with doctorVo.
			case R.id.zhbd_btn:
				if (!TextUtils.isEmpty(bean.getDocPatStatus())
						&& bean.getDocPatStatus().equals("1")) {
					ToastUtils.showToast(R.string.doc_yswz_relation_sure);
					ActivityUtile.startActivityCommon(MydoctorActivity.class);
				} else if (!TextUtils.isEmpty(bean.getDocPatStatus())
						&& bean.getDocPatStatus().equals("0")) {
					ToastUtils.showToast(R.string.doc_yswz_relation);
				} else {
					ActivityUtile.startAddDoc(DiseaseAfterActivity.class, doctorVo);
				}
				break;
			case R.id.yswz_layout:// 文章点击
				ActivityUtile.DocEssay(bean, this);
				break;
			case R.id.doc_consult_lin://单纯去咨询页面
				ActivityUtile.DocConsult(bean, this);
				break;
			}
		}
	}

	/**
	 * Receives every reply from the five request managers, keyed by the what code. Codes 21 to 24
	 * belong to favorites, 25 to 28 to ratings and articles, 100 and 102 to doctor info, and 110
	 * is a network error.
	 */
	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		// Called for every reply, including the load chain, where the dialog was never shown.
		dialog.dismiss();
		switch (what) {
		case 21:// 取消收藏成功
			favoriteId = "";
			doc_collect_iv.setImageResource(R.drawable.uncollected);
			ToastUtils.showToast(R.string.collect_cancel_success);
			mainApplication.isCollectChange = true;
			break;
		case 22:// 取消收藏失败
			if (obj != null) {
				ToastUtils.showToast(((CollectDeleteData) obj).msg);
			} else {
				ToastUtils.showToast(R.string.toast_network_error);
			}
			break;
		case 23:// 收藏成功
			doc_collect_iv.setImageResource(R.drawable.collected);
			CollectAddData adddata = (CollectAddData) obj;
			// Stores the new favorite's id so the next click on the heart sends a delete for it.
			favoriteId = "" + adddata.obj.getId();
			ToastUtils.showToast(R.string.collect_success);
			mainApplication.isCollectChange = true;
			break;
		case 24:// 收藏失败
			if (obj != null) {
				ToastUtils.showToast(((CollectAddData) obj).msg);
			} else {
				ToastUtils.showToast(R.string.toast_network_error);
			}
			break;
		// Last step of the load chain: fills the rating rows and then calls showWait.
		case 25: // 获取评论列表成功
            UserRateData ratedata = (UserRateData) obj;
            initRate(ratedata.list);
            showWait();
			break;
		case 26: // 获取评论列表失败
			if (obj != null) {
				ToastUtils.showToast(((UserRateData) obj).msg);
			} else {
				ToastUtils.showToast(R.string.toast_network_error);
			}
			failuer();
			break;
		// Saves the list for row clicks, fills the rows, and only then requests ratings. A failure
		// here (28) stops the chain before ratings are fetched.
		case 27: // 获取文章列表成功
            EssayListData edata = (EssayListData) obj;
			essaydata = edata.data;
			initEssay(essaydata);
			accessmanager.doRequest();
			break;
		case 28: // 获取文章列表失败
			if (obj != null) {
				ToastUtils.showToast(((EssayListData) obj).msg);
			} else {
				ToastUtils.showToast(R.string.toast_network_error);
			}
			failuer();
			break;
		// Doctor-info success: takes the first YyghYyysVoV2 from the reply as the new bean and
		// copies did from DocInfo when it is present.
		case 100:
			doctorVo = ((YyghYsxxData) obj).info;
            DocInfo docinfo = doctorVo.getDocInfo();
            YyghYyysVoV2 beanV2=doctorVo.getYyysList().get(0);
            bean = beanV2;
            if(docinfo!=null){
				bean.setDid(docinfo.getDid());
			}
            // A non-null DocFavId marks the doctor as favorited and sets both favoriteId and the
            // heart icon. Otherwise both are reset.
            if (bean.getDocFavId()!=null &&
					(!TextUtils.isEmpty("" + bean.getDocFavId()))) {
				favoriteId = "" + bean.getDocFavId();
				doc_collect_iv.setImageResource(R.drawable.collected);
			} else {
				favoriteId = "";
				doc_collect_iv.setImageResource(R.drawable.uncollected);
			}
            if (!TextUtils.isEmpty((bean.getYstp()))) {
                BitmapMgr.loadSmallBitmap(doc_pic_iv, bean.getYstp(),
                        R.drawable.default_head_pat);
            }
            // The bind button is hidden only when docPatStatus is "1".
            if (!TextUtils.isEmpty(bean.getDocPatStatus()) && bean.getDocPatStatus().equals("1")) {
                findViewById(R.id.zhbd_btn).setVisibility(View.GONE);
            } else {
                findViewById(R.id.zhbd_btn).setVisibility(View.VISIBLE);
            }
            doc_name_tv.setText(bean.getYsxm());
            doc_zhicheng_tv.setText(bean.getYszc());
            hos_dept_tv.setText(bean.getYymc() + getResources().getString(R.string.test_sp)
                            + bean.getKsmc());
            doc_sc_tv.setText(bean.getGoodat());
            // Both follow-up requests are prepared from the new bean before the article request is
            // sent. The rating request is sent later, from case 27.
            essaymanager.setData(bean.getDid());
            accessmanager.setData(bean.getYyid(), bean.getDid(),
                    bean.getYsid().intValue());
            essaymanager.doRequest();
			break;
		case 102:
			ToastUtils.showToast(((YyghYsxxData) obj).msg);
			failuer();
			break;
		case 110:// 网络错误
			ToastUtils.showToast(R.string.toast_network_error);
			failuer();
			break;
		default:
			break;
		}
	}

	/**
	 * Called by the recommend dialog on confirm. It shares a link built from the fixed prefix plus
	 * the doctor's Ysid.
	 */
	@Override
	public void onConfirm(Object obj) {
		String url = "http://share.example/HTML/#/doctor/index1/"
				+ bean.getYsid();
		ActivityUtile.startShare("医生微站", url);
	}

	/**
	 * Cancelling the recommend dialog needs no action.
	 */
	@Override
	public void onCancel(Object obj) {

	}
}
