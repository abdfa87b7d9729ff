/*
 * Load-more list of TribeFileListBean items whose rows are inflated from item_tribe_file_list into
 * TribeFileListViewHolder. The adapter binds nothing itself. convert passes the item, position and
 * inherited listener to the holder's own convert, which does the work.
 */
package com.pelrerel.educationsapp.university.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.BaseLoadMoreRvAdapter;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.university.otherbeans.TribeFileListBean;
import com.pelrerel.educationsapp.university.viewholders.TribeFileListViewHolder;

public class TribeFileListAdapter extends BaseLoadMoreRvAdapter<TribeFileListBean> {

    public TribeFileListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(BaseRvViewHolder holder, TribeFileListBean item, int position) {
        // Only TribeFileListViewHolder instances are bound; any other holder type is passed over.
        if (holder instanceof TribeFileListViewHolder){
            TribeFileListViewHolder tagFileListViewHolder = (TribeFileListViewHolder) holder;
            if (tagFileListViewHolder!=null){
                tagFileListViewHolder.convert(item, position, listener);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onMCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // attachToRoot false leaves adding the view to the RecyclerView; viewType is not read, so
        // all rows share one layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tribe_file_list, parent,false);
        return new TribeFileListViewHolder(view);
    }
}
