package com.pelrerel.educationsapp.common.weiget.recycle;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelrerel.educationsapp.R;

/**
 * Shows a loading, empty or error view over the data view, or the data view again. The data view
 * is put into a frame that takes its place (index and size) in its parent, so a parent such as a
 * SwipeRefreshLayout keeps one child. The empty and error views take a click listener (retry).
 */
public class VaryViewHelper {
    private final View dataView;
    private FrameLayout frame;
    private View shownView;

    public VaryViewHelper(View dataView) {
        this.dataView = dataView;
        frame();
    }

    public void showDataView() {
        show(null);
    }

    public void showLoadingView() {
        Context context = dataView.getContext();
        FrameLayout loading = new FrameLayout(context);
        loading.setId(R.id.vary_loading_view);
        loading.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        show(loading);
    }

    public void showEmptyView() {
        showEmptyView("暂无数据", null);
    }

    public void showEmptyView(String msg) {
        showEmptyView(msg, null);
    }

    public void showEmptyView(View.OnClickListener listener) {
        showEmptyView("暂无数据", listener);
    }

    public void showErrorView(View.OnClickListener listener) {
        showErrorView("加载失败，点击重试", listener);
    }

    public void showErrorView(String msg, View.OnClickListener listener) {
        show(message(R.id.vary_error_view, msg, listener));
    }

    private void showEmptyView(String msg, View.OnClickListener listener) {
        show(message(R.id.vary_empty_view, msg, listener));
    }

    private View message(int id, String msg, View.OnClickListener listener) {
        TextView view = new TextView(dataView.getContext());
        view.setId(id);
        view.setText(msg);
        view.setTextColor(Color.GRAY);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(dataView.getResources().getDimensionPixelSize(R.dimen.dp_60) * 2);
        view.setOnClickListener(listener);
        return view;
    }

    /**
     * null shows the data view.
     */
    private void show(View view) {
        if (frame() == null) {
            return;
        }
        if (shownView != null) {
            frame.removeView(shownView);
        }
        shownView = view;
        if (view != null) {
            frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        dataView.setVisibility(view == null ? View.VISIBLE : View.GONE);
    }

    private FrameLayout frame() {
        ViewGroup parent = (ViewGroup) dataView.getParent();
        if (frame == null && parent != null) {
            frame = new FrameLayout(dataView.getContext()) {
                // a pull-to-refresh parent asks the frame whether the list can still scroll up
                @Override
                public boolean canScrollVertically(int direction) {
                    return dataView.canScrollVertically(direction);
                }
            };
            int index = parent.indexOfChild(dataView);
            ViewGroup.LayoutParams params = dataView.getLayoutParams();
            parent.removeViewAt(index);
            frame.addView(dataView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(frame, index, params);
        }
        return frame;
    }
}
