/*
 * A RelativeLayout that clips its children to a rounded rectangle. Radii come from XML or from
 * setCornerRadii and are stored as eight floats. They become a clip path on every dispatchDraw, so
 * changes show on the next draw.
 */
package com.pelrerel.commonlibs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.pelrerel.commonlibs.R;

/**
 * 圆角布局
 */

public class RoundCornerRelateLayout extends RelativeLayout {

    /**
     * 统一设置圆角半径
     */
    private int radius;
    /**
     * 左上角圆角半径
     */
    private int topLeftRadius;
    /**
     * 左下角圆角半径
     */
    private int bottomLeftRadius;
    /**
     * 右上角圆角半径
     */
    private int topRightRadius;
    /**
     * 右下角圆角半径
     */
    private int bottomRightRadius;

    private int extraRadius;


    /**
     * Holds x and y radius pairs for top-left, top-right, bottom-right and bottom-left, in the
     * order Path.addRoundRect reads them. The entries are all zero until radii are set, which
     * clips to a plain rectangle.
     */
    private float[] corners = new float[8];

    public RoundCornerRelateLayout(final Context context) {
        this(context, null);
    }

    public RoundCornerRelateLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RoundCornerRelateLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(final Context context, final AttributeSet attrs) {
        // Views built from code skip the attribute block, so their corners stay zero until
        // setCornerRadii is called.
        radius = 0;
        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerRelateLayout);
            // getDimensionPixelOffset truncates to whole pixels, e.g. 4.3dp at density 1.5 is 6.45
            // px and becomes 6.
            radius = ta.getDimensionPixelOffset(R.styleable.RoundCornerRelateLayout_radius, radius);
            topLeftRadius = ta.getDimensionPixelOffset(R.styleable.RoundCornerRelateLayout_radius_topLeft, topLeftRadius);
            bottomLeftRadius = ta.getDimensionPixelOffset(R.styleable.RoundCornerRelateLayout_radius_bottomLeft, bottomLeftRadius);
            topRightRadius = ta.getDimensionPixelOffset(R.styleable.RoundCornerRelateLayout_radius_topRight, topRightRadius);
            bottomRightRadius = ta.getDimensionPixelOffset(R.styleable.RoundCornerRelateLayout_radius_bottomRight, bottomRightRadius);
            //未单独设置任何角时使用统一半径
            if (!(topLeftRadius > 0 || topRightRadius > 0 || bottomRightRadius > 0 || bottomLeftRadius > 0)) {
                // No per-corner radius is above zero, so the shared radius is used; e.g. radius
                // 8px gives all eight entries 8.
                setCornerRadii(radius, radius, radius, radius);
            } else {
                // Once any corner is set, the shared radius is ignored and unset corners stay
                // square; e.g. only topLeft 12px rounds just that corner.
                setCornerRadii(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
            }
            ta.recycle();
        }
    }

    /**
     * 单独给圆角布局设置某个角的弧度
     *
     * @param tlr
     * @param trr
     * @param brr
     * @param blr
     */
    public void setCornerRadii(float tlr, float trr, float brr, float blr) {
        // Each corner uses the same value for x and y, so every corner is a circular arc.
        corners[0] = tlr;
        corners[1] = tlr;
        corners[2] = trr;
        corners[3] = trr;
        corners[4] = brr;
        corners[5] = brr;
        corners[6] = blr;
        corners[7] = blr;
        // Redraw so dispatchDraw builds its path from the new radii.
        invalidate();
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        final Path path = new Path();
        // The path is rebuilt on every draw from the current size, so a resize needs no extra
        // step.
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), corners, Path.Direction.CW);
        // Clip before super.dispatchDraw so the children it draws are cut to the rounded rectangle.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }
}
