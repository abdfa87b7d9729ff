/*
 * Retry click shown after request 1003 returns without RESULT_OK. It repeats the activity's
 * startup checks: it does nothing offline, prompts when location services are off, and otherwise
 * loads through getLocationData.
 */
package com.pelrerel.educationsapp.user.activity;

import android.view.View;

import app.util.NetworkStatusUtils;

class PermissionRetryListener implements View.OnClickListener {
    final ChoseUniversityListActivity activity;

    PermissionRetryListener(ChoseUniversityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When there is no network, the tap is silently ignored and the error view stays.
        if (!NetworkStatusUtils.isNetworkAvailable(activity)) {
            return;
        }
        if (!NetworkStatusUtils.isLocationEnabled(activity)) {
            activity.showGPSHintDialog();
        } else {
            activity.getLocationData();
        }
    }
}
