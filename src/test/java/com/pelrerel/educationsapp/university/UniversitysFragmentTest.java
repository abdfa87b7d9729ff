package com.pelrerel.educationsapp.university;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.home.activitys.MainActivity;
import com.pelrerel.educationsapp.university.activitys.TribeActivity;
import com.pelrerel.educationsapp.university.fragments.UniversitysFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UniversitysFragmentTest {

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUsersUniversitiesAndTheirTiles() {
        UniSession.login("13800000001");
        // the tab's moon and stars fade forever; frames must not move the clock on their own
        ShadowChoreographer.setPaused(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_home);
        // the "大学" tab
        tabs.getTabAt(1).select();
        // the home tab's layout reuses some of these ids, so look inside this tab only
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UniversitysFragment).findFirst().get().getView();
        RecyclerView colleges = tab.findViewById(R.id.rv_university_list);
        // university 1: two colleges, its latest posts and its tribe
        UniSession.awaitFrames(() -> colleges.getAdapter().getItemCount() == 2 && "北方理工考研部落".equals(text(tab, R.id.tv_tribe_name)));
        RecyclerView forum = tab.findViewById(R.id.rv_university_forumList);
        assertTrue(forum.getAdapter().getItemCount() >= 3);

        // the second university replaces the colleges and the tribe
        UniSession.click(tab.findViewById(R.id.tv_university_2));
        UniSession.awaitFrames(() -> "东海财经考研部落".equals(text(tab, R.id.tv_tribe_name)));
        assertTrue(text(tab, R.id.tv_university_subtribe).endsWith("东海财经考研部落"));

        UniSession.click(tab.findViewById(R.id.rl_university_tribe));
        Intent tribe = shadowOf(main).getNextStartedActivity();
        assertEquals(TribeActivity.class.getName(), tribe.getComponent().getClassName());
        assertEquals(2L, tribe.getLongExtra("tribe_id", -1));

        // one frame lets ButterKnife take the next click
        UniSession.awaitFrames(() -> true);
        UniSession.click(tab.findViewById(R.id.rl_university_other));
        assertEquals("我们正在努力的开发中，敬请期待", ShadowToast.getTextOfLatestToast());
    }
}
