/*
 * Adapter base whose holder creation is handed entirely to the subclass's onMyCreateViewHolder,
 * typed as K. It neither inflates layotResId nor attaches the default row click listener. Data
 * handling and binding come from BaseRvAdapter.
 */
package com.pelrerel.educationsapp.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;

/**
 * 通用recyclerview 的 adapter--不加载更多的样式的
 */
public abstract class BaseMuilpleRvAdapter<T, K extends BaseRvViewHolder> extends BaseRvAdapter<T> {
    public BaseMuilpleRvAdapter(Context mContext) {
        super(mContext);
    }


    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onMyCreateViewHolder(parent, viewType);
    }

    public abstract K onMyCreateViewHolder(@NonNull ViewGroup parent, int viewType);

}
