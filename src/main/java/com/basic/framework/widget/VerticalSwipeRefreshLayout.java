/*
 * Adds pull-up-to-load-more to a SwipeRefreshLayout whose first child is a ListView. The list is
 * found on the first layout, and this view registers itself as that list's scroll listener.
 * dispatchTouchEvent records the finger's down and latest Y positions. On finger release and on
 * every list scroll, canLoadMore checks four things: the no-data flag is false, the last adapter
 * row is visible, no load is running, and the finger moved up at least twice the touch slop. When
 * all pass, loadMore sets the loading flag and calls the listener, and the caller must clear the
 * flag with setLoading(false).
 */
package com.basic.framework.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 *
 * 上拉加载更多的SwipeRefreshLayout
 *
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {
    public ListView listView;
    public OnLoadListener loadListener;
    public int moveY;// 滑动时的手指位置
    public int downY;// 触摸时的手指位置
    public boolean loading = false; // 正在加载标记
    public boolean hasNoData = false; // 没有数据标记

    public int touchSlop;
    public float downX;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
        // Doubling the slop makes a small upward jitter too short to count as a swipe; for
        // example, a scaled slop of 8 px becomes 16 px.
        touchSlop = touchSlop * 2;
    }

    /**
     * Looks only at child 0, and only if it is a ListView, so a list wrapped in another view is
     * never found. Setting this as the scroll listener replaces any scroll listener the list
     * already had.
     */
    private void getListView() {
        int childs = getChildCount();
        if (childs > 0) {
            View childView = getChildAt(0);
            if (childView instanceof ListView) {
                listView = (ListView) childView;
                listView.setOnScrollListener(this);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y is used so the positions stay comparable even while the list moves
                // under the finger.
                downY = (int) ev.getRawY();
                moveY = downY;
                break;
            case MotionEvent.ACTION_UP:
                if (canLoadMore()) {
                    loadMore();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveY = (int) ev.getRawY();
                break;
            default:
                break;
        }
        // The event is always passed on, so the refresh gesture and list scrolling keep working
        // alongside the load-more tracking.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 是否可以加载更多
     */
    public final boolean canLoadMore() {
        return !hasNoData && isListAtBottom() && !loading && isSwipeDistanceReached();
    }

    public final boolean isListAtBottom() {
        // Compares the last visible position with the last adapter index; for example, with 20
        // rows the list counts as at the bottom when position 19 is visible.
        return null != listView && null != listView.getAdapter() && listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1;
    }

    public final boolean isSwipeDistanceReached() {
        // moveY starts at the down position, so a gesture without a MOVE event measures zero.
        return downY - moveY >= touchSlop;
    }

    /**
     * 上拉加载更多
     */
    public final void loadMore() {
        if (null != loadListener) {
            // The flag is set before onLoad runs, so scroll callbacks fired during or after onLoad
            // see loading and do not start a second load.
            setLoading(true);
            loadListener.onLoad();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float rightX = ev.getX();
                float distanceX = Math.abs(rightX - downX);
                // A horizontal drag longer than the slop plus 60 px, for example more than 76 px
                // with a 16 px slop, is declined so the refresh layout does not take a sideways
                // gesture from its children.
                if (distanceX > touchSlop+60) {
                    return false;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The list is looked up at layout time because children are added after construction; the
        // lookup repeats on each layout until a ListView is found.
        if (listView == null) {
            // 获取ListView对象
            getListView();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // moveY and downY keep their values after the finger lifts, so a fling that reaches the
        // bottom after an upward swipe can still start a load here.
        if (canLoadMore()) {
            loadMore();
        }
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setHasNoData(boolean hasNoData) {
        this.hasNoData = hasNoData;
    }

    /**
     * 设置加载状态，加载结束时，需要重新设置false
     */
    public void setLoading(boolean loading) {
        // Pass false when a load ends, or canLoadMore stays false and no further load can start.
        this.loading = loading;
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
