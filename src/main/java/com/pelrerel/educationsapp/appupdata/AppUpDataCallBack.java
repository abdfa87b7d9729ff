/*
 * Receives an update dialog's confirm and decline taps, each with the tapped dialog.
 */
package com.pelrerel.educationsapp.appupdata;

import android.app.Dialog;

public interface AppUpDataCallBack {
    void onBottonYesClick(Dialog dialog);
    void onBottonNoClick(Dialog dialog);
}
