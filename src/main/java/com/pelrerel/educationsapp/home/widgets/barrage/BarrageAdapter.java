package com.pelrerel.educationsapp.home.widgets.barrage;

import android.content.Context;
import android.view.View;

import com.pelrerel.educationsapp.home.otherbean.CommentsListBean;

/**
 * Supplies item views to BarrageLayout in adapter mode. One view is created and bound for each
 * item added to the layout.
 */
public abstract class BarrageAdapter {

    /**
     * 获取用于给弹幕layout填充的view
     * @return 弹幕view
     */
    public abstract View onCreateView(Context context);

    /**
     * 根据索引获取用于给View填充的数据，并设置View对应的UI
     * @param view 已经添加到弹幕layout的view
     * @param position 弹幕索引
     * @param commentsListBean 根据索引获取的数据
     */
    public abstract void onBindView(View view, int position, CommentsListBean commentsListBean);
}
