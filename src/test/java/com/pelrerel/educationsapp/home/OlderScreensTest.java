/*
 * Opens three screens outside the main flow, each from an Intent carrying the id it reads, against
 * the test server. PostDetailsActivity for post 1 must show title, author, one attachment and an
 * image counter, then narrow its comments to the host's after the second tab is selected.
 * PostCommentsListActivity for post 2 sends a comment through the keyboard's send action, and the
 * test polls the server's post_comments until that text appears. BannerDetailsWwebActivity is
 * opened without a login and waits for its title.
 */
package com.pelrerel.educationsapp.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.home.activitys.BannerDetailsWwebActivity;
import com.pelrerel.educationsapp.home.activitys.PostCommentsListActivity;
import com.pelrerel.educationsapp.home.activitys.PostDetailsActivity;
import com.pelrerel.educationsapp.home.otherbean.CommentsListBean;
import com.pelrerel.educationsapp.post.adapters.CommentsAndSubListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older screens still declared: old post details, a post's comment list, a banner's page. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    @Test
    public void oldDetailsShowThePostBodyImagesAndAttachmentsFromItsData() throws Exception {
        TestSupport.startServer();
        HomeServer.login("13900000021");
        // post_id is put as an int extra here, while the banner page below takes its id as a
        // String.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class).putExtra("post_id", 1);
        PostDetailsActivity details = Robolectric.buildActivity(PostDetailsActivity.class, intent).setup().get();
        TextView title = details.findViewById(R.id.tv_postDetails_title);
        TestSupport.await(() -> title.getText().length() > 0);
        assertEquals("计算机考研经验：从零到上岸", title.getText().toString());
        assertEquals("学长小李", ((TextView) details.findViewById(R.id.tv_postDetails_name)).getText().toString());
        // content, image and the attachment come from the post itself (response.getData())
        TestSupport.await(() -> ((android.support.v7.widget.RecyclerView) details.findViewById(R.id.rv_experience_files)).getAdapter().getItemCount() == 1);
        // The counter is current image over image count, so one image gives 1/1.
        assertEquals("1/1", ((TextView) details.findViewById(R.id.tv_postDetails_numbs)).getText().toString());

        // "只看楼主" keeps only the author's comments; the others' comments are gone
        RecyclerView comments = details.findViewById(R.id.rv_postDetails_commentList);
        // Waiting first for at least one non-host comment proves the filter below has something to
        // remove.
        TestSupport.await(() -> ((CommentsAndSubListAdapter) comments.getAdapter()).getDataList().stream().anyMatch(c -> !c.isIs_host()));
        ((TabLayout) details.findViewById(R.id.tl_postDetails_tabs)).getTabAt(1).select();
        TestSupport.await(() -> ((CommentsAndSubListAdapter) comments.getAdapter()).getDataList().stream().allMatch(CommentsListBean::isIs_host));
    }

    @Test
    public void commentsListSendsAComment() throws Exception {
        TestSupport.startServer();
        String token = HomeServer.login("13900000022").getAccess_token();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostCommentsListActivity.class).putExtra("post_id", 2);
        PostCommentsListActivity list = Robolectric.buildActivity(PostCommentsListActivity.class, intent).setup().get();
        EditText box = list.findViewById(R.id.et_tribe_comment);
        box.setText("老页面的评论");
        // onEditorAction with IME_ACTION_SEND acts like the keyboard's send key; no button is
        // pressed.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The server is polled rather than the screen, so the check covers the comment reaching
        // the server.
        TestSupport.await(() -> {
            try {
                return HomeServer.call(token, "post_comments", "post_id", "2").toString().contains("老页面的评论");
            } catch (Exception e) {
                // Checked exceptions from HomeServer.call are rethrown as AssertionError, since
                // the condition cannot throw them as they are.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void bannerPageShowsItsTitle() throws Exception {
        TestSupport.startServer();
        // bannerId is passed as the String "2".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BannerDetailsWwebActivity.class).putExtra("bannerId", "2");
        BannerDetailsWwebActivity page = Robolectric.buildActivity(BannerDetailsWwebActivity.class, intent).setup().get();
        TextView title = page.findViewById(R.id.title);
        TestSupport.await(() -> "备考指南".equals(title.getText().toString()));
    }
}
