/*
 * Binds one chat-message row. The constructor looks up the name, time, content and avatar views
 * once, and bindData fills them from a MyMessageListBean, loading the avatar as a circle through
 * ImageLoader.
 */
package com.pelrerel.educationsapp.user.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.user.otherbeans.MyMessageListBean;

import imageloader.ImageLoader;

/**
 * 私信 我发的消息
 */
public class MyMsgMyViewHolder extends RecyclerView.ViewHolder {

    private EaseImageView mAvatar;//头像
    private TextView mContent;//内容
    private TextView mName;//发送方名字
    private TextView mTime;//发送时间

    public MyMsgMyViewHolder(@NonNull View itemView) {
        super(itemView);
        mName = (TextView) itemView.findViewById(R.id.tv_itemMsg_name);
        mTime = (TextView) itemView.findViewById(R.id.tv_itemMsg_time);
        mContent = (TextView) itemView.findViewById(R.id.tv_itemMsg_content);
        mAvatar = (EaseImageView) itemView.findViewById(R.id.eiv_itemMsg_avatar);
    }

    public void bindData(int position, MyMessageListBean data) {
        mName.setText(data.getUsername());
        // loadAvatar goes through ImageLoader.loadCircle, which applies a circle crop.
        ImageLoader.getInstance().loadAvatar(itemView.getContext(), data.getAvatar(), mAvatar);
        mContent.setText(data.getContent());
        // When create_at is empty, the time is set to "" explicitly rather than left alone,
        // because a recycled holder would otherwise keep showing the previous message's time.
        if (!TextUtils.isEmpty(data.getCreate_at())) {
            mTime.setText(data.getCreate_at());
        } else {
            mTime.setText("");
        }
    }
}
