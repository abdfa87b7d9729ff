/*
 * Binds PostListBean items into rows inflated from item_experience_data, on top of
 * BaseLoadMoreRvAdapter. onMCreateViewHolder creates a holder that looks up the root, avatar,
 * name, title and content views once. convert fills those views from the bean. When a listener is
 * set, convert also attaches three click listeners, on the avatar, the name and the whole row. All
 * three report the same position and bean together with the clicked view, so the receiver tells
 * them apart by the view.
 */
package com.pelrerel.educationsapp.university.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.BaseLoadMoreRvAdapter;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.university.otherbeans.PostListBean;

import imageloader.ImageLoader;

public class ExperienceDataListAdapter extends BaseLoadMoreRvAdapter<PostListBean> {
    public ExperienceDataListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(BaseRvViewHolder holder, PostListBean bean, final int position) {
        // Holders of any other type are skipped, so only rows created by onMCreateViewHolder are
        // filled here.
        if (holder instanceof ExperienceDataListViewHolder){
            ExperienceDataListViewHolder dataListViewHolder = (ExperienceDataListViewHolder) holder;
            if (bean!=null){
                // With no member, the name and avatar are not touched. A null avatar likewise
                // leaves the image view as it already was.
                if (bean.getMember()!=null){
                    dataListViewHolder.mTvName.setText(bean.getMember().getUsername());
                    if (bean.getMember().getAvatar()!=null){
                        ImageLoader.getInstance().loadImage(mContext,bean.getMember().getAvatar(),dataListViewHolder.mEivAvatar);
                    }
                }
                // An empty or null title hides the view with GONE, so the row closes up. Setting
                // VISIBLE in the other branch is needed because a recycled holder may have been
                // hidden by an earlier bind.
                if (!TextUtils.isEmpty(bean.getTitle())){
                    dataListViewHolder.mTvTitle.setVisibility(View.VISIBLE);
                    dataListViewHolder.mTvTitle.setText(bean.getTitle());
                }else{
                    dataListViewHolder.mTvTitle.setVisibility(View.GONE);
                }
                // Same show-or-hide rule as the title; for example, content "" hides the view and
                // "abc" shows it with that text.
                if (!TextUtils.isEmpty(bean.getContent())){
                    dataListViewHolder.mTvContent.setText(bean.getContent());
                    dataListViewHolder.mTvContent.setVisibility(View.VISIBLE);
                }else{
                    dataListViewHolder.mTvContent.setVisibility(View.GONE);
                }
                // New listeners are created on each bind so they capture this bind's position and
                // bean, not those of an earlier item.
                if (listener!=null) {
                    dataListViewHolder.mEivAvatar.setOnClickListener(new ExperienceDataListAdapter$1(this,position,bean));
                    dataListViewHolder.mTvName.setOnClickListener(new ExperienceDataListAdapter$2(this,position,bean));
                    dataListViewHolder.clRoot.setOnClickListener(new ExperienceDataListAdapter$3(this,position,bean));
                }
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onMCreateViewHolder(Context context, ViewGroup parent, int viewTyle) {
        // Inflating with attachToRoot false leaves adding the view to the RecyclerView. viewTyle
        // is not read, so every row uses the same layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_experience_data,parent,false);
        ExperienceDataListViewHolder dataListViewHolder = new ExperienceDataListViewHolder(view);
        return dataListViewHolder;
    }



    /**
     * Inner (non-static) class, so each holder keeps a reference to its adapter. The five views
     * are found once here instead of on every bind.
     */
    class ExperienceDataListViewHolder extends BaseRvViewHolder{
        private ConstraintLayout clRoot;
        private EaseImageView mEivAvatar;
        private TextView mTvName;
        private TextView mTvContent;
        private TextView mTvTitle;
        public ExperienceDataListViewHolder(@NonNull View itemView) {
            super(itemView);
            clRoot=itemView.findViewById(R.id.cl_itemExperience_root);
            mEivAvatar=itemView.findViewById(R.id.eIv_itemExperience_avatar);
            mTvName=itemView.findViewById(R.id.tv_itemExperience_name);
            mTvContent=itemView.findViewById(R.id.tv_itemExperience_content);
            mTvTitle=itemView.findViewById(R.id.tv_itemExperience_title);
        }
    }
}
