/*
 * Robolectric tests of the university post list screens. Each test first logs in a seed user
 * through UniSession, so the list requests carry a saved token, then builds the screen from an
 * intent with the university extras and waits for the pull-to-load list to fill from the server.
 * The first test opens a post and checks the details intent. It then posts a
 * DetailsToListRefreshEvent on EventBus, as the details screen would, and waits for that row's
 * view count to change while its collect count stays the same. The second test types a search word
 * into the three-version screen and waits for the filtered list.
 */
package com.pelrerel.educationsapp.university;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.post.activitys.PosterDetailsNewActivity;
import com.pelrerel.educationsapp.university.activitys.UniversityActivity;
import com.pelrerel.educationsapp.university.activitys.UniversityThreeActivity;
import com.pelrerel.educationsapp.user.events.DetailsToListRefreshEvent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UniversityActivityTest {

    /**
     * Both tests build their screen from these same extras, so both lists ask for university 1;
     * only the target class differs.
     */
    private static Intent universityIntent(Class<?> screen) {
        // the extras UniversitysFragment's "more" button puts
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("universityKey_type", "universityKey_type_1")
                .putExtra("universityKey_id", "1")
                .putExtra("universityKey_name", "北方理工大学")
                .putExtra("universityKey_icon", "")
                .putExtra("universityKey_ranking", "1")
                .putExtra("collegesKey_id", "1")
                .putExtra("collegesKey_name", "北方理工大学");
    }

    @Test
    public void showsBannerAndPostsOpensOneAndCountsTheViewComingBack() {
        // Login must come before setup, because setup sends the first list request, and that
        // request reads the token the login saved.
        UniSession.login("13800000003");
        // setup() runs create, start and resume, which sends the post list request; the answer
        // arrives later, so the list is only read after the await below.
        UniversityActivity activity = Robolectric.buildActivity(UniversityActivity.class, universityIntent(UniversityActivity.class)).setup().get();
        RecyclerView list = ((PullLoadMoreRecyclerView) activity.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        // banner row + the seed's three posts of university 1
        TestSupport.await(() -> list.getAdapter().getItemCount() >= 4 && list.getChildCount() >= 2);
        // the loading dialog of getPostList is closed again
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Position 1 is the first post, because position 0 holds the banner row.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        TextView views = row.itemView.findViewById(R.id.tv_itemSubList_shareNumbers);
        // The view count is kept as text so the later await can spot any change, whatever number
        // the refresh sets.
        String before = views.getText().toString();
        String collects = ((TextView) row.itemView.findViewById(R.id.tv_itemSubList_collectsNumbers)).getText().toString();
        // UniSession.click idles the main looper, so the row's click handler has run and queued
        // its intent before the intent is read.
        UniSession.click(row.itemView.findViewById(R.id.cl_postList_root));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(PosterDetailsNewActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getIntExtra("post_id", -1) > 0);
        // The details screen gets adapter position 1 as POST_POSITION, and the refresh event below
        // names the same row.
        assertEquals(1, details.getIntExtra("POST_POSITION", -1));

        // the details screen reports the view back to this list
        EventBus.getDefault().post(new DetailsToListRefreshEvent(5, 1));
        // The holder is looked up again on every check because the refresh may rebind the row; the
        // await passes once the view-count text differs from the one kept before.
        TestSupport.await(() -> !before.equals(((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_itemSubList_shareNumbers)).getText().toString()));
        // the collect count is its own, not the view count
        assertEquals(collects, ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_itemSubList_collectsNumbers)).getText().toString());
    }

    @Test
    public void threeVersionSearchesTheUniversityPostsByTitle() {
        UniSession.login("13800000003");
        UniversityThreeActivity activity = Robolectric.buildActivity(UniversityThreeActivity.class, universityIntent(UniversityThreeActivity.class)).setup().get();
        RecyclerView list = ((PullLoadMoreRecyclerView) activity.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        // Waiting for the full list first means the drop to exactly two items below can only come
        // from the search.
        TestSupport.await(() -> list.getAdapter().getItemCount() >= 4);

        ((EditText) activity.findViewById(R.id.et_search_content)).setText("复试");
        // The search is started by the search bar's text button, not by the keyboard.
        UniSession.click(activity.findViewById(R.id.tv_searchBar_search));
        // header row + the one post whose title holds the word
        TestSupport.await(() -> list.getAdapter().getItemCount() == 2);
    }
}
