/*
 * Shows the user's posts and replies under two tabs that swap fragments in one container. initView
 * creates both fragments once and adds the tabs unselected, then attaches the listener. initData
 * and onNewIntent select a tab from post_Type, and the selection callback performs the swap.
 */
package com.pelrerel.educationsapp.user.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.user.fragments.MainPostListFragment;
import com.pelrerel.educationsapp.user.fragments.ReplyPostListFragment;

/**
 * 我的帖子：帖子、回复两个标签，post_Type（post_my_main / post_my_reply）选中其一
 */
public class MyPostListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    private TabLayout tabLayout;
    private Fragment[] fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_post_list;
    }

    @Override
    protected void initView() {
        EaseTitleBar appTitleBar = findViewById(R.id.appTitleBar);
        appTitleBar.setTitle("我的帖子");
        appTitleBar.setLeftLayoutFinishOnClick(this);
        // Index 0 is the posts list and 1 the replies list, matching the order the tabs are added.
        fragments = new Fragment[]{new MainPostListFragment(), new ReplyPostListFragment()};
        tabLayout = findViewById(R.id.tab_myPost);
        // The tabs are added with selected set to false, so no selection happens before the
        // listener is attached. The first select() in selectTab then fires onTabSelected and shows
        // a fragment.
        tabLayout.addTab(tabLayout.newTab().setText("我的帖子"), false);
        tabLayout.addTab(tabLayout.newTab().setText("我的回复"), false);
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    protected void initData() {
        selectTab(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectTab(intent);
    }

    private void selectTab(Intent intent) {
        // Only post_my_reply picks the reply tab; any other or missing value picks index 0. If the
        // chosen tab is already selected, select() reaches onTabReselected, which does nothing, so
        // the shown fragment stays.
        tabLayout.getTabAt(TextUtils.equals("post_my_reply", intent.getStringExtra("post_Type")) ? 1 : 0).select();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position indexes the fragment array, and the same instances are reused on every
        // switch.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_myPost_content, fragments[tab.getPosition()]).commit();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
