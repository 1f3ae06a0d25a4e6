/*
 * Watches each touch in dispatchTouchEvent before the ListView handles it. A press tells HiedView
 * to hide the keyboard and panel. A release far enough below the press at the top calls onRefresh,
 * and far enough above it at the bottom calls onLoadMore. Each pull sets a busy flag that blocks
 * repeats until stopRefresh or onStopRefresh clears it.
 */
package com.pellevo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.pellevo.pager.MessagePagerChat;

/**
 * 会话列表：在顶部下拉 (onRefresh，加载更早的消息)，在底部上拉 (onLoadMore)；
 * 触摸列表时通知 HiedView 收起键盘和面板。
 */
public class TouchList extends ListView {

	private IXListViewListener listViewListener;
	private MessagePagerChat.HiedView hiedView;
	private boolean pullLoadEnable;
	private boolean pullRefreshEnable;
	private boolean refreshing;
	private boolean loading;
	private float downY;
	/** 触发下拉 / 上拉的最小距离 (px) */
	private final float pullDistance;

	public TouchList(Context context) {
		this(context, null);
	}

	public TouchList(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 50 dp in pixels, so the pull is the same physical length on every density; at density 2
		// it is 100 px.
		pullDistance = 50 * context.getResources().getDisplayMetrics().density;
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listViewListener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		this.pullLoadEnable = enable;
	}

	public void setPullRefreshEnable(boolean enable) {
		this.pullRefreshEnable = enable;
	}

	public void setHiedView(MessagePagerChat.HiedView hiedView) {
		this.hiedView = hiedView;
	}

	/**
	 * 下拉加载结束，可再次下拉
	 */
	public void stopRefresh() {
		refreshing = false;
	}

	/**
	 * 上拉结束，可再次上拉
	 */
	public void onStopRefresh() {
		loading = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			if (hiedView != null) {
				hiedView.hiedView();
			}
			break;
		case MotionEvent.ACTION_UP:
			// Only the press and release points count, so a finger that moves away and comes back
			// gives a small dy and triggers nothing.
			float dy = ev.getY() - downY;
			if (listViewListener != null) {
				// A positive dy means the finger moved down, which is a pull at the top. The
				// refreshing flag stays set until stopRefresh.
				if (dy > pullDistance && pullRefreshEnable && !refreshing && isAtTop()) {
					refreshing = true;
					listViewListener.onRefresh();
				} else if (dy < -pullDistance && pullLoadEnable && !loading && isAtBottom()) {
					loading = true;
					listViewListener.onLoadMore();
				}
			}
			break;
		default:
			break;
		}
		// Every event is still passed on, so scrolling and item clicks work as in a plain
		// ListView.
		return super.dispatchTouchEvent(ev);
	}

	private boolean isAtTop() {
		View first = getChildAt(0);
		// An empty list counts as at the top. Otherwise the first item must be showing, with its
		// top not above the top padding.
		return first == null || (getFirstVisiblePosition() == 0 && first.getTop() >= getPaddingTop());
	}

	private boolean isAtBottom() {
		View last = getChildAt(getChildCount() - 1);
		// An empty list counts as at the bottom. Otherwise the last item must be showing, with its
		// bottom not below the bottom padding.
		return last == null || (getLastVisiblePosition() == getCount() - 1
				&& last.getBottom() <= getHeight() - getPaddingBottom());
	}

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
