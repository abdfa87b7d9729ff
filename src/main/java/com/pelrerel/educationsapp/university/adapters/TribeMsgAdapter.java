/*
 * Lists TribeMsgsListBean messages with three row kinds. A single placeholder row appears when
 * there is no data. Messages whose type is 2 use item_tribecomment_my, and all other messages use
 * item_tribecomment_other. getItemCount and getItemViewType both treat a null or empty list as one
 * placeholder row. onCreateViewHolder picks the layout by view type, and onBindViewHolder passes
 * position, bean and click listener to the matching holder's bindData.
 */
package com.pelrerel.educationsapp.university.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.viewholders.NoDataViewHolder;
import com.pelrerel.educationsapp.university.otherbeans.TribeMsgsListBean;
import com.pelrerel.educationsapp.university.viewholders.TribeMsgMyViewHolder;
import com.pelrerel.educationsapp.university.viewholders.TribeMsgOtherViewHolder;

import listener.ItemViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class TribeMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TribeMsgsListBean> dataList;
    /**
     * Passed to holders only in onBindViewHolder, so rows bound before setOnItemViewClickListener
     * keep the old value until they are bound again.
     */
    private ItemViewClickListener<TribeMsgsListBean> listener;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder. Any value
     * other than 0 or 2 gets the other-message layout.
     */
    private final int TYPENODATA=0;
    private final int TYPEOTHER=1;
    private final int TYPEMY=2;

    public void setListData(List<TribeMsgsListBean> dataList, boolean isRefreshOrLoadMore, boolean hasMore) {
        // A null list with hasMore true only redraws and keeps the current data. A null list with
        // hasMore false falls through and sets dataList to null, which shows the placeholder row.
        if (dataList == null && hasMore) {
            notifyDataSetChanged();
            return;
        }
        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }

        // Stores the caller's list by reference, so later changes to it appear on the next redraw.
        this.dataList = dataList;

        this.notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType==TYPENODATA){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nodata, parent, false);
            holder=new NoDataViewHolder(view);
        }else if (viewType==TYPEMY){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tribecomment_my, parent, false);
            holder=new TribeMsgMyViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tribecomment_other, parent, false);
            holder=new TribeMsgOtherViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With an empty list, the placeholder row at position 0 returns here, so NoDataViewHolder
        // is never bound.
        if (dataList == null || dataList.isEmpty() || position < 0 || position >= dataList.size()) {
            return;
        }

        TribeMsgsListBean bean = dataList.get(position);

        // Branches on the holder's view type, then checks the holder class before casting, so a
        // type and holder that do not match bind nothing.
        int itemType = holder.getItemViewType();
        if (itemType==TYPEMY){
            if (holder instanceof TribeMsgMyViewHolder){
                TribeMsgMyViewHolder tribeMsgMyViewHolder = (TribeMsgMyViewHolder) holder;
                if (tribeMsgMyViewHolder!=null&&bean!=null){
                    tribeMsgMyViewHolder.bindData(position,bean,listener);
                }
            }

        }else{
            if (holder instanceof TribeMsgOtherViewHolder){
                TribeMsgOtherViewHolder tribeMsgOtherViewHolder = (TribeMsgOtherViewHolder) holder;
                if (tribeMsgOtherViewHolder!=null&&bean!=null){
                    tribeMsgOtherViewHolder.bindData(position,bean,listener);
                }
            }
        }



    }


    @Override
    public int getItemCount() {
        // Returning 1 for an empty list makes room for the placeholder row.
        if (dataList == null || dataList.isEmpty()) {
            return 1;
        }

        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList==null || dataList.isEmpty()){
            return TYPENODATA;
        }
        // Reached only with a non-empty list. For example, a bean with type 2 maps to TYPEMY, and
        // one with type 1 or 5 maps to TYPEOTHER.
        if (dataList.get(position).getType()==2){
            return TYPEMY;
        }else{
            return TYPEOTHER;
        }
    }

    public void setOnItemViewClickListener(ItemViewClickListener<TribeMsgsListBean> listener){
        this.listener=listener;

    }

    /**
     * Returns the live list. It is null before the first setListData, and after a null list passed
     * with hasMore false.
     */
    public List<TribeMsgsListBean> getDataList() {
        return dataList;
    }
}
