/*
 * Hands the listener the input field itself, together with a boolean flag.
 */
package listener;

import android.widget.EditText;

/**
 * 评论输入框发送回调。
 */
public interface CommentReplyListener {
    void onBottonYesClick(EditText editText, boolean flag);
}
