/*
 * A support-library bottom sheet dialog whose window is sized to the full display height when it
 * is created. It also has helpers to reach the sheet's BottomSheetBehavior and open it fully
 * expanded. getBehavior looks up the sheet container by the design library's id and sets whether
 * the sheet can be hidden; expand uses it to expand the sheet and skip the collapsed state.
 */
package com.pelrerel.commonlibs.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.design.R;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 高度为屏幕高度的BottomSheetDialog
 */
public class FullHeightBottomSheetDialog extends BottomSheetDialog {


    public FullHeightBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public FullHeightBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
    }

    public FullHeightBottomSheetDialog(@NonNull Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int height = getScreenHeight(getContext());
        // A display height of 0 falls back to MATCH_PARENT, so the window still fills the screen
        // vertically.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height);
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    @Override
    public void setOnCancelListener(@Nullable OnCancelListener listener) {
        super.setOnCancelListener(listener);
    }

    public BottomSheetBehavior getBehavior(boolean cancelable) {
        // R here is the design library's resource class, so the id names the container that
        // BottomSheetDialog puts around the content.
        final FrameLayout bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setHideable(cancelable);
        return bottomSheetBehavior;
    }

    public void expand(boolean cancelable) {
        if (!cancelable) {
            // With cancelable false nothing changes, so the sheet keeps its default state and
            // hideability.
            return;
        }
        final BottomSheetBehavior behavior = getBehavior(cancelable);
        behavior.setPeekHeight(0);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // With peek height 0 and the collapsed state skipped, hiding goes from expanded straight
        // to hidden.
        behavior.setSkipCollapsed(true);
    }
}
