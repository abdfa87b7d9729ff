/*
 * Callbacks for the two choices of the photo dialog; cancel has an empty default, so implementing
 * it is optional.
 */
package callback;

/**
 * 拍照 / 相册选择回调。
 */
public interface PhotoDialogListener {
    void clickOne();

    void clickTwo();

    default void clickCancal() {
    }
}
