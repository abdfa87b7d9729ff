/*
 * Shows a flat RecyclerView list of beans by name, reusing the group row layout of the expandable
 * city/major adapter but binding only its title. The base load-more adapter creates rows through
 * onMCreateViewHolder and binds each bean through convert.
 */
package com.pelrerel.educationsapp.user.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.BaseLoadMoreRvAdapter;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.user.otherbeans.ChoseCityandMajorBean;

public class MajorsOneListAdapter extends BaseLoadMoreRvAdapter<ChoseCityandMajorBean> {

    public MajorsOneListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onMCreateViewHolder(Context mContext, ViewGroup parent, int mViewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_majors_group, parent, false);
        return new MajorOneViewHoler(view);
    }

    @Override
    protected void convert(BaseRvViewHolder holder, ChoseCityandMajorBean s, int position) {
        if (holder instanceof MajorOneViewHoler) {
            MajorOneViewHoler holer = (MajorOneViewHoler) holder;
            // Clearing the title before the checks matters because holders are reused; without it,
            // a null bean would keep the previous row's name.
            holer.mText.setText("");
            if (s != null) {
                // A null or empty name leaves the title blank.
                if (!TextUtils.isEmpty(s.getName())) {
                    holer.mText.setText(s.getName());
                }

            }
        }
    }

    private class MajorOneViewHoler extends BaseRvViewHolder {

        private TextView mText;

        public MajorOneViewHoler(@NonNull View itemView) {
            super(itemView);
            // Only the title view of the group layout is bound; its count, icon and arrow views
            // keep their layout defaults.
            mText = getView(R.id.tv_majorGroup_title);
        }
    }
}
