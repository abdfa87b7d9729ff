/*
 * A RecyclerView adapter for comment rows: each row inflates the reply layout, and binding is
 * handed off to CommentsAndSubListViewHolder. The holder receives the comment bean, its position
 * and the click callback stored in this adapter. The callback is read each time a row is bound, so
 * rows bound before setOnItemViewClickListener is called get the older value, which may be null.
 */
package com.pelrerel.educationsapp.post.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.BaseLoadMoreRvAdapter;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.home.otherbean.CommentsListBean;
import com.pelrerel.educationsapp.post.viewholders.CommentsAndSubListViewHolder;

import listener.OnPostItemViewClickListener;

public class CommentsAndSubListAdapter extends BaseLoadMoreRvAdapter<CommentsListBean> {
    /** 是否显示所有的数据 */
    private boolean isShowAll = false;
    /** 显示列表项点击回调 */
    private OnPostItemViewClickListener<CommentsListBean, CommentsListBean> callcack;
    public CommentsAndSubListAdapter(Context context) {
        super(context);
    }

    public boolean isShowAll() {
        return isShowAll;
    }

    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
    }

    @Override
    public RecyclerView.ViewHolder onMCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the layout's root params but leaves
        // attaching the row to the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_commentlis_replay,parent,false);
        CommentsAndSubListViewHolder viewHolder = new CommentsAndSubListViewHolder(itemView);
        return viewHolder;
    }

    @Override
    protected void convert(BaseRvViewHolder holder, CommentsListBean item, int position) {

        // A holder of any other class is skipped and left unbound; onMCreateViewHolder only ever
        // creates this class.
        if(holder instanceof CommentsAndSubListViewHolder) {
            CommentsAndSubListViewHolder sublistViewHolder = (CommentsAndSubListViewHolder) holder;
            if(sublistViewHolder != null) {

                sublistViewHolder.onbindView(item, position, callcack);
            }
        }
    }

    /**
     * This only changes rows bound after the call; rows already on screen keep the callback they
     * were bound with until they are bound again.
     */
    public void setOnItemViewClickListener(OnPostItemViewClickListener<CommentsListBean, CommentsListBean> callcack) {

        this.callcack = callcack;
    }

}
