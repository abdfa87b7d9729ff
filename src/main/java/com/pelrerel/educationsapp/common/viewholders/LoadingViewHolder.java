/*
 * Adds nothing to BaseRvViewHolder, so only its class distinguishes this holder.
 */
package com.pelrerel.educationsapp.common.viewholders;

import android.support.annotation.NonNull;
import android.view.View;

public class LoadingViewHolder extends BaseRvViewHolder {
    public LoadingViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
