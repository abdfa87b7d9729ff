/*
 * Signs in, opens ExperienceActivity for university 1 and waits for the list to fill. It then taps
 * the first row's avatar and the row itself, checking each started intent. The details intent is
 * used to build ExperienceDetailsActivity, which must show the same post title, and tapping its
 * likes icon must produce a toast that starts with the collect-success text.
 */
package com.pelrerel.educationsapp.university;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.university.activitys.ExperienceActivity;
import com.pelrerel.educationsapp.university.activitys.ExperienceDetailsActivity;
import com.pelrerel.educationsapp.university.activitys.OtherPersonalActivity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExperienceActivityTest {

    @Test
    public void listsExperiencesAndOpensOneAndItsAuthor() {
        // Every request below runs as this signed-in user.
        UniSession.login("13800000003");
        // the extras UniversitysFragment's experience tile puts
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExperienceActivity.class)
                .putExtra("universityKey_id", "1")
                .putExtra("universityKey_name", "北方理工大学")
                .putExtra("universityKey_icon", "")
                .putExtra("universityKey_ranking", "1");
        ExperienceActivity activity = Robolectric.buildActivity(ExperienceActivity.class, intent).setup().get();
        RecyclerView list = ((PullLoadMoreRecyclerView) activity.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        // Three adapter items and at least one laid-out child are needed so that the view holder
        // at position 0 exists.
        TestSupport.await(() -> list.getAdapter().getItemCount() >= 3 && list.getChildCount() >= 1);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // The first row's title is kept so the details screen can be checked against it later.
        String title = ((TextView) row.itemView.findViewById(R.id.tv_itemExperience_title)).getText().toString();

        // The avatar opens the author's page, and that intent is marked with the post type rather
        // than the tribe type.
        UniSession.click(row.itemView.findViewById(R.id.eIv_itemExperience_avatar));
        Intent author = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtherPersonalActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("post", author.getStringExtra("showtpe_key"));

        // The started-activity queue was emptied by the read above, so the next one is the details
        // screen.
        UniSession.click(row.itemView.findViewById(R.id.cl_itemExperience_root));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExperienceDetailsActivity.class.getName(), open.getComponent().getClassName());

        // the details screen shows the post and collects it
        ExperienceDetailsActivity details = Robolectric.buildActivity(ExperienceDetailsActivity.class, open).setup().get();
        // getText returns a CharSequence, so contentEquals is used; the wait ends once the details
        // screen has loaded the same post.
        TestSupport.await(() -> title.contentEquals(((TextView) details.findViewById(R.id.tv_experience_title)).getText()));
        UniSession.click(details.findViewById(R.id.iv_postDetails_likes));
        // A null check comes first because the wait may begin before any toast has been shown.
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("收藏成功"));
    }
}
