/*
 * Uses a plain Activity to call TribeFileListActivity's static starter for tribe 1, then builds
 * the screen from the intent it started. The screen must show three category tabs with the
 * expected first file on each of the first two tabs. A tap on a row must open
 * FilePreViewWebViewActivity with that file's url and the tribe type.
 */
package com.pelrerel.educationsapp.university;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.university.activitys.FilePreViewWebViewActivity;
import com.pelrerel.educationsapp.university.activitys.TribeFileListActivity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TribeFileListActivityTest {

    /**
     * Reads the name on the first row, which must already be laid out.
     */
    private static String name(RecyclerView list) {
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_tribe_files_name)).getText().toString();
    }

    @Test
    public void listsFilesByCategoryAndATapOpensTheFile() {
        UniSession.login("13800000003");
        // TribeActivity's file button for tribe 1
        Activity tribe = Robolectric.buildActivity(Activity.class).setup().get();
        TribeFileListActivity.startTribeFileListActivity(tribe, "1");
        Intent started = shadowOf(tribe).getNextStartedActivity();
        // Building from the captured intent means the screen gets exactly the extras the starter
        // puts.
        TribeFileListActivity activity = Robolectric.buildActivity(TribeFileListActivity.class, started).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tb_tribeFilelist_tabs);
        RecyclerView list = ((PullLoadMoreRecyclerView) activity.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        // Three tabs, with the first tab's first file loaded.
        TestSupport.await(() -> tabs.getTabCount() == 3 && list.getChildCount() >= 1 && "数据结构真题".equals(name(list)));

        tabs.getTabAt(1).select();
        // Selecting tab 1 reloads the list with the second category's files.
        TestSupport.await(() -> list.getChildCount() >= 1 && "操作系统笔记".equals(name(list)));

        // The whole row is the click target, not a child view.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The preview may start after an asynchronous step, so the test polls with peek before
        // taking the intent.
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilePreViewWebViewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getStringExtra("fileUrl").endsWith("/files/os-notes.doc"));
        // The preview is told it was opened from a tribe, not from a post.
        assertEquals("tribe", preview.getStringExtra("showType"));
    }
}
