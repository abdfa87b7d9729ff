/*
 * Opens FilePreViewWebViewActivity for a pdf attachment, waits for the file to land in the poster
 * directory with the expected contents, and then waits for the static opened flag. A second
 * activity built from a copy of the intent with a png url must end in a toast whose text ends in
 * that file's name.
 */
package com.pelrerel.educationsapp.university;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.university.activitys.FilePreViewWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.util.AppConfig;
import app.util.FileUtils2;

@RunWith(RobolectricTestRunner.class)
public class FilePreViewWebViewActivityTest {

    @Test
    public void downloadsTheAttachmentAndOpensIt() throws Exception {
        String server = TestSupport.startServer();
        UniSession.login("13800000003");
        // fileOpened is static, so it is cleared first to make the later wait depend on this run.
        AppConfig.fileOpened = false;
        // the extras a post's attachment row puts
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilePreViewWebViewActivity.class)
                .putExtra("fileUrl", server + "/files/plan.pdf")
                .putExtra("fileId", "1");
        FilePreViewWebViewActivity activity = Robolectric.buildActivity(FilePreViewWebViewActivity.class, intent).setup().get();
        // The download is saved in the poster directory under the last segment of the url, which
        // here is plan.pdf.
        File saved = new File(FileUtils2.getPosterDir(activity), "plan.pdf");
        // The download is asynchronous, so the test polls until the file exists.
        TestSupport.await(saved::exists);
        assertEquals("stand-in file: study plan", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        // a pdf goes to the embedded TbsReaderView, which marks the file as opened
        TestSupport.await(() -> AppConfig.fileOpened);

        // a picture goes to QbSdk's file reader, which takes it from the download folder
        Robolectric.buildActivity(FilePreViewWebViewActivity.class, new Intent(intent).putExtra("fileUrl", server + "/files/post-1.png")).setup();
        // String.valueOf turns a missing toast into the text "null", so endsWith is safe to call
        // before any toast exists.
        TestSupport.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("/post-1.png"));
    }
}
