/*
 * Builds and fills the views of a barrage of comments. onCreateView inflates an item layout with
 * an avatar and a title and keeps those two views. onBindView loads the item's avatar through
 * ImageLoader and sets its content as the title. Either step is skipped when its text is empty,
 * and a null item is ignored.
 */
package com.pelrerel.educationsapp.home.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.home.otherbean.CommentsListBean;
import com.pelrerel.educationsapp.home.widgets.barrage.BarrageAdapter;

import app.util.AppLog;

import imageloader.ImageLoader;

public class HotBarrageAdapter extends BarrageAdapter {
    private static final String TAG = "HotBarrageAdapter";

    private EaseImageView mAvatar;
    private TextView mTitle;
    @Override
    public View onCreateView(Context context) {
        // With a null root, the layout_ attributes on the layout's root element are not applied,
        // since there is no parent to build layout params from.
        View view = LayoutInflater.from(context).inflate(R.layout.item_hotbarrage, null, false);

        mAvatar = (EaseImageView) view.findViewById(R.id.eiv_itemComment_avatar);
        mTitle = (TextView) view.findViewById(R.id.tv_itemComment_title);
        return view;
    }

    @Override
    public void onBindView(View view, int position, CommentsListBean item) {
        if (item != null) {
            AppLog.debug(TAG, "onBindView: "+item.getContent());
            // An empty avatar address leaves the image as it was. Empty content likewise leaves
            // the title unchanged.
            if(!TextUtils.isEmpty(item.getAvatar())){
                ImageLoader.getInstance().displayImage(view.getContext(),item.getAvatar(),mAvatar);
            }
            if(!TextUtils.isEmpty(item.getContent())){
                mTitle.setText(item.getContent());
            }

        }
    }
}
