// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the served SwipeRefreshLayout, plus load-more at the bottom.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private OnRefreshLoadMoreListener listener;
    private boolean enableLoadMore = true;
    private boolean autoLoadMore = true;
    private boolean loading;
    private boolean pulledUp;
    private boolean pulling;
    private float downY;
    // The scrolling child; SwipeRefreshLayout brings its spinner to the front, so it is not the last child.
    private View content;
    // Auto load-more: content flung up to its end loads the next page without a further pull.
    private final ViewTreeObserver.OnScrollChangedListener scrolled = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (autoLoadMore && pulledUp) loadMore();
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // SwipeRefreshLayout draws its own material spinner; header and footer only style it.
    public void setRefreshHeader(RefreshHeader header) {
    }

    public void setRefreshFooter(RefreshFooter footer) {
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        autoLoadMore = enabled;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }

    private void loadMore() {
        if (enableLoadMore && !loading && !isRefreshing() && listener != null && getChildCount() > 1
                && content != null && !content.canScrollVertically(1)) {
            loading = true;
            pulledUp = false;
            listener.onLoadMore(this);
        }
    }

    // A pull down that SwipeRefreshLayout turns into refreshing refreshes (told as soon as the finger
    // lifts); a pull up once the content shows its end loads more, once a gesture.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = true;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pulling
                && downY - ev.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            pulling = false;
            pulledUp = true;
            loadMore();
        }
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.dispatchTouchEvent(ev);
        if (!wasRefreshing && isRefreshing() && listener != null) listener.onRefresh(this);
        return handled;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(getChildCount() - 1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrolled);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrolled);
        super.onDetachedFromWindow();
    }
}
