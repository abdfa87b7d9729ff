/*
 * Main screen that switches four fragments under a TabLayout. addTab stores each fragment and adds
 * its tab in the same order, so a tab's position indexes the fragments list. showFragment hides
 * the current fragment and shows the chosen one, adding it to fl_home_content the first time, so
 * fragments keep their state between tabs. Back presses go to the shown fragment first, and
 * getPersonalInfo refreshes the stored user and posts a PersonInfoChangeEvent.
 */
package com.pelrerel.educationsapp.home.activitys;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.base.BaseFragement;
import com.pelrerel.commonlibs.bean.UserInfo;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.home.fragments.FindFragment;
import com.pelrerel.educationsapp.home.fragments.HotListSmartFragment;
import com.pelrerel.educationsapp.university.fragments.UniversitysFragment;
import com.pelrerel.educationsapp.user.events.PersonInfoChangeEvent;
import com.pelrerel.educationsapp.user.fragments.MyFragment2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import http.HttpCallback;
import okhttp3.Call;
import user.UserManager;

/**
 * 主页：首页 / 大学 / 发现 / 我的 四个标签
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.fl_home_content)
    FrameLayout flHomeContent;
    @BindView(R.id.tab_home)
    TabLayout tabHome;

    private final List<BaseFragement> fragments = new ArrayList<>();
    /**
     * Null until the first showFragment; compared by identity so that selecting the fragment
     * already shown does nothing.
     */
    private BaseFragement currentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_main;
    }

    @Override
    protected void initView() {
        // This order fixes the tab positions: 0 home list, 1 universities, 2 find, 3 me.
        addTab(R.string.tab_home, HotListSmartFragment.newInstance());
        addTab(R.string.tab_university, UniversitysFragment.newInstance());
        addTab(R.string.tab_find, FindFragment.newInstance());
        addTab(R.string.tab_me, new MyFragment2());
        tabHome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener is attached after the tabs are added, so the first tab's automatic
        // selection never reaches it; position 0 is therefore shown directly.
        showFragment(0);
    }

    @Override
    protected void initData() {
    }

    private void addTab(int title, BaseFragement fragment) {
        fragments.add(fragment);
        tabHome.addTab(tabHome.newTab().setText(title));
    }

    private void showFragment(int position) {
        BaseFragement target = fragments.get(position);
        if (target == currentFragment) return;
        // Checked before the transaction, so a fragment that was added before is shown again
        // rather than added a second time.
        boolean added = target.isAdded();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) transaction.hide(currentFragment);
        if (added) transaction.show(target);
        else transaction.add(R.id.fl_home_content, target);
        // commitNow applies the change at once, so getView and later isAdded checks already see
        // the result.
        transaction.commitNow();
        currentFragment = target;
        // 视图已建好时（不在主页创建过程中）通知标签被选中
        if (target.getView() != null) target.onResumeFragment(this);
    }

    @Override
    public void onBackPressed() {
        // The shown fragment may consume the back press; only when it returns false does the
        // activity handle it.
        if (currentFragment != null && currentFragment.onBackPressed()) return;
        super.onBackPressed();
    }

    /**
     * 重新获取个人信息，保存后通知各页面
     */
    public void getPersonalInfo() {
        RequestUtils.getPersonalInfo(new HttpCallback<UserInfo>() {
            @Override
            public void onResponse(Call call, UserInfo respBean, String result) {
                // Only non-null data is saved and announced; a failure or an empty answer leaves
                // the stored user unchanged.
                if (respBean.getData() != null) {
                    UserManager.getInstance().saveUserInfo(respBean.getData());
                    EventBus.getDefault().post(new PersonInfoChangeEvent(true, PersonInfoChangeEvent.TYPE_FIND));
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
            }
        });
    }
}
