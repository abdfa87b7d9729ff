/*
 * Feeds a RecyclerView with chat-style message rows and picks one of two layouts per row by
 * comparing each message's member id with the signed-in user's id. When there is no data it shows
 * a single invisible placeholder row. Callers replace the list with setListData or append a page
 * with setListDataAdd, and both redraw the whole list. getItemViewType, onCreateViewHolder and
 * onBindViewHolder agree through the three type constants.
 */
package com.pelrerel.educationsapp.user.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrerel.commonlibs.bean.UserInfo;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.viewholders.NoDataViewHolder;
import com.pelrerel.educationsapp.user.otherbeans.MyMessageListBean;
import com.pelrerel.educationsapp.user.viewholder.MyMsgMyViewHolder;
import com.pelrerel.educationsapp.user.viewholder.MyMsgOtherViewHolder;

import listener.ItemViewClickListener;

import user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder; any code other than the
     * empty and own types inflates the other-user layout.
     */
    private final int TYPENODATA = 0; //默认没有数据
    private final int TYPEOTHER = 1; //其他人
    private final int TYPEMY = 2;//自己

    private ItemViewClickListener<MyMessageListBean> listener;

    private List<MyMessageListBean> dataList;

    /**
     * Fetched once when the adapter is built and kept for its life; getItemViewType reads its id
     * for every row of a non-empty list.
     */
    private final UserInfo userInfo = UserManager.getInstance().getUserInfo();


    /**
     * 刷新数据
     */
    public void setListData(List<MyMessageListBean> dataList, boolean useCacheData, boolean success) {
        // A null list on a successful load keeps the current rows and only redraws. Otherwise the
        // given list, even null, replaces the current one, and a null or empty list falls back to
        // the placeholder row.
        if (dataList == null && success) {
            notifyDataSetChanged();
            return;
        }
        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }
        // The caller's list object itself is kept, not copied, so setListDataAdd later appends
        // into that same list.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     */
    public void setListDataAdd(List<MyMessageListBean> dataList) {
        // A null page is ignored; otherwise its rows go after the current ones, e.g. 20 rows plus
        // a page of 10 gives 30 rows.
        if (dataList != null) {
            if (this.dataList == null) {
                this.dataList = new ArrayList<>();
            }
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The placeholder keeps its space in the layout but draws nothing.
        if (viewType == TYPENODATA) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nodata, parent, false);
            view.setVisibility(View.INVISIBLE);
            return new NoDataViewHolder(view);
        } else if (viewType == TYPEMY) {
            return new MyMsgMyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tribecomment_my, parent, false));
        } else {
            return new MyMsgOtherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tribecomment_other, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (dataList == null || dataList.isEmpty() || position < 0 || position >= dataList.size()) {
            return;
        }
        final MyMessageListBean bean = dataList.get(position);
        if (holder.getItemViewType() == TYPEMY) {
            if (holder instanceof MyMsgMyViewHolder) {
                MyMsgMyViewHolder viewHolder = (MyMsgMyViewHolder) holder;
                if (viewHolder != null && bean != null) {
                    viewHolder.bindData(position, bean);
                }
            }
        } else if (holder instanceof MyMsgOtherViewHolder) {
            MyMsgOtherViewHolder viewHolder = (MyMsgOtherViewHolder) holder;
            if (viewHolder != null && bean != null) {
                viewHolder.bindData(position, bean);
            }
        }
    }

    @Override
    public int getItemCount() {
        // An absent or empty list still reports one row so the placeholder has a slot.
        if (dataList == null || dataList.isEmpty()) {
            return 1;
        }
        return dataList.size();
    }


    @Override
    public int getItemViewType(int position) {
        if (dataList == null || dataList.isEmpty()) {
            return TYPENODATA;
        }
        MyMessageListBean bean = dataList.get(position);

        // A member id below 1 never counts as the user's own. For example, member 42 with user id
        // 42 gives TYPEMY, and member 0 gives TYPEOTHER even when the user id is also 0.
        if (bean.getMember_id() >= 1 && bean.getMember_id() == userInfo.getId()) {
            return TYPEMY;
        } else {
            return TYPEOTHER;
        }
    }

    public void setOnItemViewClickListener(ItemViewClickListener<MyMessageListBean> listener) {
        this.listener = listener;
    }

    public List<MyMessageListBean> getDataList() {
        return dataList;
    }
}
