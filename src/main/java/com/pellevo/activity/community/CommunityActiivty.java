/*
 * Shows one forum board: a header with the board's picture, name, post count and pinned posts,
 * followed by a paged, pull-to-refresh list of posts loaded through CommunityPostManager. Network
 * results come back through onBack; a first page rebuilds the pinned header and replaces the list,
 * while later pages are appended. Taps open a post's detail screen, and the floating button opens
 * the new-post screen for a logged-in user. onActivityResult and onResume apply changes made on
 * those screens, including a post handed back through mainApplication.hosbbs.
 */
package com.pellevo.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.common.utile.NumberUtils;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.activity.account.LoginActivity;
import com.pellevo.adapter.CommunityAdapter;
import com.pellevo.appNet.manage.CommunityPostManager;
import com.pellevo.appNet.parameters.in.HosBbsForum;
import com.pellevo.appNet.parameters.in.HosBbsPostVo;
import com.pellevo.appNet.parameters.in.Paginator;
import com.pellevo.appNet.source.community.CommunityPostData;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.FloatingActionButton;
import com.pellevo.view.LoadMoreList;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区版块帖子列表
 * 
 */
public class CommunityActiivty extends ActionBarCommonrTitle implements LoadMoreList.OnRenovationBack, AdapterView.OnItemClickListener {

	/**
	 * Refreshing and reaching the end of this list call back into onRefresh and OnRenovationStart,
	 * because this activity is passed to setStart.
	 */
	private LoadMoreList listLv;
	// 当前版块帖子Adapter
	private CommunityAdapter adapter;
	// 当前版块管管理
	private CommunityPostManager communityPostManager;
	// 置顶帖list
	private List<HosBbsPostVo> stickList;
	// 置顶帖容器
	private LinearLayout stickLl;
	// 当前论坛对象
	private HosBbsForum bean;
	// 帖子数量
	private TextView details;
	// 分割线
	private View lineOne, lineTwo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setShowLoading(true);
		setContentView(R.layout.main_page_community);
		Intent it = getIntent();
		if (it == null)
			finish();
		else {
			// This local shadows the field; the field is assigned inside initHead, which must run
			// before OnItemClick or onActivityResult read it.
			HosBbsForum bean = (HosBbsForum) it.getSerializableExtra("bean");
			if (bean == null)
				finish();
			else {
				listLv = (LoadMoreList) findViewById(R.id.list_lv);
				listLv.setStart(this, (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout), true);
				// The header occupies list position 0, which is why onItemClick subtracts one from
				// the clicked position.
				listLv.addHeaderView(initHead(bean));
				adapter = new CommunityAdapter(this);
				listLv.setAdapter(adapter);
				showBack();
				setActionTtitle(bean.getForumName());
				communityPostManager = new CommunityPostManager(this);
				// The board's hosId and forumId identify which board's posts every later doRequest
				// or doNetRequest fetches.
				communityPostManager.setData(bean.getHosId(), bean.getForumId() + "");
				setReload();
				listLv.setOnItemClickListener(this);

				FloatingActionButton fabbutton = (FloatingActionButton) findViewById(R.id.fabbutton);
				fabbutton.setOnClickListener(this);
				listLv.setSuspendView(fabbutton);

			}
		}

	}

	@Override
	protected void OnItemClick(int id) {
		// Ids other than the floating button are pinned-post views, whose ids were set in setStick
		// to their index in stickList.
		switch (id) {
		case R.id.fabbutton:
			if (mainApplication.getUser_2() == null) {
				ToastUtils.showToast(R.string.toast_login_error);
				ActivityUtile.startActivityCommon(LoginActivity.class);
			} else {
				// 发起帖
				// Request code 102 is the one onActivityResult handles to add the new post.
				activityForResult(bean, CommunityAddPostActiivty.class, 102);
			}

			break;
		default:
			// 置顶帖跳转
			HosBbsPostVo postBean = stickList.get(id);
			// Request code 100 is not handled in onActivityResult; reply changes come back through
			// mainApplication.hosbbs in onResume instead.
			activityForResult(postBean, CommunityPostActiivty.class, 100);
			break;
		}
	}

	/**
	 * listView的头
	 * 
	 * @param bean
	 *            论坛对象
	 */
	private View initHead(HosBbsForum bean) {
		// Stores the board so that the floating-button handler and onActivityResult can use it
		// later.
		this.bean = bean;
		View headView = LayoutInflater.from(this).inflate(R.layout.community_head, null);
		ImageView imageIV = (ImageView) headView.findViewById(R.id.community_head_iv);
		TextView nameTv = (TextView) headView.findViewById(R.id.community_name_tv);
		details = (TextView) headView.findViewById(R.id.community_details_tv);
		TextView manager = (TextView) headView.findViewById(R.id.community_manager_tv);
		stickLl = (LinearLayout) headView.findViewById(R.id.community_stick_ll);

		lineOne = headView.findViewById(R.id.community_hend_line_one);
		lineTwo = headView.findViewById(R.id.community_hend_line_two);

		BitmapMgr.loadSmallBitmap(imageIV, bean.getForumPic(), 0);
		nameTv.setText(bean.getForumName());
		details.setText(NumberUtils.getIntegerDefault(bean.getPostCount(), 0));
		// The manager label is filled with an empty string argument.
		manager.setText(getString(R.string.community_manager, ""));
		return headView;
	}

	/**
	 * 加载数据
	 */
	@Override
	public void setReload() {
		communityPostManager.doRequest();
	}

	/**
	 * 设置置顶帖
	 * 
	 */
	private void setStick(List<HosBbsPostVo> postList) {
		// A null list leaves the pinned header and both dividers as they were.
		if (postList != null) {
			View stickLine = null;
			stickList = new ArrayList<HosBbsPostVo>();
			stickLl.removeAllViews();
			// The loop walks backwards so that postList.remove(i) shifts only entries that were
			// already visited. For example, with [A(Y), B, C(Y)], C gets id 0 and A gets id 1, the
			// header shows C and then A, and postList is left as [B].
			for (int i = postList.size() - 1; i >= 0; i--) {
				HosBbsPostVo hosBbsPostVo = postList.get(i);
				if ("Y".equals(hosBbsPostVo.getIsGlobalTop())) {
					View stickView = LayoutInflater.from(this).inflate(R.layout.community_stick, null);
					TextView stickTitleTv = (TextView) stickView.findViewById(R.id.stick_title_tv);
					stickLine = stickView.findViewById(R.id.stick_line_view);
					stickTitleTv.setText(hosBbsPostVo.getPostTitle());
					// The id is taken before the add, so it equals this post's index in stickList;
					// OnItemClick relies on that.
					stickView.setId(stickList.size());
					stickView.setOnClickListener(this);
					stickLl.addView(stickView);
					stickList.add(hosBbsPostVo);
					// Pinned posts are removed from the caller's list, so the adapter only
					// receives the unpinned posts.
					postList.remove(i);
				}
			}
			// stickLine points to the divider of the last pinned view added, which is the bottom
			// row, so only that divider is hidden.
			if (stickLine != null)
				stickLine.setVisibility(View.GONE);
			lineTwo.setVisibility(postList.size() == 0 ? View.GONE : View.VISIBLE);
			lineOne.setVisibility(stickList.size() == 0 ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * 拿到网络数据回调
	 */
	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case 5:// 拿到刷新数据
			listLv.OnRenovationComplete();
			CommunityPostData postData = (CommunityPostData) obj;
			List<HosBbsPostVo> postList = postData.list;
			Paginator paginator = postData.paginator;
			// Only a first page rebuilds the pinned header, because setStick clears stickList and
			// stickLl each time it runs.
			if (paginator.isFirstPage()) {
				setStick(postList);
				adapter.setData(postList);
			} else
				adapter.addData(postList);
			// Load-more stays enabled only while the paginator reports another page.
			listLv.setisLoadMore(paginator.isHasNextPage());
			showWait();
			break;
		case 6:// 刷新网络数据失败
			listLv.OnRenovationComplete();
			// This runs on failure before the error is shown and the failure state is entered.
			communityPostManager.onRestPage();
			if (obj != null)
				ToastUtils.showToast(((CommunityPostData) obj).msg);
			failuer();
			break;
		default:
			break;
		}
		// A null result object shows the network-error toast for every what value, including
		// values the switch ignores.
		if (obj == null)
			ToastUtils.showToast(R.string.toast_network_error);

	}

	/**
	 * 加载更多
	 */
	@Override
	public void OnRenovationStart() {
		// Load-more uses doNetRequest, while onRefresh and setReload use doRequest.
		communityPostManager.doNetRequest();
	}

	/**
	 * 列表条目点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		if (adapter.messages.size() == 0)
			return;
		// Subtracts one for the header row; a click on the header (position 0) or past the data is
		// ignored.
		int index = arg2 - 1;
		if (index < 0 || index > adapter.messages.size() - 1)
			return;
		HosBbsPostVo postBean = adapter.messages.get(index);
		// The post's count is raised locally and pushed to mainApplication and the adapter before
		// the detail screen opens.
		postBean.setPostCount(postBean.getPostCount() + 1);
		mainApplication.changeCommunity(postBean);
		adapter.changeBean(postBean);
		activityForResult(postBean, CommunityPostActiivty.class, 100);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the add-post result is handled. CommunityAddPostActiivty returns the new post under
		// "bean", and that post is added to the list while the board's post count goes up by one.
		if (data != null && requestCode == 102) {
			HosBbsPostVo hosBbsPostVo = (HosBbsPostVo) data.getSerializableExtra("bean");
			adapter.addDataBean(hosBbsPostVo);
			bean.setPostCount(bean.getPostCount() + 1);
			details.setText(NumberUtils.getIntegerDefault(bean.getPostCount(), 0));
		}
	}

	@Override
	public void onRefresh() {
		communityPostManager.doRequest();
	}

	/**
	 * 回调页面
	 * 
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// mainApplication.hosbbs is set by the post detail screen after a reply. It is applied
		// once to the adapter and then cleared, so the update is not repeated on a later resume.
		if (mainApplication.hosbbs != null && adapter != null) {
			adapter.changeBean(mainApplication.hosbbs);
			mainApplication.changeCommunity(mainApplication.hosbbs);
			mainApplication.hosbbs = null;
		}
	}
}
