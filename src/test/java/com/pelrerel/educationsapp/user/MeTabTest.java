/*
 * Robolectric tests of the 'me' tab of MainActivity. openMeTab, which ChatTest also uses, logs in
 * through LoginTest.login, builds MainActivity from the intent that login started, selects the tab
 * by its label, and waits for the profile views. The test checks the profile texts, the entries
 * that start the fans and posts screens, and logout. It then opens a second session, selects the
 * tab and destroys the activity at once. The last step checks that the profile answer which
 * arrives after the tab is gone still stores the user info.
 */
package com.pelrerel.educationsapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.home.activitys.MainActivity;
import com.pelrerel.educationsapp.user.activity.Login2Activity;
import com.pelrerel.educationsapp.user.activity.MyLikeListActivity;
import com.pelrerel.educationsapp.user.activity.MyPostListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import http.OkHttpManager;
import user.UserManager;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /** MainActivity as the login opens it, on its 'me' tab. */
    static MainActivity openMeTab(String mobile) {
        Intent main = LoginTest.login(mobile);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The tab is found by its label, not by its index, so the tab's position in the bar does
        // not matter.
        selectMeTab(activity);
        // tv_my_name exists only once the me tab's view has been created.
        TestSupport.await(() -> activity.findViewById(R.id.tv_my_name) != null);
        return activity;
    }

    private static void selectMeTab(MainActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tab_home);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("我的".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
    }

    @Test
    public void showsProfileOpensEntriesAndLogsOut() {
        MainActivity activity = openMeTab("13800000001");
        TextView name = activity.findViewById(R.id.tv_my_name);
        // The name comes from the profile answer, so it is awaited rather than read at once.
        TestSupport.await(() -> "学长小李".contentEquals(name.getText()));
        assertEquals("专注计算机考研", ((TextView) activity.findViewById(R.id.tv_my_sign)).getText().toString());

        activity.findViewById(R.id.ll_my_info_fensNumbs).performClick();
        TestSupport.await(() -> true);
        Intent fans = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyLikeListActivity.class.getName(), fans.getComponent().getClassName());
        // The fans list and the follow list are both MyLikeListActivity; type_showmode tells them
        // apart.
        assertEquals("type_myfens", fans.getStringExtra("type_showmode"));
        activity.findViewById(R.id.ll_my_posts).performClick();
        TestSupport.await(() -> true);
        assertEquals(MyPostListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.btn_my_logout).performClick();
        // Logout finishes MainActivity and starts the login screen; the stored token must be null
        // or empty afterwards.
        TestSupport.await(activity::isFinishing);
        assertEquals(Login2Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserManager.getInstance().getToken() == null || UserManager.getInstance().getToken().isEmpty());

        // the profile answer that comes after the tab is gone (selected, then closed at once) is dropped
        ActivityController<MainActivity> quick = Robolectric.buildActivity(MainActivity.class, LoginTest.login("13800000001")).setup();
        // the home tab's answers are in before the user gets to the me tab
        TestSupport.await(() -> OkHttpManager.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Runs the callbacks those finished calls posted to the main looper before the tab is
        // selected.
        shadowOf(Looper.getMainLooper()).idle();
        selectMeTab(quick.get());
        // Clearing the stored user info lets the await below see when the late profile answer has
        // been handled; it holds only once that answer has set the info again.
        UserManager.getInstance().setUserInfo(null);
        // The activity is destroyed right after the tab is selected, so the profile answer arrives
        // after its views are gone.
        quick.pause().stop().destroy();
        TestSupport.await(() -> UserManager.getInstance().getUserInfo() != null);
    }
}
