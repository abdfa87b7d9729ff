/*
 * Connects OtherPersonalActivity's view fields to the views found under a root view, and sends
 * clicks on the chat and follow buttons to the activity's onViewClicked. The constructor fills
 * every listed field; unbind nulls them again, detaches both listeners, and may run only once per
 * binding.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;

public class OtherPersonalActivity_ViewBinding implements Unbinder {
    private OtherPersonalActivity target;
    /**
     * The two clickable views are held apart from the target's fields so unbind can still detach
     * their listeners after those fields are nulled.
     */
    private View like, chat;

    @UiThread
    public OtherPersonalActivity_ViewBinding(OtherPersonalActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, or a required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherPersonalActivity_ViewBinding(final OtherPersonalActivity target, View source) {
        this.target = target;

        target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.appTitleBar, "field 'appTitleBar'", EaseTitleBar.class);
        target.mEivTopBg = Utils.findRequiredViewAsType(source, R.id.eiv_otherPersonal_topbg, "field 'mEivTopBg'", EaseImageView.class);
        target.mEivAvatar = Utils.findRequiredViewAsType(source, R.id.eiv_otherPersonal_avatar, "field 'mEivAvatar'", EaseImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_otherPersonal_name, "field 'mTvName'", TextView.class);
        target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_otherPersonal_sex, "field 'mIvSex'", ImageView.class);
        target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_otherPersonal_grade, "field 'mTvGrade'", TextView.class);
        target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.tv_otherPersonal_signature, "field 'mTvSignature'", TextView.class);
        // A missing view fails with a message naming both the field and the click method it feeds.
        View view = Utils.findRequiredView(source, R.id.btn_otherPersonal_chat, "field 'mBtnChat' and method 'onViewClicked'");
        target.mBtnChat = Utils.castView(view, R.id.btn_otherPersonal_chat, "field 'mBtnChat'", Button.class);
        chat = view;
        // Both buttons call the same onViewClicked, which tells them apart by the view's id; the
        // debouncing listener suppresses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_otherPersonal_like, "field 'mBtnLike' and method 'onViewClicked'");
        target.mBtnLike = Utils.castView(view, R.id.btn_otherPersonal_like, "field 'mBtnLike'", Button.class);
        like = view;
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
        OtherPersonalActivity target = this.target;
        // A null target marks a binding already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appTitleBar = null;
        target.mEivTopBg = null;
        target.mEivAvatar = null;
        target.mTvName = null;
        target.mIvSex = null;
        target.mTvGrade = null;
        target.mTvSignature = null;
        // After these fields are nulled, the activity's follow and chat callbacks find mBtnChat
        // null, which they check for.
        target.mBtnChat = null;
        target.mBtnLike = null;

        // Without clearing these, the buttons' listeners would still hold the activity after
        // unbind.
        chat.setOnClickListener(null);
        chat = null;
        like.setOnClickListener(null);
        like = null;
    }
}
