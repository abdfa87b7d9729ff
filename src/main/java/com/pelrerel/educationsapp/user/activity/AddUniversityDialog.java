/*
 * Empty screen that only supplies the dialog_common_sheet layout to BaseActivity, with empty
 * initView and initData hooks.
 */
package com.pelrerel.educationsapp.user.activity;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.educationsapp.R;

public class AddUniversityDialog extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_sheet;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {

    }
}
