/*
 * Drives the Umeng push handlers by hand with built messages and checks how the app reacts.
 * Arriving payloads of type message and comment_pass must show the unread marks on the Me tab.
 * Taps on fans and post_reject notifications must start the matching list screens, with the extras
 * that choose their mode. push wraps a custom JSON string in the message shape the handlers read.
 */
package com.pelrerel.educationsapp.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.common.AppAplication;
import com.pelrerel.educationsapp.home.activitys.MainActivity;
import com.pelrerel.educationsapp.user.activity.MyLikeListActivity;
import com.pelrerel.educationsapp.user.activity.MyPostListActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * The msg_id comes from the payload's hashCode, so distinct payloads usually get distinct ids
     * and identical ones share one; the JSONObject puts throw the checked JSONException, hence
     * throws Exception.
     */
    static UMessage push(String custom) throws Exception {
        return new UMessage(new JSONObject().put("msg_id", "m" + custom.hashCode())
                .put("body", new JSONObject().put("title", "新消息").put("text", "t").put("ticker", "t")
                        .put("custom", custom).put("after_open", "go_custom")));
    }

    @Test
    public void arrivalMarksTheMeTabAndATapOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Fails early unless Robolectric created the app's own Application class, the instance the
        // handlers are fetched for below.
        assertEquals(AppAplication.class, app.getClass());
        MainActivity main = MeTabTest.openMeTab("13800000001");
        PushAgent agent = PushAgent.getInstance(app);

        agent.getMessageHandler().handleMessage(app, push("{\"type\":\"message\",\"id\":\"1\"}"));
        TestSupport.await(() -> main.findViewById(R.id.iv_my_message_unread).getVisibility() == View.VISIBLE);
        agent.getMessageHandler().handleMessage(app, push("{\"type\":\"comment_pass\",\"id\":\"1\"}"));
        TestSupport.await(() -> main.findViewById(R.id.iv_my_post_unread).getVisibility() == View.VISIBLE);

        agent.getNotificationClickHandler().handleMessage(app, push("{\"type\":\"fans\"}"));
        // The click handler is given the application as context, so its started intent is read
        // from the application's shadow, not from main's.
        Intent fans = shadowOf(app).getNextStartedActivity();
        assertEquals(MyLikeListActivity.class.getName(), fans.getComponent().getClassName());
        assertEquals("type_myfens", fans.getStringExtra("type_showmode"));
        agent.getNotificationClickHandler().handleMessage(app, push("{\"type\":\"post_reject\",\"id\":\"4\"}"));
        Intent posts = shadowOf(app).getNextStartedActivity();
        assertEquals(MyPostListActivity.class.getName(), posts.getComponent().getClassName());
        assertEquals("post_my_main", posts.getStringExtra("post_Type"));
    }
}
