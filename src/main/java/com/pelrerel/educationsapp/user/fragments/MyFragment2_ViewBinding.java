/*
 * Connects MyFragment2 to the views of its layout with ButterKnife: the constructor finds each
 * view by resource ID in source, stores it in the fragment's matching field, and gives twelve of
 * them a debounced click listener that forwards to the fragment's single onViewClicked(View).
 * Those twelve views are also kept in this object's own fields so unbind() can later detach their
 * listeners. The constructor must run before the fragment uses any bound field, and unbind() may
 * run only once, after which every bound field on the fragment is null.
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

public class MyFragment2_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; set in the constructor and cleared by unbind(), so
     * null here means the bindings are already gone.
     */
    private MyFragment2 target;

    /**
     * Each of these holds a view that received a click listener, kept only so unbind() can call
     * setOnClickListener(null) on it; views bound without a listener have no field here.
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
    private View viewSign;
    private View viewSettings;
    private View viewFileHistory;

    /**
     * Must run on the main thread, as marked, since it reads and changes views. A missing ID or a
     * view of the wrong class throws partway through, leaving earlier fields set and later ones
     * unset.
     */
    @UiThread
    public MyFragment2_ViewBinding(final MyFragment2 target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one step; the quoted string only appears in
        // the exception message if the ID is absent from source or the view is not an ImageView.
        target.ivMyTopImg = Utils.findRequiredViewAsType(source, R.id.iv_my_topImg, "field 'ivMyTopImg'", ImageView.class);
        // Reused for each clickable view: it is looked up untyped first so the same reference can
        // be cast into the fragment field, remembered for unbind(), and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.eiv_my_avatar, "field 'eivMyAvatar' and method 'onViewClicked'");
        target.eivMyAvatar = Utils.castView(view, R.id.eiv_my_avatar, "field 'eivMyAvatar'", EaseImageView.class);
        viewAvatar = view;
        // The anonymous listener captures the final target, so the view keeps the fragment
        // reachable until unbind() removes it. DebouncingOnClickListener drops a click that
        // arrives before the previous accepted one is released on a later main-thread pass, so a
        // fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view here routes to this one method, so the fragment must tell
                // them apart from the View it receives.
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
        // Only the count text is bound plainly; the listener goes on the ll_my_info_sumNumbs
        // layout below, and the same split repeats for the likes and fens counts.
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
        view = Utils.findRequiredView(source, R.id.ll_my_message, "field 'llMyMessage' and method 'onViewClicked'");
        // Cast to ConstraintLayout despite the ll prefix; if the layout declares ll_my_message as
        // another class, castView throws an IllegalStateException naming field 'llMyMessage'.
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
        // The two unread indicators, like mTvPostUnread further down, get no listener, so they
        // have no entry among the view fields and unbind() only nulls them on the fragment.
        target.msgUnread = Utils.findRequiredViewAsType(source, R.id.iv_my_message_unread, "field 'msgUnread'", ImageView.class);
        target.postUnread = Utils.findRequiredViewAsType(source, R.id.iv_my_post_unread, "field 'postUnread'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_my_sign, "field 'signature' and method 'onViewClicked'");
        target.signature = Utils.castView(view, R.id.tv_my_sign, "field 'signature'", TextView.class);
        viewSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_my_settings, "field 'settings' and method 'onViewClicked'");
        target.settings = Utils.castView(view, R.id.iv_my_settings, "field 'settings'", ImageView.class);
        viewSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvPostUnread = Utils.findRequiredViewAsType(source, R.id.tv_my_post_unread, "field 'mTvPostUnread'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_fileHistory, "field 'mLlFileHistory' and method 'onViewClicked'");
        target.mLlFileHistory = Utils.castView(view, R.id.ll_my_fileHistory, "field 'mLlFileHistory'", LinearLayout.class);
        viewFileHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment2 target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all nineteen bound fields, including the seven set without listeners, so the
        // fragment keeps no view references after unbinding.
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
        target.signature = null;
        target.settings = null;
        target.mTvPostUnread = null;
        target.mLlFileHistory = null;

        // Removing each listener drops the view's link to the anonymous listener and through it to
        // the fragment; nulling the field then releases the view from this binding too.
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
        viewSign.setOnClickListener(null);
        viewSign = null;
        viewSettings.setOnClickListener(null);
        viewSettings = null;
        viewFileHistory.setOnClickListener(null);
        viewFileHistory = null;
    }
}
