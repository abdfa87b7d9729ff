package com.pelrerel.educationsapp.university;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.university.fragments.UniversitysFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmpFragProbeTest {
    @Test
    public void probe() {
        UniSession.login("13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UniversitysFragment f = UniversitysFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        f.onResumeFragment(null);
        RecyclerView colleges = host.findViewById(R.id.rv_university_list);
        try { TestSupport.await(() -> colleges.getAdapter().getItemCount() == 2); } finally {
            System.out.println("DBG colleges=" + colleges.getAdapter().getItemCount() + " tribe=" + ((TextView) host.findViewById(R.id.tv_tribe_name)).getText());
        }
        TestSupport.await(() -> "北方理工考研部落".contentEquals(((TextView) host.findViewById(R.id.tv_tribe_name)).getText()));
        UniSession.click(host.findViewById(R.id.tv_university_2));
        TestSupport.await(() -> "东海财经考研部落".contentEquals(((TextView) host.findViewById(R.id.tv_tribe_name)).getText()));
        UniSession.click(host.findViewById(R.id.rl_university_tribe));
        Intent tribe = shadowOf(host).getNextStartedActivity();
        assertEquals(2L, tribe.getLongExtra("tribe_id", -1));
        RecyclerView forum = host.findViewById(R.id.rv_university_forumList);
        System.out.println("DBG forum=" + forum.getAdapter().getItemCount() + " kids=" + forum.getChildCount() + " colleges=" + colleges.getChildCount());
    }
}
