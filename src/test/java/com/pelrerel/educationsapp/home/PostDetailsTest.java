/*
 * Opens PosterDetailsNewActivity for seed posts through open(), which waits until the author name
 * is filled, and checks what the screen shows and what it sends to the server. One test reads post
 * 3's fields, web content and banner click; another follows and collects post 1 and reopens it
 * twice, expecting the server's state each time; another shares post 2 and polls post_detail until
 * shares rises by one; the last confirms an attachment's score prompt and expects the file, the
 * preview screen and a toast with its path. Each test logs in its own mobile number.
 */
package com.pelrerel.educationsapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.post.activitys.PosterDetailsNewActivity;
import com.pelrerel.educationsapp.university.activitys.FilePreViewWebViewActivity;
import com.pelrerel.educationsapp.university.activitys.OtherPersonalActivity;
import com.wenld.wenldbanner.AutoTurnViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.config.ApiUrls;
import app.util.FileUtils2;
import user.UserManager;

/** Reading a post (PosterDetailsNewActivity): content, banner, follow, collect, share, attachment download. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailsTest {

    private static PosterDetailsNewActivity open(int postId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PosterDetailsNewActivity.class).putExtra("post_id", postId);
        PosterDetailsNewActivity details = Robolectric.buildActivity(PosterDetailsNewActivity.class, intent).setup().get();
        // The author name filling in marks the post's data as shown, so callers read the other
        // fields without waiting again.
        TestSupport.await(() -> text(details, R.id.tv_experience_name).length() > 0);
        return details;
    }

    private static String text(PosterDetailsNewActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePostWithItsImageBannerAndPreview() throws Exception {
        TestSupport.startServer();
        HomeServer.login("13900000001");
        // seed post 3: two images, by 学姐小王
        PosterDetailsNewActivity details = open(3);
        assertEquals("金融学院专业课参考书", text(details, R.id.tv_experience_title));
        assertEquals("学姐小王", text(details, R.id.tv_experience_name));
        assertTrue(text(details, R.id.tv_experience_time).length() > 0);
        assertTrue(text(details, R.id.tv_experience_tab1).length() > 0);
        // The counter shows image one of post 3's two images.
        assertEquals("1/2", text(details, R.id.tv_postDetails_numbs));
        // Robolectric's WebView does not render; its shadow keeps the last loadDataWithBaseURL
        // call, whose data must hold part of the post body.
        assertTrue(shadowOf((android.webkit.WebView) details.findViewById(R.id.web_experience_web)).getLastLoadDataWithBaseURL().data.contains("参考书目整理如下"));

        AutoTurnViewPager banner = details.findViewById(R.id.autoTurnViewPager);
        banner.getChildAt(0).performClick();
        // A click on a banner image starts an ACTION_VIEW intent, read from the activity's shadow.
        assertEquals(Intent.ACTION_VIEW, shadowOf(details).getNextStartedActivity().getAction());
    }

    @Test
    public void followAndCollectComeBackFromTheServerOnTheNextOpen() throws Exception {
        TestSupport.startServer();
        HomeServer.login("13900000002");
        // seed post 1 is by the "system" author 学长小李
        PosterDetailsNewActivity details = open(1);
        assertEquals("关注", text(details, R.id.tv_experience_like));
        details.findViewById(R.id.tv_experience_like).performClick();
        TestSupport.await(() -> "已关注".equals(text(details, R.id.tv_experience_like)));
        // The follow click also starts OtherPersonalActivity, and the test expects that start as
        // well as the label change.
        assertEquals(OtherPersonalActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        details.findViewById(R.id.iv_postDetails_likes).performClick();
        TestSupport.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh activity loads the post again from the server, so the followed and collected
        // states here come from the server, not from the first screen.
        PosterDetailsNewActivity again = open(1);
        assertEquals("已关注", text(again, R.id.tv_experience_like));
        assertTrue(again.findViewById(R.id.iv_postDetails_likes).isSelected());
        // Both toggles are undone here, and the third open must show them cleared.
        again.findViewById(R.id.tv_experience_like).performClick();
        TestSupport.await(() -> "关注".equals(text(again, R.id.tv_experience_like)));
        again.findViewById(R.id.iv_postDetails_likes).performClick();
        TestSupport.await(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));

        PosterDetailsNewActivity third = open(1);
        assertEquals("关注", text(third, R.id.tv_experience_like));
        assertTrue(!third.findViewById(R.id.iv_postDetails_likes).isSelected());
    }

    @Test
    public void shareIsReportedToTheServer() throws Exception {
        TestSupport.startServer();
        String token = HomeServer.login("13900000003").getAccess_token();
        // The share count before sharing is read from the server as the baseline.
        int shares = HomeServer.call(token, "post_detail", "id", "2").getAsJsonObject().get("shares").getAsInt();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // The package is installed in the shadow package manager before the screen opens; the
        // share click that follows must end in a chooser.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        PosterDetailsNewActivity details = open(2);
        details.findViewById(R.id.right_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_share_weChat).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must hold the share page URL followed by the logged-in user's id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(ApiUrls.SHARE_HTML_URL + UserManager.getInstance().getUserId()));
        TestSupport.await(() -> {
            try {
                return HomeServer.call(token, "post_detail", "id", "2").getAsJsonObject().get("shares").getAsInt() == shares + 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void attachmentAsksForItsScoreThenDownloadsAndOpens() throws Exception {
        TestSupport.startServer();
        HomeServer.login("13900000004");
        // Both storage permissions are granted before the download starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PosterDetailsNewActivity details = open(1);
        RecyclerView files = details.findViewById(R.id.rv_experience_files);
        TestSupport.await(() -> files.getAdapter().getItemCount() == 1);
        // As in the home list, measure and layout create the view holder for the single
        // attachment.
        files.measure(0, 0);
        files.layout(0, 0, 1080, 1000);
        files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_file_download).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation must state the cost of 1 score before anything is downloaded.
        assertTrue(shadowOf(confirm).getMessage().toString().contains("1 积分"));
        confirm.getButton(Dialog.BUTTON_POSITIVE).performClick();

        Intent[] next = new Intent[1];
        // The preview start comes after the download finishes, so it is polled on the
        // application's shadow.
        TestSupport.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(FilePreViewWebViewActivity.class.getName(), next[0].getComponent().getClassName());
        File dir = new File(FileUtils2.getPosterDir(details));
        // The poster directory must hold exactly one file, named after the attachment.
        TestSupport.await(() -> dir.list() != null && dir.list().length == 1);
        assertEquals("复习计划.pdf", dir.list()[0]);
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // failing on null; the toast must end with the saved file's full path.
        TestSupport.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(dir + "/复习计划.pdf"));
    }
}
