/*
 * A RecyclerView adapter for the nested replies under one parent comment. Each reply row is bound
 * by CommentsReplyViewholder with the parent bean, the reply, its position and the listener
 * inherited from the base adapter. getItemCount caps the list at two, so only the first two
 * replies are ever created or bound.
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
import com.pelrerel.educationsapp.post.viewholders.CommentsReplyViewholder;

import java.util.List;

public class CommentsReplayAdapter extends BaseLoadMoreRvAdapter<CommentsListBean> {
    /** 父级数据 */
    private CommentsListBean parentBean;

    public CommentsReplayAdapter(Context context) {
        super(context);
    }

    /**
     * The parent bean is passed to every reply row; with the one-argument constructor it stays
     * null.
     */
    public CommentsReplayAdapter(Context context, CommentsListBean parentBean) {
        this(context);
        this.parentBean = parentBean;
    }

    @Override
    public RecyclerView.ViewHolder onMCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_commentlist_subreplay,parent,false);

        CommentsReplyViewholder viewHolder = new CommentsReplyViewholder(itemView);



        return viewHolder;

    }

    @Override
    protected void convert(BaseRvViewHolder holder, CommentsListBean item, int position) {
        // A null reply is skipped, so its row keeps whatever a recycled holder last showed.
        if(item != null) {
            if(holder instanceof CommentsReplyViewholder) {
                CommentsReplyViewholder viewholder = (CommentsReplyViewholder) holder;
                if(viewholder != null) {

                    viewholder.onConvert(parentBean, item, position, listener);
                }
            }
        }

    }

    /**
     * 只返回前2条数据
     */
    @Override
    public int getItemCount() {

        // Takes the smaller of the list size and 2: five replies give 2, one reply gives 1, and a
        // null list gives 0. Positions past 1 are never requested, so the replies after the second
        // are never shown.
        int size = dataList == null? 0: dataList.size() < 2? dataList.size(): 2;
        return size;
    }
}
