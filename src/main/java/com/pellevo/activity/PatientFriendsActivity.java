/*
 * Shows a doctor's patient-friends board. A header shows the doctor from the "bean" extra, the
 * board's counters and up to five recent member avatars, and a paged list of posts follows below
 * it. onCreate finishes at once if the extra is missing; otherwise it wires the views and gives
 * the manager the doctor's ids. onBack then replaces the list on the first page and appends later
 * pages. onResume reads two values that other screens leave on mainApplication: a flag that forces
 * a reload after a post is added, and a post whose reply count is copied into the list. The
 * floating button opens PatientFriendsAddActivity with the fid taken from the first page.
 */
package com.pellevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.common.utile.ToastUtils;
import com.pellevo.action.ActionBarTile;
import com.pellevo.adapter.PatientFriendsAdapter;
import com.pellevo.appNet.manage.PatientFriendsListDataManager;
import com.pellevo.appNet.parameters.in.BasePushResult;
import com.pellevo.appNet.parameters.in.DocPatPostVo;
import com.pellevo.appNet.parameters.in.YyghYyysVoV2;
import com.pellevo.appNet.source.patfriend.PatientFriendsListData;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.NotificationManage;
import com.pellevo.view.FloatingActionButton;
import com.pellevo.view.LoadMoreList;
import com.pellevo.view.RoundImageView;

public class PatientFriendsActivity extends ActionBarTile implements
		View.OnClickListener, LoadMoreList.OnRenovationBack {
	private TextView title_btn_left, title_txt, number_num, title_num,
			patient_friends_name, essence_num;
	/**
	 * last_join and last_join_layout are parallel arrays of five header slots, filled by the same
	 * index in onBack.
	 */
	private RoundImageView patient_friends_pic, last_join[] = new RoundImageView[5];
	private RelativeLayout last_join_layout[] = new RelativeLayout[5];
	private LoadMoreList patient_title_listView;
	private PatientFriendsListDataManager manager;
	private PatientFriendsAdapter pfAdapter = null;
	private YyghYyysVoV2 bean;
	/**
	 * fid stays null until the first page arrives, and the floating button passes it on as it is.
	 */
	private String fid;
	private FloatingActionButton mFab;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patient_friends);
		Intent it = getIntent();
		// Without an intent or a "bean" extra the activity closes at once, because every later
		// step reads bean.
		if (it == null) {
			this.finish();
		} else {
			bean = (YyghYyysVoV2) it.getSerializableExtra("bean");
			if (bean == null) {
				this.finish();
			} else {
				// Order matters: initData creates manager, findView needs bean, initListener needs
				// mFab and the list built by findView, and setData passes the doctor's ids before
				// setReload resets the page.
				initData();
				findView();
				initTitleView();
				initListener();
				manager.setData(bean.getDid(), bean.getYyid());
				setReload();
				// Clears the notification filed under newReply2Id as the board opens.
				NotificationManage.cancleNofication(this, "", BasePushResult.newReply2Id);
			}		
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		//是否更新列表
		if(mainApplication.isPatientFriendListIsChange()){
			manager.resetPage();
			mainApplication.setPatientFriendListIsChange(false);
		}
		//判断是否更新点击进入帖子的回复数
		if (mainApplication.docPatPostVo != null) {
			changeData();
		}
	}

	/**
	 * 更新点击进入的帖子的回复数
	 */
	private void changeData() {
		// Compares post ids as strings and copies the reply count into the first matching row; the
		// shared value is cleared afterwards even when no row matched.
		DocPatPostVo pat = mainApplication.docPatPostVo;
		if (pat != null) {
			for (int i = 0; i < pfAdapter.mList.size(); i++) {
				DocPatPostVo patVo = pfAdapter.mList.get(i);
				if (String.valueOf(pat.getPostId()).equals(String.valueOf(patVo.getPostId()))) {
					pfAdapter.mList.get(i).setReplyCount(pat.getReplyCount());
					break;
				}
			}
		}
		pfAdapter.notifyDataSetChanged();
		mainApplication.docPatPostVo = null;
	}

	// initData
	private void initData() {
		manager = new PatientFriendsListDataManager(this);
	}

	private void findView() {
		mFab = (FloatingActionButton)findViewById(R.id.fabbutton);
		patient_title_listView = (LoadMoreList) findViewById(R.id.list_lv);
		// The header is inflated against the list without being attached, then added as a header
		// view, so it occupies list position 0.
		View headView = getLayoutInflater().inflate(
				R.layout.patient_friends_headview, patient_title_listView,
				false);
		patient_title_listView.addHeaderView(headView);
		patient_friends_pic = (RoundImageView) headView.findViewById(R.id.patient_friends_pic);
		patient_friends_name = (TextView) headView.findViewById(R.id.patient_friends_name);
		number_num = (TextView) headView.findViewById(R.id.number_num);
		title_num = (TextView) headView.findViewById(R.id.title_num);
		essence_num = (TextView) headView.findViewById(R.id.essence_num);
		
		last_join[0] = (RoundImageView) headView.findViewById(R.id.last_join_one);
		last_join[1] = (RoundImageView) headView.findViewById(R.id.last_join_two);
		last_join[2] = (RoundImageView) headView.findViewById(R.id.last_join_three);
		last_join[3] = (RoundImageView) headView.findViewById(R.id.last_join_four);
		last_join[4] = (RoundImageView) headView.findViewById(R.id.last_join_five);
		
		last_join_layout[0] = (RelativeLayout) headView.findViewById(R.id.last_join_one_layout);
		last_join_layout[1] = (RelativeLayout) headView.findViewById(R.id.last_join_two_layout);
		last_join_layout[2] = (RelativeLayout) headView.findViewById(R.id.last_join_three_layout);
		last_join_layout[3] = (RelativeLayout) headView.findViewById(R.id.last_join_four_layout);
		last_join_layout[4] = (RelativeLayout) headView.findViewById(R.id.last_join_five_layout);
		
		title_btn_left = (TextView) headView.findViewById(R.id.title_btn_left);
		title_txt = (TextView) headView.findViewById(R.id.title_txt);
		// The header carries its own back button and title; the title is hidden, and the back
		// button is handled in onClick.
		title_txt.setVisibility(View.INVISIBLE);
		title_btn_left.setOnClickListener(this);
		
		BitmapMgr.loadSmallBitmap(patient_friends_pic, bean.getYstp(), R.drawable.default_head_pat);
		patient_friends_name.setText(bean.getYsxm() + "医生患友会");
		
		// The adapter is created here but is attached to the list only in onBack, after data
		// arrives.
		pfAdapter = new PatientFriendsAdapter(this);
		//设置加载更多
		patient_title_listView.setStart(this, (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout), true);
	}

	// listener
	protected void initListener() {
		//悬浮按钮
		patient_title_listView.setSuspendView(mFab);
		mFab.setOnClickListener(this);
		
		patient_title_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Position 0 is the header, so list positions are shifted by one; for example,
				// tapping position 3 opens pfAdapter.mList.get(2).
				if (arg2 < 1) {
					return;
				}
				DocPatPostVo docPatPostVo = pfAdapter.mList.get(arg2 - 1);
				Bundle bundle = new Bundle();
				bundle.putSerializable("DocPatPostVo", docPatPostVo);
				ActivityUtile.startActivityCommon(PatientFriendsDetailActivity.class, bundle);
			}
			
		});
		
	}


	private void initTitleView() {
		setActionVisibility(View.GONE);
		setActionVisibilityTwo(View.GONE);
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		switch (what) {
			case 100 :
				PatientFriendsListData listdata = (PatientFriendsListData) obj;
				// First page: the rows are replaced and every header field is refreshed; each
				// avatar slot is shown only if that many recent members came back, so 3 members
				// leave slots 0–2 visible and slots 3–4 gone.
				if(manager.isFirstPage()){
					pfAdapter.setList(listdata.list);
					fid = listdata.docPatFriend.getFid();
					number_num.setText(listdata.docPatFriend.getMemCount()+"");
					title_num.setText(listdata.docPatFriend.getPostCount()+"");
					essence_num.setText(listdata.docPatFriend.getEssPostCount()+"");
					for (int i = 0; i < last_join.length; i++) {
						int num = listdata.docPatient.size();
						if (i < num) {
							last_join_layout[i].setVisibility(View.VISIBLE);
							BitmapMgr.loadSmallBitmap(last_join[i], listdata.docPatient.get(i).getFaceUrl(), R.drawable.default_head_pat);
						} else {
							last_join_layout[i].setVisibility(View.GONE);
						}
					}
					// An empty first page turns load-more off, but the isNextPage check below then
					// sets it again from the manager for every page.
					if(listdata.list.size() == 0)
						patient_title_listView.setisLoadMore(false);
					else
						patient_title_listView.setisLoadMore(true);
				}else{
					pfAdapter.appendToList(listdata.list);
				}
				// The adapter is set again for every page, the first as well as the appended ones.
				patient_title_listView.setAdapter(pfAdapter);
				if (!manager.isNextPage()) {// 加载完成无需上拉
					patient_title_listView.setisLoadMore(false);
				} else {
					patient_title_listView.setisLoadMore(true);
				}
				// After a later page is appended, the selection moves to position getCount(), the
				// end of the list.
				if(!manager.isFirstPage()){
					patient_title_listView.setSelection(pfAdapter.getCount());
				}
				showWait();
				break;
			// Both failure codes call nextPageBack and then failuer; 102 shows the server's msg
			// and 110 a generic network message.
			case 102:
				ToastUtils.showToast(((PatientFriendsListData) obj).msg);// 错误处理
				manager.nextPageBack();
				failuer();
				break;
			case 110 :
				ToastUtils.showToast(R.string.toast_network_error);// 错误处理
				manager.nextPageBack();
				failuer();
				break;
			default :
				break;
		}
		// Called for all codes, including ones the switch ignores.
		patient_title_listView.OnRenovationComplete();
	}

	@Override
	protected void setReload() {
		manager.resetPage();
	}

	@Override
	public void onClick(View arg0) {
		int id = arg0.getId();
		switch (id) {
			case R.id.title_btn_left :
				this.finish();
				break;
			//悬浮按钮
			case R.id.fabbutton:
				Bundle bundle = new Bundle();
				bundle.putString("fid", fid);
				ActivityUtile.startActivityCommon(PatientFriendsAddActivity.class, bundle);
				break;
			default :
				break;
		}
	}

	@Override
	public void onRefresh() {
		manager.resetPage();
	}

	@Override
	public void OnRenovationStart() {
		manager.nextPage();
	}

}
