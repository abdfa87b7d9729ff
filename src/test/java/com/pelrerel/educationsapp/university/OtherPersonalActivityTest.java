/*
 * Signs in as user 1 and opens user 3's profile from the tribe entry. It waits for the name and
 * checks the follow button's starting text. Following must change that text and show the chat
 * button, and the chat button must open a message room with a positive id. Signing in as user 3
 * afterward, the fans list fetched through RequestUtils must contain member 1.
 */
package com.pelrerel.educationsapp.university;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.university.activitys.OtherPersonalActivity;
import com.pelrerel.educationsapp.user.activity.MessageDetailsActivity;
import com.pelrerel.educationsapp.user.otherbeans.MyLikeListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import http.HttpCallback;
import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class OtherPersonalActivityTest {

    @Test
    public void followShowsInTheirFansAndOpensTheChat() {
        // User 1 visits user 3, who is named by the id_key extra.
        UniSession.login("13800000001");
        // the extras a tribe member's row puts
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherPersonalActivity.class)
                .putExtra("id_key", "3")
                .putExtra("post_id", "1")
                .putExtra("showtpe_key", "tribe");
        OtherPersonalActivity activity = Robolectric.buildActivity(OtherPersonalActivity.class, intent).setup().get();
        // The profile loads asynchronously, so the test waits until the name text is filled in.
        TestSupport.await(() -> "小张".contentEquals(((TextView) activity.findViewById(R.id.tv_otherPersonal_name)).getText()));
        Button like = activity.findViewById(R.id.btn_otherPersonal_like);
        Button chat = activity.findViewById(R.id.btn_otherPersonal_chat);
        assertEquals("点击关注", like.getText().toString());

        UniSession.click(like);
        // The chat button is shown only after the follow request succeeds.
        TestSupport.await(() -> chat.getVisibility() == View.VISIBLE);
        assertEquals("已关注", like.getText().toString());

        UniSession.click(chat);
        // peek leaves the intent in the queue, so the get that follows still returns it.
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), room.getComponent().getClassName());
        // getIntExtra falls back to 0, so a positive value shows that a room id was actually
        // passed.
        assertTrue(room.getIntExtra("messageId", 0) > 0);

        // user 3's fans now hold user 1
        UniSession.login("13800000003");
        // A one-element array lets the anonymous callback store the list, since a local variable
        // it captures must be effectively final.
        final List<?>[] fans = {null};
        RequestUtils.getMyFensList("", new HttpCallback<MyLikeListBean>() {
            @Override
            public void onResponse(Call call, MyLikeListBean bean, String result) {
                fans[0] = bean.getData();
            }

            @Override
            public void onFail(Call call, Exception e) {
            }
        });
        // onFail is empty, so a failed request leaves the slot null and the wait does not end on
        // it.
        TestSupport.await(() -> fans[0] != null);
        // getMember_id is compared as a number; 1 is the user who followed above.
        assertTrue(fans[0].stream().anyMatch(f -> ((MyLikeListBean) f).getMember_id() == 1));
    }
}
