/*
 * Supplies banner pages to ConvenientBanner. createView inflates one page layout and keeps
 * references to its two image views. UpdateUI then loads the page's string through Glide into the
 * rounded view, showing a placeholder meanwhile. The fields hold views from the most recent
 * createView, so UpdateUI must follow it.
 */
package com.pelrerel.educationsapp.home.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.pelrerel.commonlibs.widget.images.CircleImageRoundView;
import com.pelrerel.educationsapp.R;

public class NetworkImageHolderView implements Holder<String> {

    private ImageView imageView;
    private CircleImageRoundView crvImageView;

    @Override
    public View createView(Context context) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root as the
        // page view.
        View view= LayoutInflater.from(context).inflate(R.layout.item_convent_banner_iamge,null,false);
        imageView= (ImageView) view.findViewById(R.id.iv_convent_banner_iamge);
        crvImageView= (CircleImageRoundView) view.findViewById(R.id.crv_convent_banner_roundImage);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        Glide.with(context).load(data).apply(new RequestOptions().placeholder(R.drawable.home_banner_stations)).into(crvImageView);

    }
}
