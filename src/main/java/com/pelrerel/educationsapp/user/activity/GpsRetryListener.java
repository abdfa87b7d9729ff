/*
 * Retry click for the error view left after the user declines the location prompt: if location
 * services are still off, it shows the prompt again; otherwise it starts getLocationData.
 */
package com.pelrerel.educationsapp.user.activity;

import android.view.View;

import app.util.NetworkStatusUtils;

class GpsRetryListener implements View.OnClickListener {
    final ChoseUniversityListActivity activity;

    GpsRetryListener(ChoseUniversityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkStatusUtils.isLocationEnabled(activity)) {
            activity.showGPSHintDialog();
        } else {
            activity.getLocationData();
        }
    }
}
