/*
 * Builds and shows the add-university dialog, an untitled Dialog inflated from
 * dialog_adduniversity. The close icon, the add frame and the more button get the
 * UserDialogUtils$1, $2 and $3 listeners. Each listener calls one OnAddUniversityCallBack method
 * and then dismisses the dialog, which is also returned to the caller.
 */
package com.pelrerel.educationsapp.user.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.user.otherbeans.ChoseInterestsBean;

public class UserDialogUtils {

    public static Dialog shoAddUniversityDialog(Context context, ChoseInterestsBean mInterestsBean, OnAddUniversityCallBack callback) {


        // Returns null when there is no context or the activity is finishing. The context must be
        // an Activity, or the cast throws ClassCastException.
        if (context == null || ((Activity) context).isFinishing()) {
            return null;
        }
        //设置对话框
        Dialog dialog = new Dialog(context, R.style.common_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window is made full width and as tall as its content before the view is set.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        View view = View.inflate(context, R.layout.dialog_adduniversity, null);
        ImageView iv_addUniversity_close = (ImageView) view.findViewById(R.id.iv_addUniversity_close);
        FrameLayout fl_addUniversity_add = (FrameLayout) view.findViewById(R.id.fl_addUniversity_add);
        ImageView iv_addUniversity_delete = (ImageView) view.findViewById(R.id.iv_addUniversity_delete);
        ImageView iv_addUniversity_delete2 = (ImageView) view.findViewById(R.id.iv_addUniversity_delete2);
        Button btn_university_more = (Button) view.findViewById(R.id.btn_university_more);

        iv_addUniversity_close.setOnClickListener(new UserDialogUtils$1(callback, dialog));
        fl_addUniversity_add.setOnClickListener(new UserDialogUtils$2(callback, dialog));
        btn_university_more.setOnClickListener(new UserDialogUtils$3(callback, dialog));
        dialog.setContentView(view);
        // Because the dialog cannot be cancelled, the back key does not close it. It closes
        // through the listeners or through the caller holding the returned dialog.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * The three listeners call close, addUniversity and ok; each is skipped when no callback was
     * passed in.
     */
    interface OnAddUniversityCallBack {
        void addUniversity();

        void close();

        void delete(int position, String id);

        void ok();
    }
}
