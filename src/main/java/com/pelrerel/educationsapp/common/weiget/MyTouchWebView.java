/*
 * Extends WebView with no behaviour of its own: each constructor forwards its arguments unchanged
 * to the matching WebView constructor, so the view can be created in code or inflated from a
 * layout with an optional default style attribute or style resource.
 */
package com.pelrerel.educationsapp.common.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MyTouchWebView extends WebView {
    private static final String TAG = "MyTouchWebView";
    private float startX;
    private float endX;

    public MyTouchWebView(Context context) {
        super(context);
    }

    public MyTouchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTouchWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyTouchWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
