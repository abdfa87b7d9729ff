/*
 * Empty screen that only supplies the activity_chose_citylist layout to BaseActivity, leaving both
 * the initView and initData hooks empty.
 */
package com.pelrerel.educationsapp.user.activity;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.educationsapp.R;

public class ChoseCityListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chose_citylist;
    }

    @Override
    protected void initView() {


    }


    @Override
    protected void initData() {

    }
}
