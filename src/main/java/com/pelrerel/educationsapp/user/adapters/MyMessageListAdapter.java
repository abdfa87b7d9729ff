/*
 * Displays a list of message conversations in a RecyclerView that loads further pages through its
 * base adapter. Each row is inflated from item_messagelist into a holder that finds its views
 * once. convert then copies one bean's sender name, last message time and text, avatar and unread
 * count into those views. A row click goes to the inherited listener with the bound position and
 * the bean at that position in the inherited dataList.
 */
package com.pelrerel.educationsapp.user.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.pelrerel.educationsapp.user.otherbeans.MyMessageListBean;

import imageloader.ImageLoader;

public class MyMessageListAdapter extends BaseLoadMoreRvAdapter<MyMessageListBean> {

    public MyMessageListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onMCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_messagelist, parent, false);
        return new MyMessageListViewHolder(view);
    }

    @Override
    protected void convert(BaseRvViewHolder holder, MyMessageListBean bean, final int i) {
        // A null bean leaves the row as it is. A row without a username skips the text, avatar and
        // badge updates but still gets the click handler below.
        if (bean == null) return;
        if (holder instanceof MyMessageListViewHolder) {
            MyMessageListViewHolder viewHolder = (MyMessageListViewHolder) holder;
            if (!TextUtils.isEmpty(bean.getUsername())) {
                viewHolder.mName.setText(bean.getUsername());
                viewHolder.mTime.setText(bean.getLast_msg_time());
                viewHolder.mContent.setText(bean.getLast_content());

                // When the avatar URL is empty, no image load is started.
                if (!TextUtils.isEmpty(bean.getAvatar()))
                    ImageLoader.getInstance().display(mContext, bean.getAvatar(), viewHolder.mAvatar);

                // A count of 3 shows "3" and makes the badge visible. Zero or a negative count
                // hides it with GONE, so it takes no layout space.
                if(bean.getMessages() > 0){
                    viewHolder.mUnread.setText(bean.getMessages() + "");
                    viewHolder.mUnread.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.mUnread.setVisibility(View.GONE);
                }

            }
            // The handler keeps the position i from bind time and looks the bean up again in
            // dataList when tapped. With no listener, no handler is set.
            if (null != listener) {
                ((MyMessageListViewHolder) holder).mRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemViewClick(view, i, dataList.get(i));
                    }
                });
            }
        }
    }

    class MyMessageListViewHolder extends BaseRvViewHolder {

        private ViewGroup mRoot;
        private EaseImageView mAvatar;
        private TextView mName, mContent, mTime, mUnread;
        private EaseImageView mPicture;

        public MyMessageListViewHolder(@NonNull View view) {
            super(view);
            mRoot = view.findViewById(R.id.fl_itemMessage_root);
            mAvatar = view.findViewById(R.id.eiv_itemMessage_avatar);
            mName = view.findViewById(R.id.tv_itemMessage_name);
            mPicture = view.findViewById(R.id.eiv_itemMessage_picture);
            mContent = view.findViewById(R.id.tv_itemMessage_content);
            mTime = view.findViewById(R.id.tv_itemMessage_time);
            mUnread = view.findViewById(R.id.tv_itemMessage_unread);
        }
    }
}
