/*
 * Binds ChoseInterestsBean rows in a list: the name, university and major joined as one text, the
 * avatar image, and an orange or gray dot for the selection state.
 */
package com.pelrerel.educationsapp.home.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.BaseRvAdapter;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.user.otherbeans.ChoseInterestsBean;

import imageloader.ImageLoader;

public class ChoseUniversityAdapter extends BaseRvAdapter<ChoseInterestsBean> {

    public ChoseUniversityAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseRvViewHolder holder, ChoseInterestsBean item, int position) {
        // A null item returns before any view is set, so the row keeps whatever the previous
        // binding left.
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_chose_name, item.getUsername());
        // University and major are concatenated with no separator: "Uni" and "Math" become
        // "UniMath". If both are empty, the text is empty.
        String content = "";
        if (!TextUtils.isEmpty(item.getUniversity())) {
            content = item.getUniversity();
        }
        if (!TextUtils.isEmpty(item.getMajor())) {
            content = content + item.getMajor();
        }
        holder.setText(R.id.tv_chose_major, content);
        // With no avatar the drawable is cleared, so a recycled row does not keep showing an
        // earlier user's image.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            ImageLoader.getInstance().loadImage(mContext, item.getAvatar(), (ImageView) holder.getView(R.id.eiv_chose_icon));
        } else {
            ((ImageView) holder.getView(R.id.eiv_chose_icon)).setImageDrawable(null);
        }
        // The dot is set on every bind, either way, so a recycled row never keeps an earlier
        // selection state.
        if (item.isSelected()) {
            ((ImageView) holder.getView(R.id.iv_chose_point)).setImageResource(R.drawable.bg_circle_orange);
        } else {
            ((ImageView) holder.getView(R.id.iv_chose_point)).setImageResource(R.drawable.bg_circle_gray);
        }
    }
}
