/*
 * Shows a two-image guide pager with one indicator dot per image and a button that appears on the
 * last page. initView builds one ImageView per drawable in pics, hands them to
 * SplashViewPagerAdapter, registers this activity for page changes, and wires the button through
 * AndyViewPagerActivityOnClickListener. Selecting a page moves the highlighted dot and shows or
 * hides the button. The button leads to jumpAD, which uses the adPageResult extra and
 * AdPageActivity.showADStatus to choose between the ad page and the main-or-login route.
 */
package com.pelrerel.educationsapp.home.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvanex.util.LogUtils;
import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.home.adapters.SplashViewPagerAdapter;
import com.pelrerel.educationsapp.user.activity.Login2Activity;

import app.util.StringEmptyUtils;

import user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class AndyViewPagerActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener {
    // 底部小点图片
    private ImageView[] dots;
    // 记录当前选中位置
    private int currentIndex;
    // 引导图片资源
    private static final int[] pics = {R.drawable.bg_guide1,
            R.drawable.bg_guide2};
    // 引导图
    private List<View> views;
    // 定义按钮，立即体验
    private Button button;
    /**
     * Value of the "adPageResult" intent extra, 0 when absent. jumpAD treats only 2 specially;
     * every other value, including 1, goes to startActivityToNext.
     */
    private int adPageResult;
    // 定义PagerV,里面的内容由一些View构成
    private ViewPager vp;
    // 定义适配器
    private SplashViewPagerAdapter vpAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.home_andy_viewpager;
    }

    @Override
    protected void initView() {
        // 初始化页面
        button =  findViewById(R.id.button);
        vp =   findViewById(R.id.viewpager);
        adPageResult = getIntent().getIntExtra("adPageResult", 0);
        views = new ArrayList<View>();

        // 初始化引导图列表
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // One ImageView per entry of pics, each sized to wrap its drawable.
        for (int i = 0; i < pics.length; i++) {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.item_andyview_pager, null, false);
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mParams);
            iv.setImageResource(pics[i]);
            views.add(iv);
        }
        // 初始化 adapter
        vpAdapter = new SplashViewPagerAdapter(views);
        vp.setAdapter(vpAdapter);
        // 绑定事件
        vp.setOnPageChangeListener(this);
        button.setOnClickListener(new AndyViewPagerActivityOnClickListener(this));
        initDots();

    }

    @Override
    protected void initData() {

    }


    // 初始化小点
    private void initDots() {
        // 生成引导图片指示小点
        LinearLayout dotgroup =  findViewById(R.id.ll_andy);

        // 初始化小点数组
        dots = new ImageView[pics.length];

        // With a single image there is nothing to swipe, so the dots are hidden and the button
        // shows at once. With more images the button waits for the last page.
        if (pics.length == 1) {
            dotgroup.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
        } else {
            dotgroup.setVisibility(View.VISIBLE);
            button.setVisibility(View.GONE);
        }

        // 循环取得小点图片
        for (int i = 0; i < pics.length; i++) {
            // Dots are the existing children of ll_andy, so that layout must hold at least
            // pics.length ImageView children, in page order.
            dots[i] = (ImageView) dotgroup.getChildAt(i);
            // 初始默认未选中
            dots[i].setEnabled(false);
            // 设置Ｔａｇ, 位置信息
            dots[i].setTag(i);

        }

        // 第一个设为选中
        currentIndex = 0;
        // Only the first dot starts enabled; no tint is applied until the first page change.
        dots[currentIndex].setEnabled(true);

    }

    /**
     * 设置当前的引导页
     */
    private void setCurDot(int positon) {
        // Out-of-range positions are ignored, for example -1 or 2 with two images.
        if (positon < 0 || positon > pics.length - 1) {
            return;
        }
        System.out.println("positon=" + positon);

        // The old dot loses its tint and gets the gray image before currentIndex moves.
        dots[currentIndex].setColorFilter(0);
        dots[currentIndex].setImageResource(R.drawable.switch_circle_gray);
        dots[positon].setEnabled(true);

        System.out.println("currentIndex=" + currentIndex);

        dots[currentIndex].setEnabled(false);

        // currentIndex is updated before tinting, so the highlight colour lands on the newly
        // selected dot.
        currentIndex = positon;
        dots[currentIndex].setColorFilter(Color.parseColor("#F84E35"));

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurDot(position);
        // With two images, position 1 shows the button and position 0 hides it.
        if (position == pics.length - 1) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Package-private so that AndyViewPagerActivityOnClickListener can call it.
     */
    final void jumpAD() {
        // 仅当 adPageResult 为 2 且广告页未展示过时才进入广告页
        if (adPageResult == 1) {
            startActivityToNext();
        } else if (adPageResult == 2) {
            if (!AdPageActivity.showADStatus) {
                // The flag is set before the activity check. If the activity is already gone, no
                // ad is shown and later calls take the startActivityToNext branch.
                AdPageActivity.showADStatus = true;
                if (activity != null && !activity.isDestroyed()) {
                    startActivity(new Intent(activity, AdPageActivity.class));
                    finish();
                    // Passing 0, 0 turns off the transition animation into the ad page.
                    overridePendingTransition(0, 0);
                }

            } else {
                startActivityToNext();
            }
        } else {
            startActivityToNext();
        }
    }

    /**
     * Same routing rule as AdPageActivity's startActivityToNext, but through the
     * startActivity(Class) overload. It then finishes this guide page.
     */
    private void startActivityToNext() {
        UserManager mUserManager = UserManager.getInstance();
        if (!StringEmptyUtils.isEmpty(mUserManager.getToken())) {
            if (TextUtils.equals("complete", mUserManager.getStatus())) {
                startActivity(MainActivity.class);
            } else {
                startActivity(Login2Activity.class);
            }
        } else {
            startActivity(Login2Activity.class);
        }

        LogUtils.D(TAG, "postDelayedMessage=启动后续=");
        finish();
    }
}
