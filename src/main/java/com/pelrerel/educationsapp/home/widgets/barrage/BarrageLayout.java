/*
 * Shows comments from a list one at a time inside a LinearLayout, keeping at most showMaxCont
 * children by removing the oldest one before each add. Data comes from setTextData, which makes
 * pooled TextViews, or from setAdapter, which lets a BarrageAdapter create and bind each view. One
 * of these must enable scrolling before start does anything. A Handler drives the ticks: each
 * message adds one item, advances index and posts the next message durationTime ms later. pause,
 * detach and reattach cancel or reschedule that message, and a LayoutTransition animates items as
 * they appear.
 */
package com.pelrerel.educationsapp.home.widgets.barrage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.util.Pools;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.home.otherbean.CommentsListBean;

import app.util.ScreenUtils;

import java.util.List;

/**
 * 弹幕效果
 */
public class BarrageLayout extends LinearLayout {

    public static final int STATUS_STARTED = 1;
    public static final int STATUS_PAUSE = 2;
    
    private static final String TAG = "BarrageLayout";
    /**
     * Chooses how the handler builds each item: true uses setTextView, false uses the adapter.
     * Whichever of setTextData or setAdapter ran last sets it.
     */
    private boolean isOnlyTextMode = true;
    /**
     * The most children kept at once; the handler removes child 0 when the count reaches this
     * value, before adding the next item.
     */
    private int showMaxCont = 3;
    
    /**
     * Milliseconds between ticks; also the delay before the first tick after the view is
     * reattached.
     */
    private int durationTime = 1500;
    private int currentStatus = 0;        //动画状态：0未开始，1播放中，2暂停
    private Pools.SimplePool<TextView> textViewPool;//复用集合
    
    private List<CommentsListBean> listData;//弹幕数据
    private BarrageAdapter adapter;
    /**
     * Stays true until setAdapter gets more than three items or setTextData gets a non-empty
     * list. While it is true, neither start method does anything.
     */
    private boolean isNoScroll = true;
    

    public BarrageLayout(Context context) {
        this(context, null);
    }

    public BarrageLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BarrageLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutTransition transition = new LayoutTransition();
        // Added items scale from 0 to 1. The pivot is set in onAnimationStart because
        // LayoutTransition assigns the target view per animation, so each item grows from its left
        // bottom corner.
        PropertyValuesHolder valuesHolderScaleY = PropertyValuesHolder.ofFloat("scaleY", 0, 1);
        PropertyValuesHolder valuesHolderScaleX = PropertyValuesHolder.ofFloat("scaleX", 0, 1);
        ObjectAnimator animationAppearing = ObjectAnimator.ofPropertyValuesHolder((Object) null, valuesHolderScaleX, valuesHolderScaleY).
                setDuration(transition.getDuration(LayoutTransition.APPEARING));
        animationAppearing.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                View targetView = (View) ((ObjectAnimator) animation).getTarget();
                targetView.setPivotX(0);
                targetView.setPivotY(targetView.getMeasuredHeight());
            }
        });
        transition.setAnimator(LayoutTransition.APPEARING, animationAppearing);

        ObjectAnimator animationDisappearing = ObjectAnimator.ofFloat(null, "alpha", 0, 1).setDuration(3);
        transition.setAnimator(LayoutTransition.DISAPPEARING, animationDisappearing);

        setLayoutTransition(transition);
    }

    /**
     * 需要展示的个数
     */
    public int getShowMaxCont() {
        return showMaxCont;
    }

    /**
     * 设置需要展示的个数
     */
    public void setShowMaxCont(int showMaxCont) {
        this.showMaxCont = showMaxCont;
    }

    /**
     * 开始滚动条
     */
    public void start(int durationTime) {
        // Keeps index and showIndex, so playback goes on with the next item after a pause. The
        // first tick is sent at once and later ones use the new duration.
        this.durationTime = durationTime;
        if (handler != null && !isNoScroll) {
            // Removing any pending tick first keeps a single message chain, so repeated calls
            // don't add extra chains that would speed up the rate.
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
            currentStatus = STATUS_STARTED;
        }
    }

    /**
     * 开始滚动条
     */
    public void start() {
        if (handler != null && !isNoScroll) {
            handler.removeMessages(0);
            // Unlike start(int), this restarts from the first item.
            index = 0;
            showIndex = 0;
            handler.sendEmptyMessage(0);
            currentStatus = STATUS_STARTED;
        }
    }

    /**
     * 暂停动画播放
     */
    public void pause() {
        if (handler != null) {
            // Only stops the chain; index is kept, so start(int) can pick up where it left off.
            handler.removeMessages(0);
            currentStatus = STATUS_PAUSE;
        }
    }

    /**
     * 动画状态
     */
    public int getCurrentStatus() {
        return currentStatus;
    }

    /**
     * 弹幕数据
     *
     * @param listData 数据源
     */
    public void setTextData(List<CommentsListBean> listData) {
        this.listData = listData;
        isOnlyTextMode = true;
        // A null or empty list still replaces listData but leaves isNoScroll and the pool as they
        // were.
        if (listData == null || listData.isEmpty()) return;

        // The pool's capacity equals the list size.
        textViewPool = new Pools.SimplePool<TextView>(listData.size());
        isNoScroll = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Ticking that a detach stopped goes on where it was.
        if (currentStatus == STATUS_STARTED && !isNoScroll) {
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, durationTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // currentStatus is left unchanged, so onAttachedToWindow can tell that ticking should
        // resume.
        handler.removeMessages(0);
    }

    private TextView obtainTextView() {//复用textview

        // Without a pool (no non-empty setTextData call yet), this returns a plain TextView
        // without the padding, color and size set below.
        if (textViewPool == null) return new TextView(getContext());

        // acquire returns null when the pool is empty, and then a new styled view is built; a view
        // taken from the pool keeps its earlier setup.
        TextView textView = textViewPool.acquire();
        if (textView == null) {
            textView = new TextView(getContext());
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setPadding(ScreenUtils.dp2px(15, getContext()), ScreenUtils.dp2px(5, getContext()), ScreenUtils
                    .dp2px(15, getContext()), ScreenUtils.dp2px(5, getContext()));
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(3.0f);
        }
        return textView;
    }

    /**
     * Position in listData of the next item to show; it wraps to 0 when it reaches the list size.
     */
    int index = 0;
    /**
     * Counts ticks and wraps to 0 at showMaxCont.
     */
    int showIndex = 0;
    /**
     * Created on the Looper of the constructing thread, so ticks run on that thread; the only
     * message used is what 0.
     */
    private Handler handler = new Handler() {
        @SuppressLint("ResourceAsColor")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Dropping the oldest child first keeps the count at showMaxCont: with showMaxCont
                // 3, the fourth tick removes the first item and then adds the fourth.
                if (getChildCount() == showMaxCont) {
                    removeViewAt(0);
                }
            }

            if (showIndex == showMaxCont) {
                showIndex = 0;
            }
            // The wrap happens before use, so a list of 5 shows indexes 0 to 4 and then 0 again.
            if (listData != null && index == listData.size()) {
                index = 0;
            }


            if (isOnlyTextMode) {
                setTextView();
            } else {
                if (adapter != null) {
                    View view = adapter.onCreateView(getContext());
                    if (view != null) {
                        // Older children fade by position. alp starts at 30 and grows by 30, so
                        // child 0 gets alpha 0.3, child 1 gets 0.6 and child 2 gets 0.9, while the
                        // new view gets 0.85.
                        int alp = 30;
                        if (getChildCount()>=1) {
                            for (int i = 0; i < getChildCount(); i++) {
                                //前几个透明，最后一个不透明
                                View child = getChildAt(i);
                                if (child != null) {
                                    //设置透明
                                    if (i < getChildCount()) {
                                        float fAlpha = (100 - alp) / 100.0f;
                                        child.setAlpha(1 - fAlpha);
                                    }
                                    alp += 30;
                                }
                            }
                        }
                        view.setAlpha(0.85f);
                        addView(view);
                        // The view is added even when index is out of range; it is bound only when
                        // index points into the list.
                        if (listData != null && !listData.isEmpty() && (index >= 0 && index < listData.size()))
                            adapter.onBindView(view, index,listData.get(index));
                    }
                }
            }

            // Lists longer than showMaxCont loop forever, and shorter ones stop after their last
            // item. With 2 items and showMaxCont 3, the tick for index 0 schedules another and the
            // tick for index 1 does not.
            if (listData != null && listData.size() > showMaxCont) {
                sendEmptyMessageDelayed(0, durationTime);
            } else {
                if (listData != null && index < listData.size() - 1) {
                    sendEmptyMessageDelayed(0, durationTime);
                }
            }
            // Incremented after scheduling, so the wrap checks above see the new value on the next
            // tick.
            index++;
            showIndex++;
        }
    };


    private void setTextView() {
        TextView textView = obtainTextView();
        int i = index;
        textView.setBackgroundResource(R.drawable.bg_barrages_alphablack);
        // Text is set only when index is in range; otherwise the view is added with its background
        // but no new text.
        if (listData != null && !listData.isEmpty() && (index >= 0 && index < listData.size())) {
            textView.setText(listData.get(index).getContent());
        }
        addView(textView);
    }

    /**
     * 设置定制化样式
     *
     * @param adapter 弹幕view的适配器
     * @param data 数据源
     */
    public void setAdapter(BarrageAdapter adapter,List<CommentsListBean> data) {
        if (adapter == null || data == null) return;
        listData = data;
        isOnlyTextMode = false;
        this.adapter = adapter;
        // Three or fewer items are all shown at once with no scrolling. Existing children are
        // cleared, each item is created and bound in order, and setting isNoScroll to true keeps
        // start from running. This limit is fixed at 3, not showMaxCont.
        if (data.size()<=3){
            if (getChildCount()>0){
                removeAllViews();
            }
            for (int i=0;i<data.size();i++){
                View view = adapter.onCreateView(getContext());
                addView(view);
                adapter.onBindView(view,i,data.get(i));
            }
            isNoScroll  = true;
        }else {
            // Longer lists only enable start; existing children stay until the handler removes
            // them.
            isNoScroll = false;
        }
    }
}
