/*
 * Base RecyclerView adapter that holds a list of items, inflates every row from one layout id, and
 * binds each row through the subclass's convert. Row clicks are reported to an
 * ItemViewClickListener. setListData appends to or replaces the items, while setDataListNotifiyAll
 * swaps in the caller's own list. Both clear isFirstLoad, which subclasses read to choose
 * placeholder rows.
 */
package com.pelrerel.educationsapp.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;

import listener.ItemViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用recyclerview 的 adapter--不加载更多的样式的
 */
public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<BaseRvViewHolder> {
    public List<T> dataList;
    protected Context mContext;
    public ItemViewClickListener<T> listener;
    protected int layotResId;
    /**
     * Holds the list size after the last update. setListData uses it as the start position of an
     * appended range.
     */
    private int dataSize = 0;
    protected boolean isFirstLoad = true;

    public BaseRvAdapter(Context mContext) {
        this(mContext, -1);
    }

    public BaseRvAdapter(Context mContext, int layout) {
        this.mContext = mContext;
        this.layotResId = layout;
        this.dataList = new ArrayList<>();
    }

    /**
     * @param list 需要添加的数据
     * @param move false:代表刷新--true:代表加载
     */
    public void setListData(List<T> list, boolean move) {
        // This is cleared even for null or empty input, so a subclass switches from the loading
        // row to the no-data row.
        isFirstLoad = false;

        // A null or empty list keeps the current items, so a refresh that returns nothing leaves
        // the old rows on screen.
        if (list == null) {
            notifyDataSetChanged();
            return;
        }
        if (list != null && list.isEmpty()) {
            notifyDataSetChanged();
            return;
        }

        if (move) {
            //代表加载 不移动
            dataList.addAll(list);
            // For example, if 10 rows are shown and 5 arrive, the range starts at 10 with count 5.
            // This relies on dataSize matching the list before the append.
            notifyItemRangeInserted(dataSize, list.size());
        } else {
            //代表刷新 需要移动
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }

        dataSize = dataList.size();

    }

    public void setDataListNotifiyAll(List<T> dataList) {
        isFirstLoad = false;

        if (dataList == null) {
            notifyDataSetChanged();
            return;
        }
        if (dataList != null && dataList.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        // Keeps a reference to the caller's list rather than a copy. Later changes to that list
        // show up on the next notify.
        this.dataList = dataList;
        notifyDataSetChanged();

        dataSize = this.dataList.size();
    }


    @NonNull
    @Override
    public BaseRvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseRvViewHolder holder = BaseRvViewHolder.createViewHolder(parent.getContext(), parent, layotResId);
        setListener(parent, holder, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRvViewHolder holder, int position) {
        // Binding is skipped when the list is empty, so placeholder rows from subclasses never
        // reach convert.
        if (dataList != null && !dataList.isEmpty()) {
            convert(holder, dataList.get(position), position);
        }

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    public void setOnItemViewClickListener(ItemViewClickListener<T> itemViewClickListener) {
        this.listener = itemViewClickListener;
    }

    public List<T> getDataList() {
        return dataList;
    }

    protected abstract void convert(BaseRvViewHolder holder, T t1, int position);

    protected void setListener(ViewGroup parent, final BaseRvViewHolder holder, int viewType) {
        // A subclass can return true from setViewListener to attach its own listeners and skip the
        // default row click.
        if (!setViewListener(parent, holder, viewType)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so clicks follow rows that have moved
                    // since their holder was bound.
                    int position = holder.getLayoutPosition();
                    if (listener != null) {
                        listener.onItemViewClick(v, position, dataList.get(position));
                    }
                }
            });
        }
    }


    protected boolean setViewListener(ViewGroup parent, BaseRvViewHolder holder, int viewType) {
        return false;
    }
}
