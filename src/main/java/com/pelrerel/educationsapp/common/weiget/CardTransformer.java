/*
 * Scales and shifts each ViewPager page by how far its centre lies from the pager's centre, so the
 * centred page is full size and, with positive arguments, neighbours shrink and slide toward the
 * middle.
 */
package com.pelrerel.educationsapp.common.weiget;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CardTransformer implements ViewPager.PageTransformer {
    private ViewPager mViewPager;
    private int mMaxTranslateOffsetX;
    private float mScaleRate;

    public CardTransformer(int maxTranslateOffsetX, float scaleRate) {
        mMaxTranslateOffsetX = maxTranslateOffsetX;
        mScaleRate = scaleRate;
    }

    @Override
    public void transformPage(View view, float position) {

        // The pager is taken from the first transformed page's parent and reused afterwards.
        if (mViewPager == null) {
            mViewPager = (ViewPager) view.getParent();
        }

        int left = view.getLeft() - mViewPager.getScrollX();
        // With a 1000px pager and an 800px page whose left edge is 900px past the scroll, this
        // gives 900+400-500=800; a scaleRate of 0.2 then yields 0.16, so the page draws at 84% and
        // shifts left by 0.16 times the maximum offset.
        float centerXViewToPager = left + view.getMeasuredWidth() / 2 - mViewPager.getMeasuredWidth() / 2;
        float viewToPagerScale = centerXViewToPager * mScaleRate / mViewPager.getMeasuredWidth();
        float scale = 1 - Math.abs(viewToPagerScale);

        // When the offset pushes scale to 0 or below, the page keeps whatever transform it had
        // before.
        if (scale > 0) {
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationX(-mMaxTranslateOffsetX * viewToPagerScale);
        }

    }
}
