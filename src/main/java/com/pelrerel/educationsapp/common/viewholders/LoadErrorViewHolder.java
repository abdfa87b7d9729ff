/*
 * Subclass of BaseRvViewHolder with no behaviour of its own beyond the base holder.
 */
package com.pelrerel.educationsapp.common.viewholders;

import android.support.annotation.NonNull;
import android.view.View;

public class LoadErrorViewHolder extends BaseRvViewHolder {
    public LoadErrorViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
