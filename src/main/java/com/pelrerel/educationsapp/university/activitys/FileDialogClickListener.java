/*
 * Dialog handler that, when the user confirms, asks the activity to fetch the chosen file's
 * details and open its preview; declining does nothing.
 */
package com.pelrerel.educationsapp.university.activitys;

import com.pelrerel.educationsapp.university.otherbeans.TribeFileListBean;

import listener.DialogClickListener;

/**
 * 确认是否打开文件
 */
 class  FileDialogClickListener  implements DialogClickListener {
    final TribeFileListActivity tribeActivity;
    final TribeFileListBean bean;
    FileDialogClickListener(TribeFileListActivity tribeActivity, TribeFileListBean bean) {
        this.tribeActivity=tribeActivity;
        this.bean=bean;
    }

    @Override
    public void onBottonYesClick() {
        // Concatenating with an empty string turns the id into the String that getFileDate
        // expects.
        tribeActivity.getFileDate(""+bean.getId());
    }

    @Override
    public void onBottonNoClick() {

    }
}
