/*
 * A title bar that inflates its own layout as children and keeps references to the left button
 * area, the title and three right-side areas (image, extra image, text). Construction inflates the
 * layout, looks up each child, applies any XML attributes, then replaces the left image's layout
 * params. Most setters make an area visible while filling it. Later calls change text, images,
 * colors, visibility and click listeners on those children, and background color goes to the inner
 * root rather than the bar itself.
 */
package com.pelrerel.commonlibs.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.DensityUtils;

import com.pelrerel.commonlibs.R;

public class EaseTitleBar extends RelativeLayout {

    protected RelativeLayout leftLayout;  //左侧按钮部分
    protected RelativeLayout rightLayout;   //右侧按钮部分
    protected ImageView leftImage;
    protected ImageView rightImage;
    protected TextView title;  //主标题

    protected RelativeLayout rightLeftLayout;
    protected RelativeLayout rightTextLayout;
    protected ImageView rightLeftImage;
    protected TextView rightText;
    protected TextView leftText;

    protected RelativeLayout root;  //根布局

    protected Context context;

    public EaseTitleBar(Context context, AttributeSet attrs, int defStyle) {
      // defStyle is ignored; the call goes through the two-argument constructor.
      this(context, attrs);
    }

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public EaseTitleBar(Context context) {
        super(context);
        initView(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        // Passing this as the root attaches the inflated views directly under the bar, so the
        // findViewById calls below search that inflated tree.
        LayoutInflater.from(context).inflate(R.layout.ease_widget_title_bar, this);
        leftLayout =  findViewById(R.id.left_layout);
        leftImage = findViewById(R.id.left_image);
        rightLayout = findViewById(R.id.right_layout);
        rightImage = findViewById(R.id.right_image);
        title = findViewById(R.id.title);
        root = findViewById(R.id.root);
        rightLeftLayout  = findViewById(R.id.right_left_layout);
        rightTextLayout  = findViewById(R.id.right_Text_layout);
        rightLeftImage =findViewById(R.id.right_left_image);
        rightText =findViewById(R.id.right_Text);
        leftText= findViewById(R.id.tv_lefttext_titlebar);

        // Attributes are applied before the left image's params are replaced, so an image set in
        // XML still shows, but at the fixed size set below.
        applyAttributes(context, attrs);

        //覆盖LeftImage在xml中的布局参数
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context,25f),DensityUtils.dp2px(context,25f));
        // The new params carry no RelativeLayout rules, so any alignment the layout gave the left
        // image is dropped. That leaves a 25dp square with 10dp above and below, converted to
        // pixels for the current density.
        layoutParams.topMargin=DensityUtils.dp2px(context,10f);
        layoutParams.bottomMargin=DensityUtils.dp2px(context,10f);
        leftImage.setLayoutParams(layoutParams);
    }

    private void applyAttributes(Context context, AttributeSet attributeSet) {
        // Views built from code have no attribute set, so the bar keeps the defaults from its
        // layout.
        if (attributeSet == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.EaseTitleBar);
        String titleMsg = a.getString(R.styleable.EaseTitleBar_titleBarTitle);
        // Runs even when the attribute is absent; the null from getString gives the title empty
        // text.
        this.title.setText(titleMsg);

        Drawable leftMsg = a.getDrawable(R.styleable.EaseTitleBar_titleBarLeftImage);
        if (leftMsg != null) {
            leftImage.setImageDrawable(leftMsg);
        }
        String leftTextMesg = a.getString(R.styleable.EaseTitleBar_titleBarLeftText);
        if (!TextUtils.isEmpty(leftTextMesg)) {
            setLeftText(leftTextMesg);
        }

        Drawable rightMsg = a.getDrawable(R.styleable.EaseTitleBar_titleBarRightImage);
        if (rightMsg != null) {
            rightImage.setImageDrawable(rightMsg);
        }

        Drawable backgroundDrawable = a.getDrawable(R.styleable.EaseTitleBar_titleBarBackground);
        if (backgroundDrawable != null) {
            root.setBackgroundDrawable(backgroundDrawable);
        }
        // Returns the TypedArray to the framework pool, so it must not be read after this.
        a.recycle();
    }

    /**
     * 设置默认Images, 并显示按钮布局
     *
     * @param resId
     */
    public void setLeftImageResource(int resId) {
        leftLayout.setVisibility(VISIBLE);
        leftImage.setImageResource(resId);
    }

    /**
     * 设置默认Images, 并显示按钮布局
     *
     * @param resId
     */
    public void setRightImageResource(int resId) {
        rightLayout.setVisibility(VISIBLE);
        rightImage.setImageResource(resId);
    }

    public ImageView getRightImage(){
        return  rightImage;
    }

    public void showRightImage(){
        rightImage.setVisibility(VISIBLE);
    }

    /**
     * 设置左侧按钮点击事件
     *
     * @param listener
     */
    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setVisibility(VISIBLE);
        leftLayout.setOnClickListener(listener);
    }

    /**
     * 设置右侧按钮点击事件
     *
     * @param listener
     */
    public void setRightLayoutClickListener( OnClickListener listener) {
        // Unlike the left-side setter, this does not change visibility, so the right area must
        // already be shown, e.g. by setRightImageResource.
        rightLayout.setOnClickListener(listener);
    }

    /**
     * 设置左侧按钮布局显示状态
     *
     * @param visibility
     */
    public void setLeftLayoutVisibility(int visibility) {
        leftLayout.setVisibility(visibility);
    }

    /**
     * 设置右侧按钮布局显示状态
     *
     * @param visibility
     */
    public void setRightLayoutVisibility(int visibility) {
        rightLayout.setVisibility(visibility);
    }


    public void setRightTextViewVisibility (int visibility){
        rightTextLayout.setVisibility(visibility);
    }
    /**
     * 设置主标题
     *
     * @param title
     */
    public void setTitle(String title) {
        this.title.setText(title);
        this.title.setVisibility(View.VISIBLE);
    }

    /**
     * 设置主标题颜色
     *
     * @param color
     */
    public void setTitleColor(int color) {
        // Takes a color resource id, not a color value, and resolves the id through the view's
        // resources.
        title.setTextColor(getResources().getColor(color));
    }

    /**
     * 隐藏主标题
     */
    public void hideTitle() {
        title.setVisibility(View.GONE);
    }

    /**
     * 显示主标题
     */
    public void showTitle() {
        title.setVisibility(View.VISIBLE);
    }

    /**
     * 设置背景颜色
     *
     * @param color
     */
    @Override
    public void setBackgroundColor(int color) {
        // Paints the inner root layout instead of this view, so the bar's own background stays
        // unchanged.
        root.setBackgroundColor(color);
    }

    public RelativeLayout getLeftLayout() {
        return leftLayout;
    }

    public void setRightTextBackgroud(int resourceId){
        rightText.setBackgroundResource(resourceId);
    }

    public RelativeLayout getRightLayout(){
        return rightLayout;
    }


    public void setRightText(String text){
        rightTextLayout.setVisibility(VISIBLE);
        rightText.setText(text);
    }

    public void setRightTextSize (int unit, float size){
        rightText.setTextSize(unit,size);
    }

    public void setRightTextColor(int color){
        rightText.setTextColor(getResources().getColor(color));
    }


    public void setRightTextClickListener( OnClickListener listener){
        // The listener goes on the text's container, so a tap anywhere in that area triggers it.
        rightTextLayout.setVisibility(VISIBLE);
        rightTextLayout.setOnClickListener(listener);
    }

    public void setRightLeftImageResource(int resId){
        rightLeftLayout.setVisibility(VISIBLE);
        rightLeftImage.setImageResource(resId);
        rightLeftImage.setVisibility(VISIBLE);
    }

    public void  setRightLeftImageLayout(OnClickListener listener){
        rightLeftLayout.setVisibility(VISIBLE);
        rightLeftLayout.setOnClickListener(listener);
    }

    public void hideRightLayouts(){
        // The right text area keeps its current visibility.
        rightLeftLayout.setVisibility(GONE);
        rightLayout.setVisibility(GONE);
    }


    /**
     * 设置左侧图标点击时，关闭activity
     */
    public void setLeftLayoutFinishOnClick(final Activity activity) {
        leftLayout.setVisibility(VISIBLE);
        leftLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is captured when the listener is set; a null activity makes the tap
                // do nothing.
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    public String getRightText(){
        // Returns the current text as a String, an empty string if none was set.
        return  rightText.getText().toString();
    }

    public void setLeftText(String text) {
        leftLayout.setVisibility(VISIBLE);
        // Both visibilities are set so the text appears even if its area was hidden.
        leftText.setVisibility(VISIBLE);
        leftText.setText(text);
    }
}
