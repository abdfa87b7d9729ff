/*
 * Runs the comment flow of a post against the local test server. One account creates a post
 * through HomeServer, comments in PosterDetailsNewActivity, and replies both from the comment row
 * and from an inline reply. A second account then replies inside CommontsListDialogActivity and
 * opens a replier's profile, and finally the author-only tab filters the list. Each UI step waits
 * with TestSupport.await until the server or the list shows the change. token is static and is
 * swapped between accounts, so later calls act as whoever logged in last.
 */
package com.pelrerel.educationsapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.home.activitys.CommontsListDialogActivity;
import com.pelrerel.educationsapp.post.activitys.PosterDetailsNewActivity;
import com.pelrerel.educationsapp.university.activitys.OtherPersonalActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Comments on a post: write one, reply in the reply dialog, all replies in the bottom sheet, a reply to a reply. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    /**
     * The access token of the account the test currently acts as; comments and has read with it.
     */
    private static String token;

    private static JsonArray comments(int post, int parent) throws Exception {
        // parent 0 asks for top-level comments of the post; a comment id asks for the replies
        // under it.
        return HomeServer.call(token, "post_comments", "post_id", "" + post, "parent_id", "" + parent).getAsJsonArray();
    }

    private static boolean has(int post, int parent, String content) {
        try {
            // Matches on the JSON text, so the content only needs to appear somewhere in the
            // returned array.
            return comments(post, parent).toString().contains(content);
        } catch (Exception e) {
            // Wrapped because a BooleanSupplier for await cannot throw checked exceptions.
            throw new AssertionError(e);
        }
    }

    private static View row(RecyclerView list, int position) {
        // measure(0, 0) passes UNSPECIFIED specs (mode bits 0). A 4000 px tall layout then gives
        // room for the rows the test reaches, so the holder at position exists.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types into the reply dialog that the tap opened and sends. */
    private static void replyInDialog(String text) {
        // Walks the dialog's content by child index: the first child is a bar with the text field
        // at 0 and the send button at 1. Any change to that layout breaks this helper.
        ViewGroup box = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup bar = (ViewGroup) box.getChildAt(0);
        ((EditText) bar.getChildAt(0)).setText(text);
        bar.getChildAt(1).performClick();
    }

    @Test
    public void writeACommentReplyToItAndReplyToAReplyInTheSheet() throws Exception {
        TestSupport.startServer();
        token = HomeServer.login("13900000011").getAccess_token();
        int post = HomeServer.call(token, "create_post", "title", "评论区", "content", "<p>来聊</p>").getAsJsonObject().get("id").getAsInt();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PosterDetailsNewActivity.class).putExtra("post_id", post);
        PosterDetailsNewActivity details = Robolectric.buildActivity(PosterDetailsNewActivity.class, intent).setup().get();
        EditText box = details.findViewById(R.id.et_tribe_comment);

        // Blank text is refused with the submit_Empty toast, checked before any comment is sent.
        box.setText("   ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(details.getString(R.string.submit_Empty), ShadowToast.getTextOfLatestToast());
        box.setText("第一条评论");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestSupport.await(() -> has(post, 0, "第一条评论"));
        // Only one top-level comment exists, so element 0 is it, and its id becomes the parent for
        // every reply below.
        int parent = comments(post, 0).get(0).getAsJsonObject().get("id").getAsInt();

        RecyclerView list = details.findViewById(R.id.rv_postDetails_commentList);
        // onRefresh is called directly, in place of a pull gesture, to reload the comment list.
        details.onRefresh((SmartRefreshLayout) details.findViewById(R.id.refreshLayout));
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.fl_comments_root).performClick();
        replyInDialog("楼主好");
        TestSupport.await(() -> has(post, parent, "楼主好"));

        details.onRefresh((SmartRefreshLayout) details.findViewById(R.id.refreshLayout));
        // The all-replies label shows the reply count, so a 1 in it means the first reply is
        // listed.
        TestSupport.await(() -> ((TextView) row(list, 0).findViewById(R.id.tv_item_comments_all)).getText().toString().contains("1"));
        // a tap on an inline reply row replies in the same thread
        RecyclerView inline = row(list, 0).findViewById(R.id.rv_commentList_replayList);
        // row() measures and lays out the nested list as well, so its first holder exists.
        row(inline, 0).performClick();
        replyInDialog("再回一条");
        TestSupport.await(() -> has(post, parent, "再回一条"));
        row(list, 0).findViewById(R.id.tv_item_comments_all).performClick();
        // The sheet is only requested as an intent here; the same intent is used later to launch
        // it by hand.
        Intent all = shadowOf(details).getNextStartedActivity();
        assertEquals(CommontsListDialogActivity.class.getName(), all.getComponent().getClassName());
        // another reader opens the sheet (a reply to one's own comment is refused)
        token = HomeServer.login("13900000012").getAccess_token();
        CommontsListDialogActivity sheet = Robolectric.buildActivity(CommontsListDialogActivity.class, all).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("第一条评论", ((TextView) dialog.findViewById(R.id.tv_itemMsg_content)).getText().toString());
        assertEquals("1楼的回复", ((TextView) dialog.findViewById(R.id.tv_comments_dialog_title)).getText().toString());
        RecyclerView replies = ((PullLoadMoreRecyclerView) dialog.findViewById(R.id.mPullLoadMoreRecyclerView)).getRecyclerView();
        // The reply from the row and the inline reply make 2 items.
        TestSupport.await(() -> replies.getAdapter().getItemCount() == 2);
        row(replies, 0).performClick();
        replyInDialog("回复楼上");
        TestSupport.await(() -> has(post, parent, "回复楼上"));

        row(replies, 0).findViewById(R.id.eiv_itemMsg_avatar).performClick();
        Intent profile = shadowOf(sheet).getNextStartedActivity();
        assertEquals(OtherPersonalActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen receives the replier's id as a non-empty string extra.
        assertTrue(profile.getStringExtra("id_key").length() > 0);

        // 只看楼主 lists the author's comments only
        HomeServer.call(token, "post_comment", "post_id", "" + post, "content", "路过");
        details.onRefresh((SmartRefreshLayout) details.findViewById(R.id.refreshLayout));
        TestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        ((TabLayout) details.findViewById(R.id.tl_postDetails_tabs)).getTabAt(1).select();
        // Selecting the tab reloads; waiting for 1 item shows the second reader's comment was
        // filtered out.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("第一条评论", ((TextView) row(list, 0).findViewById(R.id.tv_itemMsg_content)).getText().toString());
    }
}
