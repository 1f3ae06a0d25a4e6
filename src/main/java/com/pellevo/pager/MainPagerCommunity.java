/*
 * Community tab with a header of up to four forum entries and a list of posts with pull refresh
 * and load more. The view is first filled from DataSave caches under "home_forum" and "com_hot",
 * and either cache being non-empty hides the loading state. A forum request follows. Its success
 * (what 1) updates the header, caches the forums and then requests posts. A first page of posts
 * (what 5) replaces the list, caches it and calls MainActivity.setHomeHot; later pages are
 * appended. Failures (2, 6) end the refresh and toast the server message, or toast a network error
 * when obj is null.
 */
package com.pellevo.pager;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.common.utile.DataSave;
import com.common.utile.ToastUtils;
import com.pellevo.activity.MainActivity;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.activity.community.CommunityPostActiivty;
import com.pellevo.adapter.CommunityAdapter;
import com.pellevo.appNet.manage.CommunityListManager;
import com.pellevo.appNet.manage.CommunityPostManager;
import com.pellevo.appNet.parameters.in.HosBbsForum;
import com.pellevo.appNet.parameters.in.HosBbsPostVo;
import com.pellevo.appNet.parameters.in.HospitalListResult;
import com.pellevo.appNet.parameters.in.Paginator;
import com.pellevo.appNet.source.community.CommunityListData;
import com.pellevo.appNet.source.community.CommunityPostData;
import com.pellevo.pager.base.BasePager;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.LoadMoreList;

import java.util.ArrayList;
import java.util.List;

/**
 * 微社区Pager
 */
public class MainPagerCommunity extends BasePager implements View.OnClickListener, LoadMoreList.OnRenovationBack, AdapterView.OnItemClickListener{

	private CommunityListManager communityListManager;
	private CommunityPostManager communityPostManager;
	private List<HosBbsForum> list;
	
	private LoadMoreList listLv;
	private CommunityAdapter adapter;
	/**
	 * Header slot ids in display order; views keeps the found slots in the same order, so slot i
	 * shows forum i.
	 */
	private ArrayList<Integer> layout = new ArrayList<Integer>();
	private ArrayList<View> views=new ArrayList<View>();
	private HospitalListResult hosbean;
	/**
	 * The hospital is read once here; if it is null, neither manager gets a hospital id.
	 */
	public MainPagerCommunity(BaseActivity activity) {
		super(activity);
		setShowLoading(true);
		hosbean = mainApplication.getHos();
	}

	@Override
	public View onCreateView() {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.main_page_community, null);
		listLv = (LoadMoreList) view.findViewById(R.id.list_lv);
		// The header is added before setAdapter, as ListView requires on older Android versions.
		listLv.addHeaderView(initHead());
		
		adapter = new CommunityAdapter(activity);
		listLv.setAdapter(adapter);
		communityListManager = new CommunityListManager(this);
		communityPostManager =new CommunityPostManager(this);
		if(hosbean != null){
			communityListManager.setData(hosbean.getYyid());
			communityPostManager.setData(hosbean.getYyid());
		}
		listLv.setStart(this, (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout), true);
		listLv.setOnItemClickListener(this);
		view.findViewById(R.id.fabbutton).setVisibility(View.GONE);
		adapter.setData(getHomeHot());
		list =getHosBbsForum();
		resetHead(list);
		setReload();
		return view;
	}
	
	private View initHead(){
		layout.add(R.id.main_community_one);
		layout.add(R.id.main_community_two);
		layout.add(R.id.main_community_three);
		layout.add(R.id.main_community_four);
		
		View headView = LayoutInflater.from(activity).inflate(R.layout.main_page_community_head, null);
		headView.findViewById(R.id.main_community_more_tv).setOnClickListener(this);
		// each forum entry gets its index as id, used in onClick
		for(int i=0;i<layout.size();i++){
			View view = headView.findViewById(layout.get(i));
			view.setId(i);
			view.setOnClickListener(this);
			views.add(view);
		}
		return headView;
	}
	
	
	/**
	 * With 2 forums, slots 0 and 1 are shown and slots 2 and 3 made INVISIBLE, so the layout keeps
	 * its space. On a null or empty list all slots hide and this.list is left unchanged.
	 */
	private void resetHead(List<HosBbsForum> list){
		if(list == null || list.size() == 0){
			for(int i=0;i<views.size();i++){
				View view = views.get(i);
				view.setVisibility(View.INVISIBLE);
			}
			return;
		}
		this.list = list;
		for(int i=0;i<views.size();i++){
			View view = views.get(i);
			if(i>list.size()-1){
				view.setVisibility(View.INVISIBLE);
				continue;
			}
			view.setVisibility(View.VISIBLE);
			HosBbsForum bean = list.get(i);
			ImageView iamgeIv = (ImageView) view.findViewById(R.id.homepage_item_img);
			TextView nameTv = (TextView)view.findViewById(R.id.homepage_item_text);
			BitmapMgr.loadSmallBitmap(iamgeIv,
					bean.getForumPic(), 0);
			nameTv.setText(bean.getForumName());
			
		}
	}
	
	@Override
	public void onClick(View v) {
		int id  = v.getId();
		switch (id) {
		case R.id.main_community_more_tv:
			ActivityUtile.startPlate(list, activity);
			break;

		default:
			// Only visible slots receive clicks, and resetHead makes visible only those with an
			// index below list.size().
			HosBbsForum bean = list.get(id);
			ActivityUtile.communityDetails(bean,activity);
			break;
		}
	}

	@Override
	public void onBack(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		case 1:
			CommunityListData data = (CommunityListData) obj;
			list =data.list;
			resetHead(list);
			setShowLoading(false);
			// Posts are requested only after the forum list succeeds, so pull refresh reloads both
			// in order.
			communityPostManager.doRequest();
			setHosBbsForum(list);
			break;
		case 2:
			failuer();
			if(obj != null){
				ToastUtils.showToast(((CommunityListData)obj).msg);
			}
			listLv.OnRenovationComplete();
			break;
		case 5:
			listLv.OnRenovationComplete();
			CommunityPostData postData =(CommunityPostData) obj;
			List<HosBbsPostVo> postList = postData.list;
			Paginator paginator = postData.paginator;
			if(paginator.isFirstPage()){
				setHomeHot(postList);

				((MainActivity) activity).setHomeHot();
				adapter.setData(postList);
			}else {
				adapter.addData(postList);
			}
			// Load more stays enabled only while the paginator reports a next page.
			listLv.setisLoadMore(paginator.isHasNextPage());
			break;
		case 6:
			listLv.OnRenovationComplete();
			communityPostManager.onRestPage();
			if(obj != null){
				ToastUtils.showToast(((CommunityPostData)obj).msg);
			}
			break;
		default:
			break;
		}
		// This runs after every case, so a failure with a null obj also gets the network error
		// toast.
		if(obj == null){
			ToastUtils.showToast(R.string.toast_network_error);
		}
	}
	@Override
	public void setReload() {
		communityListManager.doRequest();
	}
	@Override
	public void OnRenovationStart() {
		// Triggered by LoadMoreList when it needs the next page of posts.
		communityPostManager.doNetRequest();
	}
	@Override
	public void onRefresh() {
		setReload();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		if(adapter.messages.size() == 0 ){
			return;
		}
		// position 0 is the header view
		if(arg2 == 0){
			return;
		}
		// Header offset: a tap at position 3 opens messages.get(2).
		int index = arg2 - 1;
		if(index > adapter.messages.size()-1){
			return;
		}
		HosBbsPostVo  postBean=adapter.messages.get(index);
		// The view count is raised locally and passed to mainApplication before the detail screen
		// opens with request code 100.
		postBean.setPostCount(postBean.getPostCount()+1);
		mainApplication.changeCommunity(postBean);
		activity.activityForResult(postBean, CommunityPostActiivty.class, 100);
	}
	
	public void setHosBbsForum(List<HosBbsForum> adList) {
		DataSave.saveObjToData(adList , "home_forum");
	}

	@SuppressWarnings("unchecked")
	public List<HosBbsForum> getHosBbsForum() {
		List<HosBbsForum> adList = (List<HosBbsForum>) DataSave
				.getObjectFromData("home_forum");
		
		if (adList == null) {
			adList = new ArrayList<HosBbsForum>();
		}
		
		if (adList.size() > 0) {
			setShowLoading(false);
		}
		return adList;
	}
	
	public void setHomeHot(List<HosBbsPostVo> adList) {
		DataSave.saveObjToData(adList , "com_hot");
	}

	@SuppressWarnings("unchecked")
	public List<HosBbsPostVo> getHomeHot() {
		List<HosBbsPostVo> adList = (List<HosBbsPostVo>) DataSave
				.getObjectFromData("com_hot");
		
		if (adList == null) {
			adList = new ArrayList<HosBbsPostVo>();
		}
		
		if (adList.size() > 0) {
			setShowLoading(false);
		}
		return adList;
	}

	@Override
	public void lodingData() {
		// adapter is null until onCreateView has run. Loaded pages stay; only their counts are
		// refreshed from the cache.
		if(adapter!=null){
			if(adapter.messages.isEmpty()){
				adapter.setData(getHomeHot());
				return;
			}
			// Each cached post is matched to shown posts by equal postId, and its reply and view
			// counts are copied over.
			for (HosBbsPostVo c : getHomeHot())
				for (HosBbsPostVo m : adapter.messages)
					if (c.getPostId().equals(m.getPostId())) {
						m.setReplyCount(c.getReplyCount());
						m.setPostCount(c.getPostCount());
					}
			adapter.notifyDataSetChanged();
		}
	}
}
