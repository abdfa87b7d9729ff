/*
 * Opens AiDataWebActivity with the university id extra and checks that the embedded Tencent
 * WebView holds the server's AI data url for that id. The view tree is searched for the WebView
 * instead of reading it by view id.
 */
package com.pelrerel.educationsapp.university;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.university.activitys.AiDataWebActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AiDataWebActivityTest {

    /**
     * Depth-first walk over the view tree that returns the first WebView met in child order, or
     * null when there is none; for example, a decor view whose content frame holds a WebView
     * yields that WebView.
     */
    private static WebView web(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = web(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void loadsTheUniversitysAiDataPage() {
        // startServer returns the server's base address, which is used to build the expected url.
        String server = TestSupport.startServer();
        // the extra UniversitysFragment's AI data tile puts
        AiDataWebActivity activity = Robolectric.buildActivity(AiDataWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AiDataWebActivity.class).putExtra("universityKey_id", "1")).setup().get();
        String url = web(activity.getWindow().getDecorView()).getUrl();
        // The actual url is the failure message, so a mismatch shows what was loaded; with id 1
        // the expected value is the base address followed by /web/ai_data?universityId=1.
        assertTrue(url, (server + "/web/ai_data?universityId=1").equals(url));
    }
}
