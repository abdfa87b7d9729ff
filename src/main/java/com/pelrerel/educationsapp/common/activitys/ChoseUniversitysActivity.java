/*
 * School-picker screen that only gives BaseActivity the activity_chose_universitys layout; its
 * view and data hooks hold no code.
 */
package com.pelrerel.educationsapp.common.activitys;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.educationsapp.R;

//选择学校
public class ChoseUniversitysActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chose_universitys;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
