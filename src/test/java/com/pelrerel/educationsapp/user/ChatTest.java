/*
 * Robolectric tests of the one-to-one chat. The first test makes one seed user follow another
 * through RequestUtils, then opens his follow list from the me tab and taps the row to reach
 * MessageDetailsActivity. There it checks that an empty message is refused and sends a real one.
 * Next it logs in as the other user and finds the conversation, with its unread count, in her
 * message list; her fans list shows him without a badge and refuses a chat. The second test reads
 * the screen's private getMsgThread field by reflection to check when the poll thread exists and
 * ends. It also cuts the network through the shadow ConnectivityManager to check that a failed
 * send keeps the typed text. Logins go through LoginTest.login and MeTabTest.openMeTab, so each
 * one replaces the session held in UserManager.
 */
package com.pelrerel.educationsapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.home.activitys.MainActivity;
import com.pelrerel.educationsapp.user.activity.MessageDetailsActivity;
import com.pelrerel.educationsapp.user.activity.MessageListActivity;
import com.pelrerel.educationsapp.user.activity.MyLikeListActivity;
import com.telvanex.util.NetWorkUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import http.HttpCallback;
import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Both chat lists are PullLoadMoreRecyclerView wrappers; holders and adapter positions come
     * from the inner RecyclerView.
     */
    static RecyclerView list(android.app.Activity activity, int id) {
        return ((PullLoadMoreRecyclerView) activity.findViewById(id)).getRecyclerView();
    }

    static String text(RecyclerView list, int position, int id) {
        // Gives "" while the row is not yet laid out or lacks the view, so awaits can poll before
        // the list answers instead of failing on null.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        View view = holder == null ? null : holder.itemView.findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    /** Like TestSupport.await, but lets the clock run, so the chat's 1 s poller ticks. */
    static void awaitTicking(java.util.function.BooleanSupplier cond) {
        TestSupport.await(() -> {
            // Every check moves the main looper's clock by 250 ms first, so four checks cover one
            // second of the poller's schedule.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            return cond.getAsBoolean();
        });
    }

    /** Opens the screen that a click on the me tab's entry starts. */
    static <T extends android.app.Activity> T openFromMeTab(MainActivity main, int entry, Class<T> screen) {
        main.findViewById(entry).performClick();
        TestSupport.await(() -> true);
        // getNextStartedActivity takes the intent off the queue; the class check makes a wrong
        // entry fail here rather than during setup.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The started intent itself is used, so the new screen gets the extras the me tab put in
        // it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void chatStartedFromFollowListReachesTheOtherUser() {
        // Logs in through the login screen and leaves this user's token in UserManager for the
        // follow request below.
        MainActivity main = MeTabTest.openMeTab("13800000003");
        final boolean[] followed = {false};
        // The follow is made over the network, not through the UI, so the follow list opened next
        // has a row to tap.
        RequestUtils.likeAndCancal(null, null, true, "2", new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean resp, String result) {
                followed[0] = true;
            }

            @Override
            public void onFail(Call call, Exception e) {
            }
        });
        // The follow must be answered before the follow list is opened, or the list could come
        // back empty.
        TestSupport.await(() -> followed[0]);

        MyLikeListActivity likes = openFromMeTab(main, R.id.ll_my_info_likesNumbs, MyLikeListActivity.class);
        RecyclerView rows = list(likes, R.id.pullLoadMoreRecyclerView);
        // Row 0 is the followed user once the list answers; the text helper gives "" until then.
        TestSupport.await(() -> "学姐小王".equals(text(rows, 0, R.id.tv_itemLike_name)));
        assertEquals("已关注", text(rows, 0, R.id.tv_itemLike_like));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // peek waits for the intent without taking it, then get takes it for the checks that
        // follow.
        TestSupport.await(() -> shadowOf(likes).peekNextStartedActivity() != null);
        Intent chat = shadowOf(likes).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), chat.getComponent().getClassName());

        // The controller is kept so this screen can be driven through pause, stop and destroy
        // before the second login.
        ActivityController<MessageDetailsActivity> controller = Robolectric.buildActivity(MessageDetailsActivity.class, chat).setup();
        MessageDetailsActivity details = controller.get();
        awaitTicking(() -> true); // the poller starts 1 s after the first load
        EditText input = details.findViewById(R.id.et_tribe_comment);
        // A send with an empty box only shows the toast.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        input.setText("学姐好，请教一下专业课");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView bubbles = list(details, R.id.mPullLoadMoreRecyclerView);
        awaitTicking(() -> "学姐好，请教一下专业课".equals(text(bubbles, 0, R.id.tv_itemMsg_content)));
        assertEquals("小张", text(bubbles, 0, R.id.tv_itemMsg_name));
        // The sender's own bubble uses the layout whose root id is cl_itemMsg_top_my, so this id
        // shows the message is drawn on the own side.
        assertEquals(R.id.cl_itemMsg_top_my, bubbles.findViewHolderForAdapterPosition(0).itemView.getId());
        details.finish(); // back: stops the poller
        // The screen is taken to destroyed before the second login, so its poller is not left
        // running under the other user's session.
        controller.pause().stop().destroy();

        // the other user finds it in her message list
        MainActivity other = MeTabTest.openMeTab("13800000002");
        MessageListActivity messages = openFromMeTab(other, R.id.ll_my_message, MessageListActivity.class);
        assertEquals("我的消息", ((TextView) messages.findViewById(R.id.title)).getText().toString());
        RecyclerView conversations = list(messages, R.id.mPullLoadMoreRecyclerView);
        TestSupport.await(() -> "小张".equals(text(conversations, 0, R.id.tv_itemMessage_name)));
        assertEquals("学姐好，请教一下专业课", text(conversations, 0, R.id.tv_itemMessage_content));
        // One unread message: the single message sent above.
        assertEquals("1", text(conversations, 0, R.id.tv_itemMessage_unread));

        // her fans list has him, without a follow badge; she does not follow him, so no chat
        MyLikeListActivity fans = openFromMeTab(other, R.id.ll_my_info_fensNumbs, MyLikeListActivity.class);
        RecyclerView fanRows = list(fans, R.id.pullLoadMoreRecyclerView);
        TestSupport.await(() -> "小张".equals(text(fanRows, 0, R.id.tv_itemLike_name)));
        // In a fans list the follow badge is hidden when she does not follow him back.
        assertEquals(View.GONE, fanRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_itemLike_like).getVisibility());
        fanRows.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.await(() -> true);
        // Tapping a fan she does not follow gives the toast and starts no chat.
        assertEquals("请先关注该人", ShadowToast.getTextOfLatestToast());
    }

    private static Thread poller(MessageDetailsActivity details) throws Exception {
        // getMsgThread is private, so it is read by reflection; it stays null until the screen
        // starts its poller.
        java.lang.reflect.Field field = MessageDetailsActivity.class.getDeclaredField("getMsgThread");
        field.setAccessible(true);
        return (Thread) field.get(details);
    }

    @Test
    public void noPollerOutlivesTheChatAndAFailedSendKeepsTheText() throws Exception {
        LoginTest.login("13800000003");
        final String[] room = {null};
        // The room id is read from the raw JSON because its data field is a string;
        // Integer.parseInt below expects it to hold digits.
        RequestUtils.getMessageId("2", new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean resp, String result) {
                room[0] = com.google.gson.JsonParser.parseString(result).getAsJsonObject().get("data").getAsString();
            }

            @Override
            public void onFail(Call call, Exception e) {
            }
        });
        TestSupport.await(() -> room[0] != null);
        Intent chat = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MessageDetailsActivity.class)
                .putExtra("messageId", Integer.parseInt(room[0]));

        // left before the first list answers: the late answer starts no poller
        ActivityController<MessageDetailsActivity> left = Robolectric.buildActivity(MessageDetailsActivity.class, chat).create();
        left.get().finish();
        // Twelve rounds of 50 ms real sleep give the network thread time to answer, and 250 ms of
        // clock per round moves time 3 s, well past the poller's 1 s start delay.
        for (int i = 0; i < 12; i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
        }
        // A null field shows that the late answer started no poller.
        assertNull(poller(left.get()));
        left.destroy();

        // destroyed without finish, as on a rotation: its poller ends
        ActivityController<MessageDetailsActivity> rotated = Robolectric.buildActivity(MessageDetailsActivity.class, chat).setup();
        // Keeps ticking the clock until the poller exists, so there is a thread to watch on
        // destroy.
        awaitTicking(() -> {
            try {
                return poller(rotated.get()) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The thread is kept before destroy, so the join acts on the running thread whatever
        // destroy does to the field.
        Thread thread = poller(rotated.get());
        // No finish() here, unlike the other cases, so destroy alone must end the poller.
        rotated.pause().stop().destroy();
        // join waits up to 2 s; the thread counts as ended only if it is no longer alive after
        // that.
        thread.join(2000);
        assertFalse(thread.isAlive());

        // sending without a network keeps the typed message in the box
        ActivityController<MessageDetailsActivity> controller = Robolectric.buildActivity(MessageDetailsActivity.class, chat).setup();
        ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be put back after the offline send.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network info, the app sees the device as offline when it sends.
        shadowOf(cm).setActiveNetworkInfo(null);
        EditText input = controller.get().findViewById(R.id.et_tribe_comment);
        input.setText("离线时写的消息");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The box must still hold the typed text after the failed send.
        TestSupport.await(() -> "离线时写的消息".equals(input.getText().toString()));
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(online);
        // isOpenNoNetWork is a static flag, so it is reset here or later tests in the same JVM
        // would start with it in the offline state.
        NetWorkUtil.isOpenNoNetWork = false;
        controller.get().finish();
        controller.pause().stop().destroy();
    }
}
