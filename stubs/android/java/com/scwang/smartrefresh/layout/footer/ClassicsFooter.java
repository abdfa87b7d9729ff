// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsFooter implements RefreshFooter {
    public ClassicsFooter(Context context) {
    }

    /**
     * The style is ignored in this stub, unlike SmartRefreshLayout's ClassicsFooter, which sets it
     * as the footer's spinner style.
     */
    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        return this;
    }
}
