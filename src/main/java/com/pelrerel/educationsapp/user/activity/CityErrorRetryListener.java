/*
 * Retry click for a failed city-list request; it reruns getLocationData, so a fresh location fix
 * comes before the new request.
 */
package com.pelrerel.educationsapp.user.activity;

import android.view.View;

class CityErrorRetryListener implements View.OnClickListener {
    final ChoseUniversityListActivity activity;

    CityErrorRetryListener(ChoseUniversityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getLocationData();
    }
}
