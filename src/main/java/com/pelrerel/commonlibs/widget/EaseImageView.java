/*
 * ImageView subclass that adds nothing: its three constructors pass straight to ImageView, so it
 * can be created in code or inflated from layout XML.
 */
package com.pelrerel.commonlibs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view of avatars and pictures.
 */
public class EaseImageView extends ImageView {

    public EaseImageView(Context context) {
        super(context);
    }

    public EaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
