/*
 * Connects LoginActivity's annotated fields and click handler to the views in its layout, and
 * releases them again. The one-argument constructor searches the activity's decor view. The
 * two-argument constructor looks up each view by id, fails if a view is missing or of the wrong
 * type, and keeps the two clickable views so that unbind can detach their listeners. unbind may be
 * called only once; a second call throws IllegalStateException.
 */
package com.pelrerel.educationsapp.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerel.educationsapp.R;

@SuppressWarnings("ALL")
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View view2131296326;

    private View view2131297125;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup names its field in the message, so a missing or mistyped view in the layout
        // is reported by field name.
        target.ivLoginTopImg = Utils.findRequiredViewAsType(source, R.id.iv_login_topImg, "field 'ivLoginTopImg'", ImageView.class);
        target.tvLoginHint = Utils.findRequiredViewAsType(source, R.id.tv_login_hint, "field 'tvLoginHint'", TextView.class);
        target.tvLoginPhoneHint = Utils.findRequiredViewAsType(source, R.id.tv_login_phoneHint, "field 'tvLoginPhoneHint'", TextView.class);
        target.tvLoginPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'tvLoginPhone'", EditText.class);
        target.llLoginPhone = Utils.findRequiredViewAsType(source, R.id.ll_login_phone, "field 'llLoginPhone'", LinearLayout.class);
        // lineLogin is declared as a plain View, so no cast is needed.
        target.lineLogin = Utils.findRequiredView(source, R.id.line_login, "field 'lineLogin'");
        view = Utils.findRequiredView(source, R.id.btn_getCode, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = Utils.castView(view, R.id.btn_getCode, "field 'btnGetCode'", Button.class);
        view2131296326 = view;
        // The debouncing listener drops rapid repeat taps, which cuts down duplicate code requests
        // from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvLoginDesc = Utils.findRequiredViewAsType(source, R.id.tv_login_desc, "field 'tvLoginDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_login_agreement, "field 'tvAgreeMent' and method 'onViewClicked'");
        target.tvAgreeMent = Utils.castView(view, R.id.tv_login_agreement, "field 'tvAgreeMent'", TextView.class);
        view2131297125 = view;
        // Routes to the same onViewClicked as the button, which tells the two apart by id.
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
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call hits the check above.
        this.target = null;

        target.ivLoginTopImg = null;
        target.tvLoginHint = null;
        target.tvLoginPhoneHint = null;
        target.tvLoginPhone = null;
        target.llLoginPhone = null;
        target.lineLogin = null;
        target.btnGetCode = null;
        target.tvLoginDesc = null;
        target.tvAgreeMent = null;

        // Listeners are removed through the kept view references, because the activity's own
        // fields were just set to null.
        view2131296326.setOnClickListener(null);
        view2131296326 = null;
        view2131297125.setOnClickListener(null);
        view2131297125 = null;

    }
}
