/*
 * Shows a bottom action sheet with a title, two action rows and a cancel row, and reports which
 * row was tapped. The constructor inflates the layout and wires the click handlers once. Each
 * showDialog call then stores the listener, overwrites only the labels that are non-empty, shows
 * the dialog and stretches its window across the bottom of the screen. Every row calls its
 * listener method when a listener is set, then dismisses the dialog.
 */
package com.pelrerel.commonlibs.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.util.ScreenUtils;

import com.pelrerel.commonlibs.R;

import callback.PhotoDialogListener;

/**
 * 选择相册与相机的Dialog
 *
 */

public class CameraPhotoDialog extends Dialog {


    private Context context;
    private TextView titleText;
    private TextView openCameraText;
    private TextView choosePhotoText;
    private TextView cancelText;
    /**
     * Replaced on every showDialog call and read only when a row is tapped, so it may stay null; a
     * tap then just dismisses the dialog.
     */
    private PhotoDialogListener listener;

    public CameraPhotoDialog(@NonNull Context context) {
        this(context, R.style.ActionSheetDialogStyle);
    }

    public CameraPhotoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
        initView();
    }


    private void initView(){
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_camera_photo,null);
        titleText=view.findViewById(R.id.txt_dialog_camera_title);
        openCameraText=view.findViewById(R.id.txt_dialog_camera_openCamera);
        choosePhotoText=view.findViewById(R.id.txt_dialog_camera_chosePhoto);
        cancelText=view.findViewById(R.id.txt_cancel);

        openCameraText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.clickOne();
                }
                CameraPhotoDialog.this.dismiss();
            }
        });

        choosePhotoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.clickTwo();
                }
                CameraPhotoDialog.this.dismiss();
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.clickCancal();
                }
                CameraPhotoDialog.this.dismiss();
            }
        });

        setContentView(view);
        // The back key cancels the dialog without calling any listener method, and
        // setCanceledOnTouchOutside(false) keeps taps outside the sheet from closing it.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }


    public void showDialog(String str1,String str2,PhotoDialogListener listener){
        showDialog("选择",str1,str2,listener);
    }

    /**
     * Uses the built-in default title and both default labels, so the caller supplies only the
     * listener.
     */
    public void showDialog(PhotoDialogListener listener){
        showDialog("选择","相机","相册",listener);
    }


    /**
     *
     * @param title  title
     * @param str1    操作1
     * @param str2   操作2
     * @param listener   监听
     */
    public void showDialog(String title,String str1,String str2,PhotoDialogListener listener){
        this.listener=listener;

        // Null or empty arguments leave the text the view already has, which on the first show is
        // whatever the layout defines.
        if(titleText!=null&&!TextUtils.isEmpty(title)){
            titleText.setText(title);
        }

        if(openCameraText!=null&&!TextUtils.isEmpty(str1)){
            openCameraText.setText(str1);
        }

        if(choosePhotoText!=null&&!TextUtils.isEmpty(str2)){
            choosePhotoText.setText(str2);
        }
        // Gravity and size are applied after show() on each call, so the sheet sits at the bottom,
        // spans the full screen width and wraps its content in height.
        show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width= ScreenUtils.getScreenWidth(context);
        attr.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attr);
    }

}
