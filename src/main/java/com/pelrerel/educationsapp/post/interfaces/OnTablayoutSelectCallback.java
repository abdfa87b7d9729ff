/*
 * A callback for tab selection changes: subclasses must handle select and unselect, while reselect
 * does nothing unless overridden.
 */
package com.pelrerel.educationsapp.post.interfaces;

import android.support.design.widget.TabLayout;

public abstract class  OnTablayoutSelectCallback {

    public abstract void onTabSelected(TabLayout.Tab tab);

    public abstract void onTabUnselected(TabLayout.Tab tab);

    public void onTabReselected(TabLayout.Tab tab) {}



}
