/*
 * Shows a flat RecyclerView list of beans by name, reusing the sub-item row layout of the
 * expandable city/major adapter. The base load-more adapter builds rows through
 * onMCreateViewHolder and binds each bean through convert. Rows built here are
 * ChoseMajorViewHolder instances, so the instanceof check in convert passes for them.
 */
package com.pelrerel.educationsapp.user.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.BaseLoadMoreRvAdapter;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.user.otherbeans.ChoseCityandMajorBean;

public class ChoseMajorsListAdapter extends BaseLoadMoreRvAdapter<ChoseCityandMajorBean> {

    public ChoseMajorsListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onMCreateViewHolder(Context mContext, ViewGroup parent, int mViewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_majors_sub, parent, false);
        return new ChoseMajorViewHolder(view);
    }

    @Override
    protected void convert(BaseRvViewHolder holder, ChoseCityandMajorBean s, int position) {
        if (holder instanceof ChoseMajorViewHolder) {
            ChoseMajorViewHolder viewHolder = (ChoseMajorViewHolder) holder;
            // A null bean skips binding, so a recycled row can still show the previous row's name.
            if (s != null) {
                viewHolder.mTitle.setText(s.getName());
            }
        }
    }

    private class ChoseMajorViewHolder extends BaseRvViewHolder {

        private TextView mTitle;

        public ChoseMajorViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up the title once at creation, so convert only sets text on each bind.
            mTitle = getView(R.id.tv_itemMajor_title);
        }
    }
}
