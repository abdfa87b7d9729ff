package app.util;

import android.content.Context;

/**
 * dp conversion; the context comes before the value.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return ScreenUtils.dp2px(dp, context);
    }

    public static int dpToPx(Context context, int dp) {
        return ScreenUtils.dp2px(dp, context);
    }
}
