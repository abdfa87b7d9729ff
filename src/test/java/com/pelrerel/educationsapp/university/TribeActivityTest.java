/*
 * Signs in and opens TribeActivity for tribe 1, checking the title and waiting for its messages. A
 * tap on the first message's header must open that member's card with the tribe type. A tap on the
 * comment box must show the not-enough-points toast, and the right title button must open the file
 * list for the tribe. A new intent for tribe 2 on the same controller must replace the listed
 * messages.
 */
package com.pelrerel.educationsapp.university;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.university.activitys.OtherPersonalActivity;
import com.pelrerel.educationsapp.university.activitys.TribeActivity;
import com.pelrerel.educationsapp.university.activitys.TribeFileListActivity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TribeActivityTest {

    @Test
    public void showsTheTribeChatAndOpensAMembersCard() {
        UniSession.login("13800000003");
        // the extras UniversitysFragment's tribe tile puts (Tribe.getId() is a long)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TribeActivity.class)
                .putExtra("tribe_id", 1L)
                .putExtra("tribe_name", "北方理工考研部落");
        ActivityController<TribeActivity> controller = Robolectric.buildActivity(TribeActivity.class, intent).setup();
        TribeActivity activity = controller.get();
        // The title bar shows the tribe_name extra.
        assertEquals("北方理工考研部落", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        RecyclerView list = ((PullLoadMoreRecyclerView) activity.findViewById(R.id.mPullLoadMoreRecyclerView)).getRecyclerView();
        // At least three messages and a laid-out first row are needed before position 0 can be
        // tapped.
        TestSupport.await(() -> list.getAdapter().getItemCount() >= 3 && list.getChildCount() >= 1);

        // the first message is the host's (user 1), shown on the "other" side
        UniSession.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_itemMsg_top));
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtherPersonalActivity.class.getName(), card.getComponent().getClassName());
        // The card gets the sender's id as a string, here user 1.
        assertEquals("1", card.getStringExtra("id_key"));
        assertEquals("tribe", card.getStringExtra("showtpe_key"));

        // sending is not open to this user
        UniSession.click(activity.findViewById(R.id.et_tribe_comment));
        // The comment box shows this toast instead of opening input for this user.
        assertEquals("您的阳光值不足，无法发表评论", ShadowToast.getTextOfLatestToast());

        UniSession.click(activity.findViewById(R.id.right_layout));
        Intent files = shadowOf(activity).getNextStartedActivity();
        assertEquals(TribeFileListActivity.class.getName(), files.getComponent().getClassName());
        // The file list receives the tribe id as a string, although the tribe_id extra was the
        // long 1L.
        assertEquals("1", files.getStringExtra("tribeId"));

        // another tribe opened on the same screen lists its own messages
        controller.newIntent(new Intent(intent).putExtra("tribe_id", 2L));
        // Each step is null-checked because the rows are rebound while tribe 2 loads; the wait
        // ends when the first message is tribe 2's.
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_itemMsg_content) != null
                && "金融专业课资料已上传。".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_itemMsg_content)).getText().toString()));
    }
}
