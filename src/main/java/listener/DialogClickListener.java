/*
 * Confirm and cancel callbacks; an implementation must provide both.
 */
package listener;

/**
 * 两个按钮的对话框回调。
 */
public interface DialogClickListener {
    void onBottonYesClick();

    void onBottonNoClick();
}
