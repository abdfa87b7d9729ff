/*
 * Adds status rows to the base adapter. While isShowStatu is on and the list is empty, a single
 * placeholder row is shown instead of items. getItemCount and getItemViewType agree on this.
 * During the first load, isFirstLoad selects a loading row or an error row, and the base's data
 * setters clear that flag. After that, an empty list selects a no-data row. Clicks on the error
 * and no-data rows go to the listener's onFirstLoadError and onNoData callbacks.
 */
package com.pelrerel.educationsapp.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.common.viewholders.LoadErrorViewHolder;
import com.pelrerel.educationsapp.common.viewholders.LoadingViewHolder;
import com.pelrerel.educationsapp.common.viewholders.NoDataViewHolder;

/**
 * 通用加载Rv 无数据、加载错误、加载中刷新背景提示、刷新加载监听
 */
public abstract class BaseLoadMoreRvAdapter<E> extends BaseRvAdapter<E> {

    private final int TYPENODATA = 0;//无数据页面
    private final int TYPEERROR = 2;//加载错误页面
    private final int TYPENETERROR = 3;//网络出错页面
    private final int TYPLOADING = 4;//加载中页面
    private final int TYPENORMAL = 1;//正常布局
    private boolean isLoadError = false;//是否加载失败

    private boolean isShowStatu = true;//是否显示错误默认背景

    public BaseLoadMoreRvAdapter(Context mContext) {
        super(mContext);
        isFirstLoad = true; //默认给true
    }

    /**
     * Holders from onMCreateViewHolder and the no-data and error rows get setListener attached.
     * The loading row gets no click listener here.
     */
    @Override
    public BaseRvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each status type inflates a fixed layout. Every other type is delegated to the
        // subclass's onMCreateViewHolder.
        if (viewType == TYPENODATA) {
            BaseRvViewHolder holder = new NoDataViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nodata,
                    parent, false));
            setListener(parent, holder, viewType);
            return holder;
        } else if (viewType == TYPEERROR) {
            BaseRvViewHolder holder = new LoadErrorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loaderror,
                    parent, false));
            setListener(parent, holder, viewType);
            return holder;
        } else if (viewType == TYPLOADING) {
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading,
                    parent, false));
        } else {
            // The subclass must return a BaseRvViewHolder, or this cast throws ClassCastException.
            BaseRvViewHolder holder = (BaseRvViewHolder) onMCreateViewHolder(parent.getContext(), parent,
                    viewType);
            setListener(parent, holder, viewType);
            return holder;
        }
    }

    /**
     * 第一次加载失败时候 则默认显示错误页面
     */
    public void setLoadError(boolean loadError) {
        // The error row appears only while isFirstLoad is still true. Once data has been set,
        // getItemViewType never returns TYPEERROR, so this flag no longer shows anything.
        isLoadError = loadError;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With status rows on, an empty or null list still counts one row for the placeholder, and
        // five items count five. With status rows off, an empty list counts zero.
        if (isShowStatu) {
            if (dataList == null) {
                return 1;
            } else {
                if (dataList != null && dataList.isEmpty()) {
                    return 1;
                } else {
                    return dataList.size();
                }
            }
        } else {
            return dataList == null ? 0 : dataList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowStatu) {
            // isFirstLoad stays true until setListData or setDataListNotifiyAll runs.
            if (isFirstLoad) {//第一次加载
                if (isLoadError) {
                    return TYPEERROR;
                } else {
                    return TYPLOADING;
                }
            } else {
                if (dataList != null && !dataList.isEmpty()) {
                    return TYPENORMAL;
                } else {
                    return TYPENODATA;
                }
            }

        } else {
            return TYPENORMAL;
        }

    }

    /**
     * Replaces the base row click; a normal row reports to onItemViewClick.
     */
    @Override
    protected void setListener(ViewGroup parent, final BaseRvViewHolder holder, final int viewType) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is recomputed from the current state at click time, not taken from the
                // viewType used at creation. A recycled holder therefore reacts according to what
                // it shows now.
                if (getItemViewType(holder.getLayoutPosition()) == TYPLOADING) {
                    //正在加载

                } else if (getItemViewType(holder.getLayoutPosition()) == TYPEERROR) {
                    //加载出错
                    if (listener != null) {
                        listener.onFirstLoadError();
                    }
                } else if (getItemViewType(holder.getLayoutPosition()) == TYPENODATA) {
                    //没有数据、
                    if (listener != null) {
                        listener.onNoData();
                    }
                } else if (listener != null) {
                    // A normal row looks up its item by layout position, which matches dataList
                    // only because status rows appear only when the list is empty.
                    listener.onItemViewClick(v, holder.getLayoutPosition(), dataList.get(holder.getLayoutPosition()));
                }
            }
        });
    }

    public abstract RecyclerView.ViewHolder onMCreateViewHolder(Context mContext, ViewGroup parent, int viewType);


    public boolean isShowStatu() {
        return isShowStatu;
    }

    public void setShowStatu(boolean showStatu) {
        // This does not call notifyDataSetChanged, so the caller must refresh the list for the
        // change to show.
        isShowStatu = showStatu;
    }
}
