/*
 * Only the item click is required; the load-error and no-data hooks default to doing nothing.
 */
package listener;

import android.view.View;

/**
 * 列表条目点击回调。
 */
public interface ItemViewClickListener<T> {
    void onItemViewClick(View view, int position, T item);

    default void onFirstLoadError() {
    }

    default void onNoData() {
    }
}
