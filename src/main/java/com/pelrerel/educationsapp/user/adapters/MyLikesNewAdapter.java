/*
 * Adapter over the same like-list beans whose convert binds nothing, so each row shows its
 * inflated layout unchanged.
 */
package com.pelrerel.educationsapp.user.adapters;

import android.content.Context;

import com.pelrerel.educationsapp.common.BaseRvAdapter;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.user.otherbeans.MyLikeListBean;

public class MyLikesNewAdapter extends BaseRvAdapter<MyLikeListBean>{

    public MyLikesNewAdapter(Context context) {
        super(context);
    }

    public MyLikesNewAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseRvViewHolder holder, MyLikeListBean myLikeListBean, int pos) {

    }
}
