/*
 * The first two buttons must be handled; the third defaults to doing nothing.
 */
package en;

/**
 * 对话框三个按钮的回调。
 */
public abstract class DialogCallback {
    public abstract void clickOne();

    public abstract void clickTwo();

    public void clickThree() {
    }
}
