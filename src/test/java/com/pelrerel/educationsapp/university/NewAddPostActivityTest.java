/*
 * Signs in and opens NewAddPostActivity for sub-college 1012. It checks that an empty title is
 * refused and feeds a picked file back through the activity result. It then fills the form,
 * publishes without pictures, and waits for the screen to finish and for the success toast. The
 * new post is then looked up under the matching tab of SubUniversityListActivity. A second test
 * checks that a title containing a sensitive word brings up a dialog instead of posting.
 */
package com.pelrerel.educationsapp.university;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.university.activitys.NewAddPostActivity;
import com.pelrerel.educationsapp.university.activitys.SubUniversityListActivity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class NewAddPostActivityTest {

    @Test
    public void publishesToTheSubCollegeItWasOpenedForWithItsAttachment() throws Exception {
        UniSession.login("13800000003");
        // the extras SubUniversityListActivity's add button puts for the selected sub-college
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAddPostActivity.class)
                .putExtra("universityKey_id", "1")
                .putExtra("collegesKey_name", "人工智能系")
                .putExtra("collegesKey_id", "1012");
        NewAddPostActivity activity = Robolectric.buildActivity(NewAddPostActivity.class, intent).setup().get();
        // The header joins a fixed prefix with the collegesKey_name extra.
        assertEquals("发布到人工智能系", ((TextView) activity.findViewById(R.id.tv_newAdd_title)).getText().toString());

        UniSession.click(activity.findViewById(R.id.tv_newAdd_publish));
        // The title is checked first, so publishing with an empty form stops at this toast.
        assertEquals("请填写帖子标题", ShadowToast.getTextOfLatestToast());

        // the file picker answers with the chosen files under "paths" and the first under "path"
        UniSession.click(activity.findViewById(R.id.iv_newadd_post_files));
        // The picker was started for a result, and this record is needed to deliver its answer
        // below.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        File file = new File(activity.getFilesDir(), "plan-note.pdf");
        // A real file is written so the activity can read its name and size from the path it is
        // handed.
        try (FileWriter w = new FileWriter(file)) {
            w.write("a short plan");
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        // receiveResult feeds this intent to the activity's onActivityResult with RESULT_OK.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("paths", paths).putExtra("path", file.getAbsolutePath()));
        // The row shows only the last path segment, not the full path.
        assertEquals("plan-note.pdf", ((TextView) activity.findViewById(R.id.tv_newAdd_fileName)).getText().toString());

        // nanoTime makes the title unique, so the list lookup below cannot match a post from an
        // earlier run.
        String title = "人工智能系新帖" + System.nanoTime();
        ((EditText) activity.findViewById(R.id.et_newAdd_title)).setText(title);
        ((EditText) activity.findViewById(R.id.et_newAdd_content)).setText("复习经验");
        // a second tap on the same button is let through only after the 500 ms anti-shake window
        Thread.sleep(600);
        UniSession.click(activity.findViewById(R.id.tv_newAdd_publish));
        // no pictures: publish without them
        AlertDialog noPicture = ShadowAlertDialog.getLatestAlertDialog();
        UniSession.click(noPicture.getButton(DialogInterface.BUTTON_NEGATIVE));
        // Finishing is the sign that the server accepted the post.
        TestSupport.await(activity::isFinishing);
        assertEquals("帖子发布成功，正在等待审核", ShadowToast.getTextOfLatestToast());

        // the post now shows under that sub-college's tab
        SubUniversityListActivity list = Robolectric.buildActivity(SubUniversityListActivity.class,
                SubUniversityListTest.collegeIntent(SubUniversityListActivity.class)).setup().get();
        TabLayout tabs = list.findViewById(R.id.tb_subUniversity_tabs);
        // Tab 1 is the second child in collegeIntent, id 1012, which is the same sub-college as
        // the collegesKey_id extra used above.
        tabs.getTabAt(1).select();
        RecyclerView rows = ((PullLoadMoreRecyclerView) list.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        // The wait ends once the first row of that tab carries this run's title.
        TestSupport.await(() -> rows.getChildCount() >= 1 && title.equals(SubUniversityListTest.title(rows, 0)));
    }

    @Test
    public void aSensitiveWordStopsThePost() {
        UniSession.login("13800000003");
        // Only collegesKey_id is given, which is enough for the sensitive-word check to run before
        // any request.
        NewAddPostActivity activity = Robolectric.buildActivity(NewAddPostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewAddPostActivity.class).putExtra("collegesKey_id", "1012")).setup().get();
        ((EditText) activity.findViewById(R.id.et_newAdd_title)).setText("代考联系我");
        ((EditText) activity.findViewById(R.id.et_newAdd_content)).setText("内容");
        UniSession.click(activity.findViewById(R.id.tv_newAdd_publish));
        // The dialog's message must name the sensitive-word rule.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("敏感词"));
    }
}
