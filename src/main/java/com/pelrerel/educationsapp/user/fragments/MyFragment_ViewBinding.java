/*
 * Binds MyFragment's layout views into its fields with ButterKnife, following the same pattern as
 * MyFragment2_ViewBinding but with fifteen bound views, nine of them clickable. The constructor
 * finds and casts each view by ID, assigns it to the fragment, and for clickable views attaches a
 * debounced listener calling the fragment's onViewClicked(View). The clickable views are
 * remembered here so unbind(), which may be called only once, can strip their listeners after
 * nulling the fragment's fields.
 */
package com.pelrerel.educationsapp.user.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.educationsapp.R;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); setting it to null is what makes a second
     * unbind() fail.
     */
    private MyFragment target;

    /**
     * Only the nine views given listeners are kept, because unbind() has to reach them to remove
     * those listeners.
     */
    private View viewAvatar;
    private View viewName;
    private View viewSumNumbs;
    private View viewLikesNumbs;
    private View viewFensNumbs;
    private View viewMessage;
    private View viewPosts;
    private View viewSave;
    private View viewLogout;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        target.ivMyTopImg = Utils.findRequiredViewAsType(source, R.id.iv_my_topImg, "field 'ivMyTopImg'", ImageView.class);
        View view;
        // For a clickable view the lookup is untyped and the cast comes separately, since the same
        // View reference serves the fragment field, the remembered field and the listener.
        view = Utils.findRequiredView(source, R.id.eiv_my_avatar, "field 'eivMyAvatar' and method 'onViewClicked'");
        target.eivMyAvatar = Utils.castView(view, R.id.eiv_my_avatar, "field 'eivMyAvatar'", EaseImageView.class);
        viewAvatar = view;
        // Because the listener captures target, the avatar view keeps the fragment reachable until
        // unbind() sets the listener to null; debouncing lets only the first of two quick taps
        // through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_name, "field 'tvMyName' and method 'onViewClicked'");
        target.tvMyName = Utils.castView(view, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
        viewName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The number text itself gets no listener; taps are taken on the ll_my_info_sumNumbs
        // layout bound next.
        target.tvMySunNumbs = Utils.findRequiredViewAsType(source, R.id.tv_my_sunNumbs, "field 'tvMySunNumbs'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_info_sumNumbs, "field 'llMyInfoSumNumbs' and method 'onViewClicked'");
        target.llMyInfoSumNumbs = Utils.castView(view, R.id.ll_my_info_sumNumbs, "field 'llMyInfoSumNumbs'", LinearLayout.class);
        viewSumNumbs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMyLikesNumbs = Utils.findRequiredViewAsType(source, R.id.tv_my_likesNumbs, "field 'tvMyLikesNumbs'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_info_likesNumbs, "field 'llMyInfoLikesNumbs' and method 'onViewClicked'");
        target.llMyInfoLikesNumbs = Utils.castView(view, R.id.ll_my_info_likesNumbs, "field 'llMyInfoLikesNumbs'", LinearLayout.class);
        viewLikesNumbs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMyFensNumbs = Utils.findRequiredViewAsType(source, R.id.tv_my_fensNumbs, "field 'tvMyFensNumbs'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_info_fensNumbs, "field 'llMyInfoFensNumbs' and method 'onViewClicked'");
        target.llMyInfoFensNumbs = Utils.castView(view, R.id.ll_my_info_fensNumbs, "field 'llMyInfoFensNumbs'", LinearLayout.class);
        viewFensNumbs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_my_message and ll_my_posts must be ConstraintLayouts in the layout file, or castView
        // throws for them.
        view = Utils.findRequiredView(source, R.id.ll_my_message, "field 'llMyMessage' and method 'onViewClicked'");
        target.llMyMessage = Utils.castView(view, R.id.ll_my_message, "field 'llMyMessage'", ConstraintLayout.class);
        viewMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_posts, "field 'llMyPosts' and method 'onViewClicked'");
        target.llMyPosts = Utils.castView(view, R.id.ll_my_posts, "field 'llMyPosts'", ConstraintLayout.class);
        viewPosts = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_save, "field 'llMySave' and method 'onViewClicked'");
        target.llMySave = Utils.castView(view, R.id.ll_my_save, "field 'llMySave'", LinearLayout.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_my_logout, "field 'btnMyLogout' and method 'onViewClicked'");
        target.btnMyLogout = Utils.castView(view, R.id.btn_my_logout, "field 'btnMyLogout'", Button.class);
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both unread indicators are ImageViews bound without listeners; unlike
        // MyFragment2_ViewBinding, nothing further is bound after them.
        target.msgUnread = Utils.findRequiredViewAsType(source, R.id.iv_my_message_unread, "field 'msgUnread'", ImageView.class);
        target.postUnread = Utils.findRequiredViewAsType(source, R.id.iv_my_post_unread, "field 'postUnread'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // Example: when unbind() is called twice, the first call sets this.target to null, so the
        // second reads null here and throws before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMyTopImg = null;
        target.eivMyAvatar = null;
        target.tvMyName = null;
        target.tvMySunNumbs = null;
        target.llMyInfoSumNumbs = null;
        target.tvMyLikesNumbs = null;
        target.llMyInfoLikesNumbs = null;
        target.tvMyFensNumbs = null;
        target.llMyInfoFensNumbs = null;
        target.llMyMessage = null;
        target.llMyPosts = null;
        target.llMySave = null;
        target.btnMyLogout = null;
        target.msgUnread = null;
        target.postUnread = null;

        // Setting each listener to null breaks the view-to-fragment link held by the captured
        // target; the field is nulled only afterwards because the view is needed to remove its
        // listener.
        viewAvatar.setOnClickListener(null);
        viewAvatar = null;
        viewName.setOnClickListener(null);
        viewName = null;
        viewSumNumbs.setOnClickListener(null);
        viewSumNumbs = null;
        viewLikesNumbs.setOnClickListener(null);
        viewLikesNumbs = null;
        viewFensNumbs.setOnClickListener(null);
        viewFensNumbs = null;
        viewMessage.setOnClickListener(null);
        viewMessage = null;
        viewPosts.setOnClickListener(null);
        viewPosts = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
    }
}
