/*
 * A dialog whose content layout, style and fixed window width and height are all given to the
 * constructor, with the window centered on screen.
 */
package com.pelrerel.commonlibs.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 居中显示的Dialog
 */
public class CenterDialog extends Dialog {


    public CenterDialog(Context context, int width, int height, int layout, int style) {
        super(context, style);
        setContentView(layout);

        Window window = getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width ;
        params.height =  height ;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /**
     * 屏幕密度
     */
    public float getDensity(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Display scale factor of the given context, e.g. 2.0 when one dp equals two pixels.
        return dm.density;
    }


}
