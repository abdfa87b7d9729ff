/*
 * Pull-down header view for the SmartRefresh layouts: a plain View, created in code through its
 * single constructor.
 */
package com.pelrerel.educationsapp.common.weiget.refreshlayout;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Pull-down header of the refresh layouts.
 */
public class MaterialHeader extends View implements RefreshHeader {

    public MaterialHeader(Context context) {
        super(context);
    }
}
