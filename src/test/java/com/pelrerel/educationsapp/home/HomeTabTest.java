/*
 * Drives the home tab of MainActivity under Robolectric against the local server from TestSupport,
 * with sessions and extra posts set up through HomeServer. The first test pages the hot list by
 * pull gestures and direct onLoadMore calls until it matches the server's full recommended count,
 * checks for repeated ids, then opens a row and expects its view count to rise. The second stores
 * an ad link before launch and checks that it opens once and is cleared, then taps the banner and
 * the topic card. The third starts with no active network, checks the error text, restores the
 * network and retries from the error view.
 */
package com.pelrerel.educationsapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.common.BaseRvAdapter;
import com.pelrerel.educationsapp.common.activitys.CommonWebViewActivity;
import com.pelrerel.educationsapp.home.activitys.MainActivity;
import com.pelrerel.educationsapp.home.fragments.HotListSmartFragment;
import com.pelrerel.educationsapp.home.otherbean.HomeBean;
import com.pelrerel.educationsapp.post.activitys.PosterDetailsNewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.telvanex.util.NetWorkUtil;

import user.UserManager;

/** The home tab of MainActivity: hot posts with paging, a post opened from the list, banner and stored ad link. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Reads the row data straight from the adapter behind R.id.recyclerView; the unchecked cast
     * assumes a BaseRvAdapter of HomeBean, and the result can be null before the first load, so
     * callers check for null before size.
     */
    @SuppressWarnings("unchecked")
    private static List<HomeBean> rows(MainActivity main) {
        return ((BaseRvAdapter<HomeBean>) ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter()).getDataList();
    }

    /** A touch-down, eight moves upward well past the touch slop and a lift, at the view's bottom. */
    private static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        // Starting 10 px above the bottom edge keeps the touch-down inside the view, since the
        // coordinates are local to it.
        int y = view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        // Move i is 20 px higher and 10 ms later than the start, so the eighth move is 160 px up
        // at t + 80, and the lift at t + 90 stays at that height.
        for (int i = 1; i <= 8; i++) view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, y - 20 * i, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 100, y - 160, 0));
    }

    @Test
    public void hotPostsPageWithoutGapsOrRepeatsAndAnOpenedPostCountsItsView() throws Exception {
        TestSupport.startServer();
        // Login also stores the session in UserManager, so MainActivity loads as this user; the
        // token is kept for direct server calls.
        String token = HomeServer.login("13800000002").getAccess_token();
        for (int i = 0; i < 12; i++) HomeServer.call(token, "create_post", "title", "热帖 " + i, "content", "<p>正文</p>");
        // One request with limit 1000 fetches the whole recommended list, and its size is the
        // count the paged list is measured against.
        int total = HomeServer.call(token, "recommend_posts", "offset", "0", "limit", "1000").getAsJsonArray().size();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HotListSmartFragment home = (HotListSmartFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_home_content);
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        // The first page arrives asynchronously, so row reads wait until rows exist.
        TestSupport.await(() -> rows(main) != null && !rows(main).isEmpty());
        // one pull-up loads one page, and only when the content shows its end
        NestedScrollView content = main.findViewById(R.id.nScrollView_hotList);
        // A one-element array lets the anonymous listener increment a count that the test can
        // read, which a captured local int would not allow.
        int[] loads = {0};
        // The replacement listener forwards both callbacks to the fragment unchanged and only
        // counts onLoadMore, so loading behaves as before.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            public void onRefresh(RefreshLayout l) { home.onRefresh(l); }
            public void onLoadMore(RefreshLayout l) { loads[0]++; home.onLoadMore(l); }
        });
        int shown = rows(main).size();
        // Scrolling by the child's full height puts the content at its end, and
        // canScrollVertically(1) being false confirms that.
        content.scrollTo(0, content.getChildAt(0).getHeight());
        assertFalse(content.canScrollVertically(1));
        pullUp(refresh);
        assertEquals(1, loads[0]);
        TestSupport.await(() -> rows(main).size() > shown);
        content.scrollTo(0, 0);
        // Back at the top the content can still scroll down, so the following pull must not reach
        // onLoadMore and the count stays at 1.
        assertTrue(content.canScrollVertically(1));
        pullUp(refresh);
        assertEquals(1, loads[0]);
        // Further pages are loaded directly until the list holds total - 1 rows, with at most ten
        // rounds; if total were 40 the loop stops at 39 rows, and each round waits for the list to
        // grow.
        for (int page = 0; rows(main).size() < total - 1 && page < 10; page++) {
            int before = rows(main).size();
            home.onLoadMore(refresh);
            TestSupport.await(() -> rows(main).size() > before);
        }
        Set<Integer> ids = new HashSet<>();
        // Set.add returns false for an id already seen, so the assertion names the first repeated
        // id.
        for (HomeBean b : rows(main)) assertTrue("shown twice: " + b.getId(), ids.add(b.getId()));
        // the seed's one rolling topic sits in the header card, every other post in the list
        assertEquals(total - 1, ids.size());

        HomeBean first = rows(main).get(0);
        // The view count is read before the post is opened, to compare with after the visit.
        int views = first.getViews();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Robolectric does not lay out views by itself; measure with 0 (unspecified) and a 1080 x
        // 20000 layout create the view holder for position 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_itemHotList_root).performClick();
        // getNextStartedActivity only returns the intent MainActivity requested; the details
        // screen is built from it below.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PosterDetailsNewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(first.getId(), open.getIntExtra("post_id", 0));
        PosterDetailsNewActivity details = Robolectric.buildActivity(PosterDetailsNewActivity.class, open).setup().get();
        // After the details screen opens, the first row of the home list is expected to show
        // exactly one more view.
        TestSupport.await(() -> rows(main).get(0).getViews() == views + 1);
        assertEquals(first.getTitle(), ((android.widget.TextView) details.findViewById(R.id.tv_experience_title)).getText().toString());
    }

    @Test
    public void storedAdLinkOpensOnceAndBannerAndTopicCardOpenTheirPost() throws Exception {
        TestSupport.startServer();
        HomeServer.login("13800000003");
        // The ad link is stored before MainActivity is built, so the activity finds it during
        // startup.
        UserManager.getInstance().setAdJumpInfo("image,http://www.sharelink.example");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // The web page start may follow asynchronous work, so the intent is polled for instead of
        // read once.
        TestSupport.await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(CommonWebViewActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("http://www.sharelink.example", next[0].getStringExtra("webUrl"));
        // After opening, getAdPageData reads empty, which keeps the link from opening on a later
        // start.
        assertEquals("", UserManager.getInstance().getAdPageData());

        ConvenientBanner banner = main.findViewById(R.id.cb_home_convenientBanner);
        // Banner pages are added once banner data arrives, so the first page is clicked only after
        // it exists.
        TestSupport.await(() -> banner.getViewPager().getChildCount() > 0);
        // seed banner 1 points at post 1
        banner.getViewPager().getChildAt(0).performClick();
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(PosterDetailsNewActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(1, post.getIntExtra("post_id", 0));

        // the topic card with the comment barrage opens its post (seed post 1, the rolling topic)
        main.findViewById(R.id.cl_itemHotList_root).performClick();
        // findViewById returns the first R.id.cl_itemHotList_root in the view tree, which the test
        // expects to be the header topic card and not a list row.
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("post_id", 0));
    }

    @Test
    public void withoutNetworkTheHomeTabShowsItsErrorAndRetryLoadsThePosts() throws Exception {
        TestSupport.startServer();
        HomeServer.login("13900000051");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be put back for the retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The error view is waited for because it only exists once the screen has switched to its
        // error state.
        TestSupport.await(() -> main.findViewById(R.id.vary_error_view) != null);
        TextView error = main.findViewById(R.id.vary_error_view);
        assertEquals("网络不可用请确保您已连接可用的网络", error.getText().toString());

        shadowOf(cm).setActiveNetworkInfo(online);
        // NetWorkUtil.isOpenNoNetWork is static, so it is reset together with the network before
        // the retry.
        NetWorkUtil.isOpenNoNetWork = false;
        // Clicking the error view is the retry, and the list must then fill with posts.
        error.performClick();
        TestSupport.await(() -> rows(main) != null && !rows(main).isEmpty());
    }
}
