/*
 * Builds the extras a tapped college of university 1 carries, with two sub-colleges, and opens two
 * list screens with them. The tab list screen must show one tab per sub-college with the first
 * tab's post first, and an empty sub-college must show the empty view text. The three version must
 * clear its list on a search with no match, and must show the empty view with the add button
 * hidden when there are no sub-colleges. A user without a university must not be able to open the
 * add screen.
 */
package com.pelrerel.educationsapp.university;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.university.activitys.SubUniversityListActivity;
import com.pelrerel.educationsapp.university.activitys.SubUniversityListThreeActivity;
import com.pelrerel.educationsapp.university.otherbeans.CollegeListBean;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubUniversityListTest {

    /** The extras UniversitysFragment puts for a tapped college of university 1. */
    static Intent collegeIntent(Class<?> screen) {
        // The children are parsed from JSON with Gson, but the extra carries the list's toString
        // text, not this JSON.
        List<CollegeListBean> children = new Gson().fromJson("[{\"id\":1011,\"name\":\"软件工程系\"},{\"id\":1012,\"name\":\"人工智能系\"}]",
                new TypeToken<List<CollegeListBean>>() {
                }.getType());
        // The static helper is also used by NewAddPostActivityTest, so both test classes depend on
        // these ids: university 1, college 101, sub-colleges 1011 and 1012.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("childTabListStr", children.toString())
                .putExtra("universityKey_id", "1")
                .putExtra("collegeId", "101")
                .putExtra("title", "计算机学院");
    }

    /**
     * The row at the position must already be laid out, or findViewHolderForAdapterPosition
     * returns null and this throws.
     */
    static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_itemSubList_title)).getText().toString();
    }

    @Test
    public void listsTheTappedCollegesSubCollegePostsByTab() {
        // this user's first university is university 2, not the tapped college's
        UniSession.login("13800000002");
        SubUniversityListActivity activity = Robolectric.buildActivity(SubUniversityListActivity.class, collegeIntent(SubUniversityListActivity.class)).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tb_subUniversity_tabs);
        // Two tabs, one for each child in collegeIntent.
        assertEquals(2, tabs.getTabCount());
        RecyclerView list = ((PullLoadMoreRecyclerView) activity.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        TestSupport.await(() -> list.getChildCount() >= 1);
        // The first tab is sub-college 1011, and its first post comes first.
        assertEquals("软件工程复试问了什么", title(list, 0));

        // a sub-college without posts
        SubUniversityListActivity empty = Robolectric.buildActivity(SubUniversityListActivity.class, collegeIntent(SubUniversityListActivity.class)
                .putExtra("childTabListStr", "[{\"id\":1021,\"name\":\"金融系\"}]")).setup().get();
        // The empty view is added only after the empty answer arrives, so the test polls until
        // findViewById finds it.
        TestSupport.await(() -> empty.findViewById(R.id.vary_empty_view) != null);
        assertEquals("暂无帖子", ((TextView) empty.findViewById(R.id.vary_empty_view)).getText().toString());
    }

    @Test
    public void threeVersionSearchesWithinTheSubCollege() {
        UniSession.login("13800000001");
        SubUniversityListThreeActivity activity = Robolectric.buildActivity(SubUniversityListThreeActivity.class, collegeIntent(SubUniversityListThreeActivity.class)).setup().get();
        RecyclerView list = ((PullLoadMoreRecyclerView) activity.findViewById(R.id.pullLoadMoreRecyclerView)).getRecyclerView();
        TestSupport.await(() -> list.getChildCount() >= 1);

        ((EditText) activity.findViewById(R.id.et_search_content)).setText("没有这个标题");
        UniSession.click(activity.findViewById(R.id.tv_searchBar_search));
        // Polls the adapter count because the list may still hold earlier rows until the search
        // answer arrives.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 0);

        // a college without sub-colleges shows its empty view, not a blank page
        SubUniversityListThreeActivity none = Robolectric.buildActivity(SubUniversityListThreeActivity.class,
                collegeIntent(SubUniversityListThreeActivity.class).putExtra("childTabListStr", "[]")).setup().get();
        assertTrue(none.findViewById(R.id.vary_empty_view).isShown());
        // With nothing to post into, the add button stays hidden.
        assertFalse(none.findViewById(R.id.iv_university_add).isShown());
    }

    @Test
    public void addingAPostWithoutAUniversityOpensNothing() {
        // a number the server has not seen: signed in, but no university chosen yet
        UniSession.login("13900000061");
        SubUniversityListActivity activity = Robolectric.buildActivity(SubUniversityListActivity.class, collegeIntent(SubUniversityListActivity.class)).setup().get();
        // The tap must start nothing, because the add screen needs a chosen university.
        UniSession.click(activity.findViewById(R.id.iv_university_add));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
