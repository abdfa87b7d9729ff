/*
 * Shows at most three pictures of a post in a RecyclerView. When the post has more than three, the
 * third cell also shows an overlay counting the rest. Data comes from a constructor or from
 * setDataList, which redraws all rows. Clicks on a picture or on the overlay go through
 * PostListPicturesAdapter$1 and $2, which read dataList and listener directly.
 */
package com.pelrerel.educationsapp.home.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.home.otherbean.PostListPicturesBean;

import listener.ItemViewClickListener;

import app.util.AppLog;

import imageloader.ImageLoader;

import java.util.List;

/**
 * 展示post列表图片的Adapter
 */

public class PostListPicturesAdapter extends RecyclerView.Adapter<PostListPicturesAdapter.PostListPicturesViewHolder> {
    /**
     * May be null; onBindViewHolder and getItemCount both treat null as an empty list.
     */
    List<PostListPicturesBean> dataList;
    /**
     * Read when a cell is bound, not when it is clicked, to decide whether click handlers are
     * attached at all.
     */
    protected ItemViewClickListener<PostListPicturesBean> listener;
    private  int layotResId;
    private Context mContext;


    public PostListPicturesAdapter(Context context) {
        this.mContext = context;
        this.layotResId = R.layout.item_postlist_pictures;
    }

    public PostListPicturesAdapter(Context context, int layotResId, List<PostListPicturesBean> dataList) {
        mContext=context;
        this.layotResId=layotResId;
        // With a null list the field stays null, so the adapter shows nothing until setDataList is
        // called.
        if (dataList == null) return;
        this.dataList = dataList;

        AppLog.debug("PostListPicturesAdapter", "構造:" + dataList.size());
    }

    /**
     * Keeps the given list reference and rebinds every row; passing null empties the adapter.
     */
    public void setDataList(List<PostListPicturesBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PostListPicturesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layotResId, parent, false);
        return new PostListPicturesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PostListPicturesViewHolder holder, int position) {
        // Guards against a null or empty list even though getItemCount already returns 0 in those
        // cases.
        if (dataList == null || dataList.size() < 1) return;

      final   PostListPicturesBean bean = dataList.get(position);
        if (bean != null) {
            holder.mPicture.setVisibility(View.VISIBLE);
            // A null or empty URL skips loading and leaves the image view with its current
            // content.
            if (!TextUtils.isEmpty(bean.getImg_url())) {
                ImageLoader.getInstance().display(mContext,bean.getImg_url(), holder.mPicture);
            }
            // Example: with 5 beans getItemCount gives 3 cells, and only cell 2 shows the overlay,
            // reading "+2" (5 - 3). With 3 or fewer beans, no cell shows it.
            if (dataList.size() <= 3){
                holder.mMore.setVisibility(View.GONE);
            }else if (dataList.size() > 3) {
                if (position == 2) {
                    holder.mMore.setVisibility(View.VISIBLE);
                } else {
                    holder.mMore.setVisibility(View.GONE);
                }
                // The count text is set on every cell but is visible only where the overlay is
                // shown.
                holder.mNumbs.setText("+"+(dataList.size()-3));
            }
            AppLog.debug("PostListPicturesAdapter","onBindViewHolder="+dataList.size()+"\n"+"position="+position+"-------"+bean.getImg_url());
        } else {
            holder.mMore.setVisibility(View.GONE);
            holder.mPicture.setVisibility(View.GONE);
        }
        // Handlers are attached only if a listener exists at bind time. A listener set later takes
        // effect only after the rows are bound again, for example through setDataList.
        if (listener != null) {
            holder.mPicture.setOnClickListener(new PostListPicturesAdapter$1(this, position));
            holder.mMore.setOnClickListener(new PostListPicturesAdapter$2(this, position));

        }
    }

    @Override
    public int getItemCount() {
        // Caps the count at three. For example, sizes 0, 2 and 7 give 0, 2 and 3.
        if (dataList == null) return 0;
        if (dataList.isEmpty()) return 0;
        if (dataList.size()<3){
            AppLog.debug("getItemCount",""+  dataList.size());
            return dataList.size() ;
        }
        if (dataList.size()>=3){
            AppLog.debug("getItemCount","3" );
            return 3 ;
        }
        return 0;

    }


    /**
     * Does not rebind the rows already shown.
     */
    public void setOnItemViewClickListener(ItemViewClickListener<PostListPicturesBean> listener) {
        this.listener = listener;
    }

    /**
     * Looks up the picture, the overlay and its count text once per cell, so binding does not
     * search the view tree again.
     */
    class PostListPicturesViewHolder extends RecyclerView.ViewHolder {

        private ImageView mPicture;
        private FrameLayout mMore;
        private TextView mNumbs;

        public PostListPicturesViewHolder(@NonNull View itemView) {
            super(itemView);

            mPicture = itemView.findViewById(R.id.iv_itemPictures_pic);
            mMore = itemView.findViewById(R.id.fl_itemPictures_more);
            mNumbs = itemView.findViewById(R.id.tv_itemPictures_nums);

        }
    }
}
