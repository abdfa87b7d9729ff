// Stand-in for WenldBanner (com.wenld.wenldbanner): one dot per page, the current one in the focused image.
package com.wenld.wenldbanner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class DefaultPageIndicator extends LinearLayout {
    private int[] ids;
    private final ViewPager.OnPageChangeListener selected = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < getChildCount(); i++) {
                ((ImageView) getChildAt(i)).setImageResource(ids[i == position ? 1 : 0]);
            }
        }
    };

    public DefaultPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageIndicator(int[] ids) {
        this.ids = ids;
    }

    public void follow(ViewPager pager, int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 0, 5, 0);
            addView(dot);
        }
        selected.onPageSelected(pager.getCurrentItem());
        pager.removeOnPageChangeListener(selected);
        pager.addOnPageChangeListener(selected);
    }
}
