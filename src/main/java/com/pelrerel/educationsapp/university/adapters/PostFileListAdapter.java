/*
 * Fills a post's attachment rows through BaseRvAdapter's generic holder, which finds views by id.
 * Each row shows a download count, a file-type icon and a file name. When the adapter has a
 * listener, the download text view gets a PostFileListAdapter$1, which reports the position and
 * attachment to it.
 */
package com.pelrerel.educationsapp.university.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.BaseRvAdapter;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.home.otherbean.PostDetailsBean;

import imageloader.ImageLoader;

public class PostFileListAdapter extends BaseRvAdapter<PostDetailsBean.AttachmentsBean> {
    public PostFileListAdapter(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    protected void convert(BaseRvViewHolder holder, PostDetailsBean.AttachmentsBean bean, final int position) {
        if (bean!=null){
            if (!TextUtils.isEmpty(bean.getDownload())){
                // The count string from the bean is placed between a fixed prefix and suffix. An
                // empty count leaves the text view as it was.
                holder.setText(R.id.tv_file_downloadNum,"下载次数:"+bean.getDownload()+"次");
            }
            if (!TextUtils.isEmpty(bean.getExt_img())){
                // The icon is requested only when the bean has an ext_img URL.
                // R.drawable.ic_file_other is passed to the loader with it.
                ImageLoader.getInstance().loadImage(mContext,bean.getExt_img(),(ImageView)holder.getView(R.id.iv_file_icon),R.drawable.ic_file_other);
            }
            TextView tvTitle= (TextView) holder.getView(R.id.tv_file_title);
            // Empty or null name hides the title with GONE; VISIBLE is set again in the other
            // branch so a recycled, hidden row reappears.
            if (!TextUtils.isEmpty(bean.getName())){
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(bean.getName());
            }else{
                tvTitle.setVisibility(View.GONE);
            }
            if (listener!=null){
                holder.getView(R.id.tv_file_download).setOnClickListener(new PostFileListAdapter$1(this,position,bean));

            }
        }
    }
}
