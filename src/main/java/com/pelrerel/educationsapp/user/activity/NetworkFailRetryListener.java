/*
 * Retry click shown when the location lookup failed; it restarts getLocationData without first
 * checking the network or location services.
 */
package com.pelrerel.educationsapp.user.activity;

import android.view.View;

class NetworkFailRetryListener implements View.OnClickListener {
    final ChoseUniversityListActivity activity;

    NetworkFailRetryListener(ChoseUniversityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getLocationData();
    }
}
