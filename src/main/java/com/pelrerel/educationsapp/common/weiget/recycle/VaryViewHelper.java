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
 * Shows a loading, empty or error view in the place of the data view (same parent, index and
 * size), or the data view again. The empty and error views take a click listener (retry).
 */
public class VaryViewHelper {
    private final View dataView;
    private View currentView;

    public VaryViewHelper(View dataView) {
        this.dataView = dataView;
        this.currentView = dataView;
    }

    public void showDataView() {
        show(dataView);
    }

    public void showLoadingView() {
        Context context = dataView.getContext();
        FrameLayout frame = new FrameLayout(context);
        frame.setId(R.id.vary_loading_view);
        frame.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        show(frame);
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
        view.setOnClickListener(listener);
        return view;
    }

    private void show(View view) {
        ViewGroup parent = (ViewGroup) currentView.getParent();
        if (view == currentView || parent == null) {
            return;
        }
        int index = parent.indexOfChild(currentView);
        ViewGroup.LayoutParams params = currentView.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(view, index, params);
        currentView = view;
    }
}
