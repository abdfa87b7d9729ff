/*
 * Robolectric tests of the list screens opened from the Me tab: collections, one's own posts and
 * replies, a post list that starts empty and fills on refresh, and the download history. Each test
 * signs in, often changes server state first through call, opens the screen and waits for an
 * expected first row. It then taps that row with tapRow to check which screen the row would start
 * and with which extras. call turns a callback request into a blocking step, and tapRow returns
 * the started intent without launching it, so the target screens never run.
 */
package com.pelrerel.educationsapp.user;

import static com.pelrerel.educationsapp.user.ChatTest.list;
import static com.pelrerel.educationsapp.user.ChatTest.openFromMeTab;
import static com.pelrerel.educationsapp.user.ChatTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.home.activitys.MainActivity;
import com.pelrerel.educationsapp.post.activitys.PosterDetailsNewActivity;
import com.pelrerel.educationsapp.university.activitys.FilePreViewWebViewActivity;
import com.pelrerel.educationsapp.university.events.ListDataRefreshEvent;
import com.pelrerel.educationsapp.user.activity.MyCollectesActivity;
import com.pelrerel.educationsapp.user.activity.MyDownloadFileActivity;
import com.pelrerel.educationsapp.user.activity.MyPostListActivity;
import com.pelrerel.educationsapp.user.fragments.MainPostListFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import http.HttpCallback;
import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class MyListsTest {

    /** Waits for a RequestUtils call to answer. */
    interface Call1 {
        /**
         * Takes the callback that the wrapped RequestUtils method needs, so a lambda can adapt any
         * request's signature to call.
         */
        void run(HttpCallback cb);
    }

    static void call(Call1 request) {
        // A one-element array, because locals captured by the anonymous callback and the lambda
        // must be effectively final; both callbacks set it, so a failed request ends the wait just
        // as a success does and the test's later assertions decide.
        final boolean[] done = {false};
        request.run(new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean resp, String result) {
                done[0] = true;
            }

            @Override
            public void onFail(Call call, Exception e) {
                done[0] = true;
            }
        });
        // Holding here keeps the screen opened next from loading before the server state has
        // changed.
        TestSupport.await(() -> done[0]);
    }

    static Intent tapRow(Activity activity, RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition gives null for a row not laid out yet, so callers wait
        // for the row's text before tapping.
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        // peekNextStartedActivity leaves the intent queued and getNextStartedActivity then takes
        // it off, so each tap returns only the screen that tap started.
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void collectionsOpenThePostAndDropAnUncollectedOne() {
        MainActivity main = MeTabTest.openMeTab("13800000001");
        // Collects post 3 before the screen opens; the checks below expect it as row 0, showing a
        // count of 1 and opening post_id 3.
        call(cb -> RequestUtils.collectAndCancal(true, "3", cb));
        MyCollectesActivity collects = openFromMeTab(main, R.id.ll_my_save, MyCollectesActivity.class);
        assertEquals("我的收藏", ((TextView) collects.findViewById(R.id.title)).getText().toString());
        RecyclerView rows = list(collects, R.id.mPullLoadMoreRecyclerView);
        // The rows load after the screen is up, so the test waits on the first title instead of
        // reading it at once.
        TestSupport.await(() -> "金融学院专业课参考书".equals(text(rows, 0, R.id.tv_itemSubList_title)));
        assertEquals("1", text(rows, 0, R.id.tv_itemSubList_collectsNumbers));
        Intent post = tapRow(collects, rows, 0);
        assertEquals(PosterDetailsNewActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(3, post.getIntExtra("post_id", -1));

        // uncollected in the post's details, which then posts this event
        call(cb -> RequestUtils.collectAndCancal(false, "3", cb));
        // The intent from tapRow was only inspected, never launched, so the test posts the details
        // screen's event itself.
        EventBus.getDefault().post(new ListDataRefreshEvent("type_collectslist"));
        // After the reload exactly one row is left and it is a different post: post 3 is gone and
        // one other collection stays.
        TestSupport.await(() -> rows.getAdapter().getItemCount() == 1 && !"金融学院专业课参考书".equals(text(rows, 0, R.id.tv_itemSubList_title)));
    }

    @Test
    public void myPostsAndMyRepliesOpenTheirPost() {
        MainActivity main = MeTabTest.openMeTab("13800000001");
        MyPostListActivity posts = openFromMeTab(main, R.id.ll_my_posts, MyPostListActivity.class);
        RecyclerView mine = list(posts, R.id.mPullLoadMoreRecyclerView);
        TestSupport.await(() -> "经管学院调剂信息".equals(text(mine, 0, R.id.tv_itemSubList_title)));
        // Row 0 of the account's own posts opens post 4.
        assertEquals(4, tapRow(posts, mine, 0).getIntExtra("post_id", -1));

        ((TabLayout) posts.findViewById(R.id.tab_myPost)).getTabAt(1).select();
        // Selecting the second tab swaps in the replies list, so the list is looked up again by
        // id; the null check covers the moment before its view exists.
        TestSupport.await(() -> posts.findViewById(R.id.mPullLoadMoreRecyclerView) != null
                && "数学用的是复习全书。".equals(text(list(posts, R.id.mPullLoadMoreRecyclerView), 0, R.id.tv_itemPostReply_content)));
        // A reply row starts the details of the post it answers, here post 1.
        Intent post = tapRow(posts, list(posts, R.id.mPullLoadMoreRecyclerView), 0);
        assertEquals(PosterDetailsNewActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(1, post.getIntExtra("post_id", -1));
    }

    @Test
    public void aPostPublishedAfterAnEmptyListShowsOnRefresh() {
        // a new number: signed in, no posts yet
        LoginTest.login("13900000071");
        // Built directly rather than from the Me tab, for the account LoginTest.login just signed
        // in.
        MyPostListActivity posts = Robolectric.buildActivity(MyPostListActivity.class).setup().get();
        // isShown needs the view and each ancestor visible; seeing the empty view first proves the
        // row seen later comes from the refresh, not from the first load.
        TestSupport.await(() -> posts.findViewById(R.id.vary_empty_view) != null && posts.findViewById(R.id.vary_empty_view).isShown());
        // into the sub-college NewAddPostActivityTest posts to, whose list no test reads first
        call(cb -> RequestUtils.publishPost(null, "", "1012", new String[0], "我的第一帖", "内容", new ArrayList<>(), cb));
        // The fragment is fetched so onRefresh can be called in place of a pull gesture; get
        // throws NoSuchElementException if no such fragment is attached.
        MainPostListFragment mine = (MainPostListFragment) posts.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainPostListFragment).findFirst().get();
        mine.onRefresh();
        RecyclerView rows = list(posts, R.id.mPullLoadMoreRecyclerView);
        TestSupport.await(() -> "我的第一帖".equals(text(rows, 0, R.id.tv_itemSubList_title)));
        // The list itself is visible again once it holds a row.
        assertTrue(rows.isShown());
    }

    @Test
    public void downloadedFileOpensInThePreview() {
        MainActivity main = MeTabTest.openMeTab("13800000003");
        // Fetching file 3 as this account first is what the next wait relies on to find it as row
        // 0 of the history.
        call(cb -> RequestUtils.getFileData("3", cb)); // 操作系统笔记 (os-notes.doc) of tribe 1
        MyDownloadFileActivity downloads = openFromMeTab(main, R.id.ll_my_fileHistory, MyDownloadFileActivity.class);
        assertEquals("下载记录", ((TextView) downloads.findViewById(R.id.title)).getText().toString());
        RecyclerView rows = list(downloads, R.id.pullLoadMoreRecyclerView);
        TestSupport.await(() -> "操作系统笔记".equals(text(rows, 0, R.id.tv_tribe_files_name)));
        Intent preview = tapRow(downloads, rows, 0);
        assertEquals(FilePreViewWebViewActivity.class.getName(), preview.getComponent().getClassName());
        // Only the end of the URL is checked, keeping the server's base address out of the
        // assertion.
        assertTrue(preview.getStringExtra("fileUrl").endsWith("/files/os-notes.doc"));
        assertEquals("tribe", preview.getStringExtra("showType"));
    }
}
