/*
 * Shows forum posts in a list, binding only each post's title and capping the list at five rows
 * however many posts are supplied. New data comes in through setDataListNotifiy, which swaps the
 * list and redraws all rows.
 */
package com.pelrerel.educationsapp.university.adapters;

import android.content.Context;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.BaseRvAdapter;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.university.otherbeans.PostListBean;

import java.util.List;

public class UniversityForumListAdapter extends BaseRvAdapter<PostListBean> {


    public UniversityForumListAdapter(Context context) {
        super(context);
    }

    public UniversityForumListAdapter(Context context, int layout) {
        super(context, layout);
    }

    @Override
    protected void convert(BaseRvViewHolder holder, PostListBean item, int position) {
        if (item != null) {
            holder.setText(R.id.tv_universityForum_title, item.getTitle());
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows. Otherwise the count is capped at five, so 8 posts
        // give 5 rows and the last three are never shown.
        if (dataList == null || dataList.isEmpty()) {
            return 0;
        } else if (dataList.size() > 5) {
            return 5;
        } else {
            return dataList.size();
        }
    }

    /**
     * Keeps the given list reference itself, clears the first-load flag and then redraws every
     * row.
     */
    public void setDataListNotifiy(List<PostListBean> dataList) {
        this.isFirstLoad = false;
        this.dataList = dataList;
        notifyDataSetChanged();
    }
}
