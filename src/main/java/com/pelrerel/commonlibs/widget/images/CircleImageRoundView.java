/*
 * Image view that clips its content to a rounded rectangle or a centred circle through the view
 * outline rather than by drawing. The three-argument constructor reads the shape, corner radius
 * and gravity from XML attributes, plus four per-corner radii when the shape is 3. For any nonzero
 * shape on API 21 or later, it installs the outline provider and turns on outline clipping. The
 * provider reads shapeType and roundRadius each time the outline is queried, so the clip follows
 * those fields' values at that moment.
 */
package com.pelrerel.commonlibs.widget.images;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.telvanex.util.LogUtils;
import com.pelrerel.commonlibs.R;

public class CircleImageRoundView extends AppCompatImageView {
    private static final String TAG = "CircleImageView";
    private Bitmap bitmap;                   //要裁剪的bitmap
    private Canvas canvas;                   //画布
    private int imageGravity = 0;            //图片对齐方式

    //圆角和圆的裁剪图
    ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
        // getOutline uses Outline methods from API 21, and the constructor installs this provider
        // only on those versions.
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void getOutline(View view, Outline outline) {
            int outLeft = 0, outTop = 0;
            // These offsets centre the shorter side inside the longer one; the circle outline below
            // uses them.
            if (getWidth() == getHeight()) {
                outLeft = 0;
                outTop = 0;
            } else if (getWidth() > getHeight()) {
                outLeft = getWidth() / 2 - getHeight() / 2;
                outTop = 0;
            } else if (getHeight() > getWidth()) {
                outLeft = 0;
                outTop = getHeight() / 2 - getWidth() / 2;
            }
            LogUtils.D(TAG, "outline=" + outLeft + "----" + outTop);
            // Shape 2 draws a circle whose side is the shorter view edge, centred in the
            // view; a 300x200 view gets an oval from 50,0 to 250,200. Shapes 1 and 3 use one
            // corner radius.
            if (shapeType == 2) {
                outline.setOval(outLeft, outTop, outLeft + Math.min(view.getWidth(), view.getHeight()), outTop + Math.min(view.getWidth(), view.getHeight()));
            } else {
                // roundRadius is in pixels from getDimensionPixelSize, and a radius of 0 gives a
                // plain rectangle.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), roundRadius);
            }

        }
    };
    private boolean dirty;
    private final Matrix matrix = new Matrix();
    private final Paint drawPaint = new Paint();
    private final RectF rect = new RectF();
    private Paint strokePaint = new Paint();

    /**
     * 默认为长方形.  0表示普通长方形,1表示圆角长方形,2表示圆形;3表示自定义
     */
    private int shapeType;
    private int roundRadius;

    private int leftRound;
    private int topRound;
    private int rightRound;
    private int bottomRound;

    public CircleImageRoundView(Context context) {
        this(context, null);
    }

    public CircleImageRoundView(Context context, AttributeSet attrs) {
        // Passes -1 as the default style attribute to the three-argument constructor.
        this(context, attrs, -1);
    }

    public CircleImageRoundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The stroke paint is set up once here as white, with a 10 px stroke that also fills.
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(10);
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageRoundView);
            shapeType = a.getInt(R.styleable.CircleImageRoundView_shapeType, 0);
            roundRadius = a.getDimensionPixelSize(R.styleable.CircleImageRoundView_roundRadius, 0);
            imageGravity = a.getInt(R.styleable.CircleImageRoundView_imgGravity, 0);
            // Per-corner radii are read only for shape 3, and otherwise stay 0.
            if (shapeType == 3) {
                leftRound = a.getDimensionPixelSize(R.styleable.CircleImageRoundView_leftRound, 0);
                topRound = a.getDimensionPixelSize(R.styleable.CircleImageRoundView_topRound, 0);
                rightRound = a.getDimensionPixelSize(R.styleable.CircleImageRoundView_rightRound, 0);
                bottomRound = a.getDimensionPixelSize(R.styleable.CircleImageRoundView_bottomRound, 0);
            }
            // The TypedArray is obtained only when attrs is non-null, so it is recycled inside the
            // same branch.
            a.recycle();
        }
        // Shape 0 installs no outline and gets no clipping; below API 21, no shape is clipped.
        if (shapeType != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setOutlineProvider(outlineProvider);
                setClipToOutline(true);//将outline与他的背景或者设置的src图片进行裁剪
            }
        }
    }

    /**
     * Returns a BitmapDrawable's own bitmap without copying it, and renders any other drawable
     * into a new ARGB_8888 bitmap.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            //ColorDrawable没有固有尺寸,使用固定大小
            if (drawable instanceof ColorDrawable) {
                // A ColorDrawable reports no intrinsic size, so a fixed 200x200 bitmap is used
                // instead.
                bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            } else {
                // createBitmap throws IllegalArgumentException for a width or height of 0 or less,
                // and the catch below turns that into a null result.
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(bitmap);
            // The bounds must cover the whole bitmap, or the drawable would draw at its old
            // bounds.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing is left to the image view, and the shape comes only from the outline clip.
        super.onDraw(canvas);
    }
}
