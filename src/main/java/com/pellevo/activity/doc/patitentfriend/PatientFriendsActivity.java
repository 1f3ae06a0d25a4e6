/*
 * Shows a doctor's patient-group page: a header with the doctor's picture, the group's counters
 * and up to five recent members' avatars, above a paged list of posts. onCreate builds the
 * manager, views and listeners, passes the doctor and hospital ids, and loads the first page.
 * onBack handles code 100 as a page, 102 as a server error and 110 as a network error. onResume
 * reads two values on mainApplication: a change flag set by PatientFriendsAddActivity triggers a
 * full reload, and a stored docPatPostVo updates one post's reply count in place. The floating
 * button opens the add screen with the group's fid, which comes from the first page.
 */
package com.pellevo.activity.doc.patitentfriend;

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
		android.view.View.OnClickListener,
		LoadMoreList.OnRenovationBack {
	private LoadMoreList patient_title_listView;
	private TextView patient_friends_name;
	private RoundImageView patient_friends_pic;
	private TextView number_num;
	private TextView title_num;
	private TextView essence_num;
	/**
	 * Stays null until a first page arrives. PatientFriendsAddActivity finishes at once when it
	 * receives an empty fid, so the floating button has no effect before then.
	 */
	private String fid;
	private TextView title_txt;
	private TextView title_btn_left;
	/**
	 * The five slots match the five header avatar ids. The loop in onBack uses this length, so
	 * both arrays must stay the same size.
	 */
	private RoundImageView[] last_join = new RoundImageView[5];
	private RelativeLayout[] last_join_layout = new RelativeLayout[5];
	private PatientFriendsAdapter pfAdapter = null;
	private PatientFriendsListDataManager manager;
	private FloatingActionButton mFab;
	private YyghYyysVoV2 bean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setShowLoading(true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patient_friends);
		Intent intent = getIntent();
		if (intent == null) {
			finish();
		} else {
			bean = (YyghYyysVoV2) intent.getSerializableExtra("bean");
			if (bean == null) {
				finish();
			} else {
				// initListener must follow findView, because it uses mFab, the list and pfAdapter,
				// which findView creates.
				initData();
				findView();
				initTitleView();
				initListener();
				manager.setData(bean.getDid(), bean.getYyid());
				setReload();
				// Cancels the notification registered under BasePushResult.newReply2Id with an
				// empty tag.
				NotificationManage.cancleNofication(this, "",
						BasePushResult.newReply2Id);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared right after resetPage, so one change triggers only one reload.
		if (mainApplication.isPatientFriendListIsChange()) {
			manager.resetPage();
			mainApplication.setPatientFriendListIsChange(false);
		}
		if (mainApplication.docPatPostVo != null) {
			changeData();
		}
	}

	/**
	 * Copies the reply count of the stored post onto the matching list entry. Ids are compared
	 * through string concatenation, so 42 and 42 both become "42" and match. Only the first match
	 * is updated. Clearing mainApplication.docPatPostVo afterwards keeps a later onResume from
	 * applying it again.
	 */
	private void changeData() {
		DocPatPostVo pat = mainApplication.docPatPostVo;
		if (pat != null) {
			for (int i = 0; i < pfAdapter.mList.size(); i++) {
				DocPatPostVo patVo = pfAdapter.mList.get(i);
				if (("" + pat.getPostId()).equals(""
						+ patVo.getPostId())) {
					pfAdapter.mList.get(i).setReplyCount(
							pat.getReplyCount());
					break;
				}
			}
		}
		pfAdapter.notifyDataSetChanged();
		mainApplication.docPatPostVo = null;
	}

	private void initData() {
		manager = new PatientFriendsListDataManager(this);
	}

	private void findView() {
		mFab = (FloatingActionButton) findViewById(R.id.fabbutton);
		patient_title_listView = (LoadMoreList) findViewById(R.id.list_lv);
		
		// The list is passed as parent with attachToRoot false, so the header gets list layout
		// params without being attached twice. addHeaderView then shifts every post's list
		// position by one.
		View headView = getLayoutInflater().inflate(
				R.layout.patient_friends_headview, patient_title_listView,
				false);
		patient_title_listView.addHeaderView(headView);
		patient_friends_pic = (RoundImageView) headView
				.findViewById(R.id.patient_friends_pic);
		patient_friends_name = (TextView) headView
				.findViewById(R.id.patient_friends_name);
		number_num = (TextView) headView.findViewById(R.id.number_num);
		title_num = (TextView) headView.findViewById(R.id.title_num);
		essence_num = (TextView) headView.findViewById(R.id.essence_num);
		last_join[0] = (RoundImageView) headView
				.findViewById(R.id.last_join_one);
		last_join[1] = (RoundImageView) headView
				.findViewById(R.id.last_join_two);
		last_join[2] = (RoundImageView) headView
				.findViewById(R.id.last_join_three);
		last_join[3] = (RoundImageView) headView
				.findViewById(R.id.last_join_four);
		last_join[4] = (RoundImageView) headView
				.findViewById(R.id.last_join_five);
		last_join_layout[0] = (RelativeLayout) headView
				.findViewById(R.id.last_join_one_layout);
		last_join_layout[1] = (RelativeLayout) headView
				.findViewById(R.id.last_join_two_layout);
		last_join_layout[2] = (RelativeLayout) headView
				.findViewById(R.id.last_join_three_layout);
		last_join_layout[3] = (RelativeLayout) headView
				.findViewById(R.id.last_join_four_layout);
		last_join_layout[4] = (RelativeLayout) headView
				.findViewById(R.id.last_join_five_layout);
		title_btn_left = (TextView) headView.findViewById(R.id.title_btn_left);
		title_txt = (TextView) headView.findViewById(R.id.title_txt);
		// The header carries its own back button. Clicking it reaches onClick and finishes the
		// activity.
		title_txt.setVisibility(View.INVISIBLE);
		title_btn_left.setOnClickListener(this);

		BitmapMgr.loadSmallBitmap(patient_friends_pic, bean.getYstp(),
				R.drawable.default_head_pat);
		// The doctor's name is followed by a fixed suffix.
		patient_friends_name.setText(bean.getYsxm() + "医生患友会");
		// The adapter is created here but attached to the list only in onBack.
		pfAdapter = new PatientFriendsAdapter(this);
		patient_title_listView.setStart(this, (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout), true);
	}

	protected void initListener() {
		patient_title_listView.setSuspendView(mFab);
		mFab.setOnClickListener(this);
		patient_title_listView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// position 0 is the header view
						if (position < 1 || position > pfAdapter.mList.size()) {
							return;
						}
						// Subtracting one undoes the header offset, so list position 1 maps to
						// mList index 0.
						DocPatPostVo docPatPostVo = pfAdapter.mList
								.get(position - 1);
						Bundle bundle = new Bundle();
						bundle.putSerializable("DocPatPostVo", docPatPostVo);
						ActivityUtile
								.startActivityCommon(
										PatientFriendsDetailActivity.class,
										bundle);
					}
				});
	}

	private void initTitleView() {
		// Hides both action-bar action items.
		setActionVisibility(View.GONE);
		setActionVisibilityTwo(View.GONE);
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case 100:
			PatientFriendsListData listdata = (PatientFriendsListData) obj;
			// Unlike UserAccessActivity, the first-page test here asks the manager rather than the
			// response.
			if (!manager.isFirstPage()) {
				pfAdapter.appendToList(listdata.list);
			} else {
				pfAdapter.setList(listdata.list);
				// Only the first page refreshes the header: fid, the member, post and essence
				// counts, and the recent-member avatars.
				fid = listdata.docPatFriend.getFid();
				number_num.setText("" + listdata.docPatFriend.getMemCount());
				title_num.setText("" + listdata.docPatFriend.getPostCount());
				essence_num.setText("" + listdata.docPatFriend.getEssPostCount());
				// Slot i is shown with an avatar when i is below docPatient.size(). For example,
				// three members show slots 0 to 2 and hide slots 3 and 4.
				for (int i = 0; i < last_join.length; i++) {
					int num = listdata.docPatient.size();
					if (i < num) {
						last_join_layout[i].setVisibility(View.VISIBLE);
						BitmapMgr.loadSmallBitmap(last_join[i], listdata.docPatient
								.get(i).getFaceUrl(),
								R.drawable.default_head_pat);
					} else {
						last_join_layout[i].setVisibility(View.GONE);
					}
				}
				if (listdata.list.size()==0) {
					patient_title_listView.setisLoadMore(false);
				}else {
					patient_title_listView.setisLoadMore(true);
				}
			}
			// The adapter is reattached after every successful page, not only the first.
			patient_title_listView.setAdapter(pfAdapter);
			if (!manager.isNextPage()) {
				patient_title_listView.setisLoadMore(false);
			} else {
				patient_title_listView.setisLoadMore(true);
			}
			// After a later page the list jumps to position getCount(). For example, with 20 posts
			// this is position 20, which is the last post once the header is counted.
			if (!manager.isFirstPage()) {
				patient_title_listView.setSelection(pfAdapter.getCount());
			} 
			showWait();
			break;
		case 102:
			listdata = (PatientFriendsListData) obj;
			ToastUtils.showToast(listdata.msg);
			manager.nextPageBack();
			failuer();
			break;
		case 110:
			ToastUtils.showToast(R.string.toast_network_error);
			manager.nextPageBack();
			failuer();
			break;
		}
		// Runs for every code, including unhandled ones, so the list always leaves its refresh or
		// load state.
		patient_title_listView.OnRenovationComplete();
	}

	@Override
	protected void setReload() {
		manager.resetPage();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_btn_left:
			finish();
			break;
		case R.id.fabbutton:
			Bundle bundle = new Bundle();
			// fid comes from the first loaded page and is null before that.
			bundle.putString("fid", fid);
			ActivityUtile.startActivityCommon(
					PatientFriendsAddActivity.class, bundle);
			break;
		default:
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
