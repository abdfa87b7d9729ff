/*
 * Callback pair for list-item clicks: the whole view passes a T, the image passes an E.
 */
package com.pelrerel.educationsapp.home.interfaces;

import android.view.View;

public interface HomeItemViewClickCallBack<T,E> {

   public void onItemViewClick(View view, int postion, T msg);

   public void onItemViewImgeClick(View view, int postion, E bead);
}
