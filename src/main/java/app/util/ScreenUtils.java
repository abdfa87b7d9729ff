/*
 * Reads the screen size in pixels and converts dp to pixels from the display density.
 */
package app.util;

import android.content.Context;

/**
 * Screen size and dp conversion; the value comes before the context.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(float dp, Context context) {
        // Adds 0.5 before the int cast to round: 10 dp at density 2.75 is 27.5, which becomes 28
        // rather than 27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(int dp, Context context) {
        return dp2px(dp, context);
    }

    public static int dipToPx(float dp, Context context) {
        return dp2px(dp, context);
    }
}
