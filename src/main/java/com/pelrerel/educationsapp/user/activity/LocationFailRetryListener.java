/*
 * Retry click shown when the location result was null; it simply restarts getLocationData on the
 * held activity.
 */
package com.pelrerel.educationsapp.user.activity;

import android.view.View;

class LocationFailRetryListener implements View.OnClickListener {
    final ChoseUniversityListActivity activity;

    LocationFailRetryListener(ChoseUniversityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getLocationData();
    }
}
