/*
 * Binds one tribe chat message to a row whose header is the cl_itemMsg_top layout, showing the
 * sender name and avatar, content, time and a host label. It extends BaseRvViewHolder but looks up
 * its views with itemView.findViewById in the constructor. bindData rewrites those views each time
 * the row shows another item. The binding rules match TribeMsgMyViewHolder; only the header view
 * id and the order of the steps differ.
 */
package com.pelrerel.educationsapp.university.viewholders;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.university.otherbeans.TribeMsgsListBean;

import listener.ItemViewClickListener;

import imageloader.ImageLoader;

/**
 * 部落 大家聊
 */
public class TribeMsgOtherViewHolder extends BaseRvViewHolder {

    private ConstraintLayout mClTopPerson;//头部的布局
    private EaseImageView mAvatar;//头像
    private TextView mLabel;//标签
    private TextView mContent;//内容
    private TextView mName;//发送方名字
    private TextView mTime;//发送时间

    public TribeMsgOtherViewHolder(@NonNull View itemView) {
        super(itemView);
        mClTopPerson = (ConstraintLayout) itemView.findViewById(R.id.cl_itemMsg_top);
        mName = (TextView) itemView.findViewById(R.id.tv_itemMsg_name);
        mTime = (TextView) itemView.findViewById(R.id.tv_itemMsg_time);
        mContent = (TextView) itemView.findViewById(R.id.tv_itemMsg_content);
        mAvatar = (EaseImageView) itemView.findViewById(R.id.eiv_itemMsg_avatar);
        mLabel = (TextView) itemView.findViewById(R.id.tv_itemMsg_label);
    }

    /**
     * A null item leaves every view unchanged. The name and avatar are set only when a member
     * exists. Content and time are cleared when they are empty.
     */
    public void bindData(final int position, final TribeMsgsListBean data, final ItemViewClickListener<TribeMsgsListBean> listener) {
        if (data != null) {

            if (data.getMember() != null) {
                mName.setText(data.getMember().getUsername());
                ImageLoader.getInstance().loadAvatar(itemView.getContext(), data.getMember().getAvatar(), mAvatar);
            }

            if (!TextUtils.isEmpty(data.getContent())) {
                mContent.setText(data.getContent());
            } else {
                mContent.setText("");
            }

            if (!TextUtils.isEmpty(data.getCreate_at())) {
                mTime.setText(data.getCreate_at());
            } else {
                mTime.setText("");
            }

            // The label text is written on every bind and only its visibility changes: a host
            // message shows it, and any other message hides it with GONE, so it takes no space in
            // the row.
            mLabel.setText("群主");
            if (data.isIs_host()) {
                mLabel.setVisibility(View.VISIBLE);
            } else {
                mLabel.setVisibility(View.GONE);
            }
            if (listener != null) {
                // A new listener replaces the header's previous one, and a click reports the
                // position and item captured at this bind.
                mClTopPerson.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemViewClick(v, position, data);
                    }
                });
            }
        }
    }
}
