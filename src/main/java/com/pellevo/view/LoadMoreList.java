/*
 * ListView that asks its OnRenovationBack for more data when scrolling reaches the last row,
 * showing footer_loading_small meanwhile, and passes SwipeRefreshLayout pull-to-refresh to the
 * same listener. An optional FloatingActionButton is told on each scroll whether the list moved up
 * or down. The caller turns paging on with setisLoadMore and must call OnRenovationComplete after
 * each load, since that removes the footer and clears hasFootView so the next load can start.
 */
package com.pellevo.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

public class LoadMoreList extends ListView implements SwipeRefreshLayout.OnRefreshListener{

	private boolean isLoadMore=false;
	private View loading;
	private boolean hasFootView;
	private OnRenovationBack onRenovationBack;
	private int lastVisiblePosition;
	private SwipeRefreshLayout swipeLayout;
	
	public LoadMoreList(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public LoadMoreList(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LoadMoreList(Context context) {
		super(context);
		init();
	}
	
	private void init(){
		loading=LayoutInflater.from(getContext()).inflate(R.layout.footer_loading_small, null);
		
		setOnScrollListener(new OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView arg0, int arg1) {
				// getCount includes header and footer rows, so this fires on any scroll state
				// change while the last row is visible; hasFootView blocks repeats until the load
				// completes.
				if(lastVisiblePosition >= getCount() -1 && isLoadMore && !hasFootView){
					addFootView();
					if(onRenovationBack!=null)
					onRenovationBack.OnRenovationStart();
				}
			}
			
			@Override
			public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
				lastVisiblePosition = getLastVisiblePosition();
				if (mFloatingActionButton!=null) {
					suspendScroll(arg0, arg1, arg2, arg3);
				}
			}
		});
	}
	
	private void addFootView(){
		hasFootView=true;
		addFooterView(loading);
	}
	/**
	 * 是否可加载更多
	 */
	public void setisLoadMore(boolean isLoadMore){
		this.isLoadMore=isLoadMore;
	}
	
	/**
	 * 设置下拉监听
	 * @param onRenovationBack
	 * @param isRefreshLayout 是否开启下拉刷新
	 */
	public void setStart(OnRenovationBack onRenovationBack,SwipeRefreshLayout swipeLayout,boolean isRefreshLayout){ 
		// swipeLayout is used in both branches, so it must be non-null; false only disables the
		// pull gesture.
		this.onRenovationBack=onRenovationBack;
		this.swipeLayout=swipeLayout;
		if(isRefreshLayout){
			//加载刷新监听
			this.swipeLayout.setOnRefreshListener(this);
			this.swipeLayout.setColorScheme(android.R.color.holo_green_light);
			this.swipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
		}else{
			this.swipeLayout.setEnabled(false);
		}
	}
	
	public interface OnRenovationBack {
		void OnRenovationStart();
		
		//下拉刷新动作
		void onRefresh();
	}
	@Override  
    public void setAdapter(ListAdapter adapter) {  
        // Adding a header before super.setAdapter makes ListView wrap the adapter in a
        // HeaderViewListAdapter, which stays after the temporary header is removed, so the footer
        // can be added later.
        TextView tempView = new TextView(getContext());  
        addHeaderView(tempView);  
        super.setAdapter(adapter);  
        removeHeaderView(tempView);  
    } 
	/**
	 * 加载完成 
	 */
	public void OnRenovationComplete() {
		loadComplete();
	}
	/**
	 * 加载完成，去除底部和刷新样式
	 */
	private void loadComplete(){
		if (hasFootView) {
			removeFooterView(loading);
			hasFootView = false;
		}
		if (swipeLayout!=null&&swipeLayout.isRefreshing()) {
			swipeLayout.setRefreshing(false);
		}
	}
	/**
	 * Called by SwipeRefreshLayout; setStart must have set the listener first.
	 */
	@Override
	public void onRefresh() {
		//下拉刷新
		onRenovationBack.onRefresh();
	}
	
	
	/**
	 * 浮动按钮部分
	 */
	
	private static final int DIRECTION_CHANGE_THRESHOLD = 1;
	private int mPrevPosition;
	private int mPrevTop;
	private boolean mUpdated;
	private FloatingActionButton mFloatingActionButton;
	/**
	 * 设置浮动按钮
	 * @param mFloatingActionButton
	 */
	public void setSuspendView(FloatingActionButton mFloatingActionButton){
		this.mFloatingActionButton=mFloatingActionButton;
	}
	
	private void suspendScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
		View currentFirstChild = view.getChildAt(0);
		int currentFirstVisibleItem = firstVisibleItem;
		int currentFirstVisibleItemTop = (currentFirstChild == null) ? 0 : currentFirstChild
				.getTop();

		boolean isScrollDirectionChanged;
		boolean isUp;

		// check direction
		if (mPrevPosition == currentFirstVisibleItem) {
			// Same first row: its top moving from -10 to -14 gives an offset of 4, above the
			// threshold of 1, with isUp true.
			final int pixelOffset = mPrevTop - currentFirstVisibleItemTop;
			isUp = (currentFirstVisibleItemTop < mPrevTop);
			isScrollDirectionChanged = Math.abs(pixelOffset) > DIRECTION_CHANGE_THRESHOLD;// 偏移超过阈值才算方向改变
		} else {
			// A different first row always counts as a change; a larger index means the content
			// moved up.
			isUp = currentFirstVisibleItem > mPrevPosition;
			isScrollDirectionChanged = true;// 如果滑动超过一个item高度
		}
		// mUpdated skips the first call, whose previous position and top are still the initial
		// zeros.
		if (isScrollDirectionChanged && mUpdated) {
			mFloatingActionButton.hide(isUp);// 向上滑动隐藏，向下滑动显示
		}
		mPrevPosition = currentFirstVisibleItem;
		mPrevTop = currentFirstVisibleItemTop;
		mUpdated = true;
	}
}
