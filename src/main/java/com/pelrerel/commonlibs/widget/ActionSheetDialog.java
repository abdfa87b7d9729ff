/*
 * Builds a bottom sheet dialog in code. builder() creates the row list and the Dialog, and
 * setTitle, setCancelable, addSheetItem and show all use what it made, so it must be called first.
 * The rows stay in the order title, items, cancel, and the title row is hidden until setTitle. A
 * tapped item calls its listener with its number and then closes the dialog.
 */
package com.pelrerel.commonlibs.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrerel.commonlibs.R;

import app.util.ScreenUtils;

/**
 * Bottom sheet: a title, one row per item, and 取消. Items report their 1-based position.
 */
public class ActionSheetDialog {
    private final Context context;
    private Dialog dialog;
    /**
     * Child order: title at 0, items from 1, cancel last.
     */
    private LinearLayout content;
    private TextView titleView;

    /**
     * Each constant carries a colour string for Color.parseColor; Blue is the only one and is also
     * used when addSheetItem gets a null colour.
     */
    public enum SheetItemColor {
        Blue("#037BFF");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        titleView = row("", Color.GRAY);
        titleView.setVisibility(View.GONE);
        content.addView(titleView);
        // Cancel closes the dialog without calling any item listener.
        TextView cancel = row("取消", Color.BLACK);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        content.addView(cancel);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(content);
        // Pins the window to the bottom of the screen at full width and content height.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, final OnSheetItemClickListener listener) {
        // children: title, the items so far, cancel; so this is both the 1-based number and the index
        final int which = content.getChildCount() - 1;
        TextView item = row(name, Color.parseColor((color == null ? SheetItemColor.Blue : color).name));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the row only closes the dialog.
                if (listener != null) {
                    listener.onClick(which);
                }
                dialog.dismiss();
            }
        });
        // With no items yet the children are title and cancel, so which is 1 and the row goes in
        // at index 1, ahead of cancel; the next item gets 2.
        content.addView(item, which);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView row(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        // Every row, title and cancel included, is 48 dp tall, converted to pixels by
        // ScreenUtils.dp2px.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(48, context)));
        return view;
    }
}
