/*
 * A single callback covers both cases; isWholeItem tells whether subPosition and subItem describe
 * a clicked sub-element.
 */
package listener;

import android.view.View;

/**
 * 帖子条目点击回调：整条或条目内的子项（如图片）。
 */
public interface OnPostItemViewClickListener<T, S> {
    void onItemViewClick(boolean isWholeItem, View view, int position, T item, int subPosition, S subItem);
}
