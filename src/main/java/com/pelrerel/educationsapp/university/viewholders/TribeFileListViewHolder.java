/*
 * Binds one tribe file entry to a recycled list row, showing its type icon, name, size, download
 * count and upload date. The constructor looks up the five child views once through
 * BaseRvViewHolder.getView and keeps the row's context. convert then writes an item's fields into
 * those views each time the row shows another entry.
 */
package com.pelrerel.educationsapp.university.viewholders;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.university.otherbeans.TribeFileListBean;

import listener.ItemViewClickListener;

import imageloader.ImageLoader;

/**
 * 部落 文件列表viewHolder
 */
public class TribeFileListViewHolder extends BaseRvViewHolder {

    /**
     * Taken from itemView in the constructor and passed to ImageLoader when the file-type icon is
     * loaded.
     */
    private Context context;
    private ImageView mIvFileIcon;//文件类型
    private TextView mTvFileName;//文件名
    private TextView mTvFIleSize;//文件大小
    private TextView mTvDownloadNums;//下载次数
    private TextView mTvTime;//上传时间

    public TribeFileListViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        mIvFileIcon = (ImageView) getView(R.id.iv_tribe_files_icon);
        mTvFileName = (TextView) getView(R.id.tv_tribe_files_name);
        mTvFIleSize = (TextView) getView(R.id.tv_tribe_files_size);
        mTvDownloadNums = (TextView) getView(R.id.tv_tribe_files_downloadNums);
        mTvTime = (TextView) getView(R.id.tv_tribe_files_date);

    }

    /**
     * A null item changes nothing. The name is written only when it has a value; an empty size,
     * date, download count or icon clears the view's earlier text or image.
     */
    public void convert(TribeFileListBean data, int position, final ItemViewClickListener listener) {
        if (data != null) {
            if (!TextUtils.isEmpty(data.getName())) {
                mTvFileName.setText(data.getName());
            }

            if (!TextUtils.isEmpty(data.getExt_img())) {
                // Uses ic_file_other as the placeholder, the same drawable the else branch sets
                // when the item has no icon URL.
                ImageLoader.getInstance().loadImageWithPlaceholder(context, data.getExt_img(), mIvFileIcon, R.drawable.ic_file_other);
            } else {
                mIvFileIcon.setImageResource(R.drawable.ic_file_other);
            }

            //文件大小
            if (!TextUtils.isEmpty(data.getSize())) {
                mTvFIleSize.setText(data.getSize());
            } else {
                mTvFIleSize.setText("");
            }

            //下载次数
            if (data.getDownloads() > 0) {
                mTvDownloadNums.setText(data.getDownloads() + "次下载");
            } else {
                mTvDownloadNums.setText("");
            }

            if (!TextUtils.isEmpty(data.getDisplay_at())) {
                mTvTime.setText(data.getDisplay_at());
            } else {
                mTvTime.setText("");
            }
        }
    }
}
