/*
 * Callback for an item click, carrying the view, a multi-select flag, the position and the item.
 */
package com.pelrerel.educationsapp.university.interfaces;

import android.view.View;

public interface OnItemViewClickPicListener<T> {
    void onItemViewClick(View view, boolean isMultiSelect, int pos, T data);
}
