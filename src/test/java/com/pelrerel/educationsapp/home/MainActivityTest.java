/*
 * Logs a user in, starts MainActivity and selects each of its four tabs, checking the tab's title
 * and that among the fragment manager's BaseFragement instances exactly one is not hidden and is
 * of the class expected for that tab.
 */
package com.pelrerel.educationsapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.pelrerel.commonlibs.base.BaseFragement;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.home.activitys.MainActivity;
import com.pelrerel.educationsapp.home.fragments.FindFragment;
import com.pelrerel.educationsapp.home.fragments.HotListSmartFragment;
import com.pelrerel.educationsapp.university.fragments.UniversitysFragment;
import com.pelrerel.educationsapp.user.fragments.MyFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen: four tabs, each showing its own fragment. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsFragmentAndHidesTheOthers() throws Exception {
        TestSupport.startServer();
        HomeServer.login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_home);
        Class<?>[] expected = {HotListSmartFragment.class, UniversitysFragment.class, FindFragment.class, MyFragment2.class};
        String[] titles = {"首页", "大学", "发现", "我的"};
        assertEquals(4, tabs.getTabCount());
        // Going from the last tab to the first means the first select already moves away from the
        // tab shown at startup, and the loop ends back on the home tab.
        for (int i = 3; i >= 0; i--) {
            tabs.getTabAt(i).select();
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            Fragment shown = null;
            int visible = 0;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only BaseFragement instances are counted, so any other fragments the manager
                // holds do not affect the visible count.
                if (f instanceof BaseFragement && !f.isHidden()) {
                    shown = f;
                    visible++;
                }
            }
            // Exactly one visible fragment shows that selecting a tab also hid the one shown
            // before.
            assertEquals(1, visible);
            assertTrue(expected[i].isInstance(shown));
        }
    }
}
