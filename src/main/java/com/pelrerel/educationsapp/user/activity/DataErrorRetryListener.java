/*
 * Retry click for a failed university-list request; it reruns getLocationData, so the location is
 * fetched again before the list.
 */
package com.pelrerel.educationsapp.user.activity;

import android.view.View;

class DataErrorRetryListener implements View.OnClickListener {
    final ChoseUniversityListActivity activity;

    DataErrorRetryListener(ChoseUniversityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getLocationData();
    }
}
