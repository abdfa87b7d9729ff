/*
 * Binds people into a like list, showing an avatar, a name, an optional source line and, for
 * like-type entries, a follow-status label reading followed (已关注) or not followed (未关注). Both the
 * whole row and the label get click listeners that reach the adapter's listener through
 * AspectDispatcher. The base adapter supplies view lookup, mContext and listener.
 */
package com.pelrerel.educationsapp.user.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.BaseRvAdapter;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.user.otherbeans.MyLikeListBean;

import imageloader.ImageLoader;

public class MyLikeListAdapter extends BaseRvAdapter<MyLikeListBean> {

    public MyLikeListAdapter(Context context) {
        super(context);
    }

    public MyLikeListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseRvViewHolder holder, final MyLikeListBean bean, final int i) {
        if (bean != null) {
            final FrameLayout mFlRoot = holder.getView(R.id.fl_itemLike_root);
            EaseImageView mEianImage = holder.getView(R.id.eiv_itemLike_avatar);
            TextView mTvItemLikeName = holder.getView(R.id.tv_itemLike_name);
            TextView mTvItemLikeFrom = holder.getView(R.id.tv_itemLike_src);
            TextView mTvItemLikeLike = holder.getView(R.id.tv_itemLike_like);




            // A null name leaves the previous text on a recycled row.
            if (bean.getUsername() != null) {
                mTvItemLikeName.setText(bean.getUsername());
            }
            if (!TextUtils.isEmpty(bean.getAvatar())) {
                ImageLoader.getInstance().displayCircle(mContext, bean.getAvatar(), mEianImage);
            } else {
                mEianImage.setImageDrawable(null);
            }
            // The source line is cleared first, so it shows only for a followed like-type entry
            // with a non-empty remark, e.g. remark "X" gives "来源：X".
            mTvItemLikeFrom.setText("");
            if(!bean.isLikeType()){
                mTvItemLikeLike.setVisibility(View.GONE);
            }else {
                mTvItemLikeLike.setVisibility(View.VISIBLE);
                if (bean.isLike()) {
                    mTvItemLikeLike.setBackgroundResource(R.drawable.bg_round_orange_25);
                    mTvItemLikeLike.setText("已关注");
                    if (!TextUtils.isEmpty(bean.getRemark()))
                        mTvItemLikeFrom.setText("来源：" + bean.getRemark());
                } else {
                    mTvItemLikeLike.setBackgroundResource(R.drawable.bg_round_gray_25);
                    mTvItemLikeLike.setText("未关注");
                    mTvItemLikeFrom.setText("");
                }
            }


            // Without a listener no click listeners are set, and any listeners attached in an
            // earlier bind stay on the recycled views with their old position and bean.
            if (listener != null) {
                mFlRoot.setOnClickListener(new MyLikeListAdapter$1(this, i, bean));
                mTvItemLikeLike.setOnClickListener(new MyLikeListAdapter$2(this, i, bean));
            }
        }

    }

}
