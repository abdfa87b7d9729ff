/*
 * Fills a load-more list with HomeBean posts, one item_postlist_index row per post, each shown by
 * a PostListNewViewHolder. The click listener is stored here and handed to each row when it is
 * bound, so the holder can report clicks on the post and on its pictures.
 */
package com.pelrerel.educationsapp.home.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.BaseLoadMoreRvAdapter;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.home.otherbean.HomeBean;
import com.pelrerel.educationsapp.home.otherbean.PostListPicturesBean;
import com.pelrerel.educationsapp.home.viewholder.PostListNewViewHolder;

import listener.OnPostItemViewClickListener;

public class HotListSmartAdapter extends BaseLoadMoreRvAdapter<HomeBean> {

    /**
     * Null until setOnItemSubViewClickListener runs; rows bound before that receive null, so set
     * it before data arrives.
     */
    private OnPostItemViewClickListener<HomeBean, PostListPicturesBean>  listener;

    public HotListSmartAdapter(Context context) {
        super(context);
    }


    @Override
    public RecyclerView.ViewHolder onMCreateViewHolder(Context mContext, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_postlist_index, parent, false);

        return new PostListNewViewHolder(view);
    }

    /**
     * Only PostListNewViewHolder rows are filled, and a null bean leaves that row's views
     * untouched.
     */
    @Override
    protected void convert(BaseRvViewHolder holder, HomeBean bean, int position) {
        if (holder instanceof PostListNewViewHolder) {
            if (bean != null) {
                ((PostListNewViewHolder) holder).setData(bean,position,listener);
            }
        }
    }


    public void setOnItemSubViewClickListener(OnPostItemViewClickListener<HomeBean, PostListPicturesBean> listener) {
        this.listener = listener;
    }

}
