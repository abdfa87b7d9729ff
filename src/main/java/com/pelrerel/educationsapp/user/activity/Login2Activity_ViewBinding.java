/*
 * Binds Login2Activity's view fields and click handlers for ButterKnife. The constructor looks up
 * each required view by id and casts it to the field's type. The agreement text, the code hint and
 * the login button each get a DebouncingOnClickListener that forwards to onViewClicked. Those
 * three views are also kept in fields so unbind can remove their listeners. unbind clears every
 * field and may run only once.
 */
package com.pelrerel.educationsapp.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerel.educationsapp.R;

public class Login2Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private Login2Activity target;

    /**
     * The three views that carry click listeners, kept only so unbind can detach them.
     */
    private View view2131297127;
    private View view2131296326;
    private View view2131297125;

    @UiThread
    public Login2Activity_ViewBinding(Login2Activity target) {
        // Binds against the whole window's decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Login2Activity_ViewBinding(final Login2Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent or the view has another type; the
        // description string names the field in that error.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvUniversity1 = Utils.findRequiredViewAsType(source, R.id.tv_university_1, "field 'tvUniversity1'", TextView.class);
        target.tvUniversity2 = Utils.findRequiredViewAsType(source, R.id.tv_university_2, "field 'tvUniversity2'", TextView.class);
        target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", LinearLayout.class);
        target.tvLoginPhoneHint = Utils.findRequiredViewAsType(source, R.id.tv_login_phoneHint, "field 'tvLoginPhoneHint'", TextView.class);
        target.tvLoginPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'tvLoginPhone'", EditText.class);
        target.llLoginPhone = Utils.findRequiredViewAsType(source, R.id.ll_login_phone, "field 'llLoginPhone'", LinearLayout.class);
        target.lineLogin = Utils.findRequiredView(source, R.id.line_login, "field 'lineLogin'");
        target.tvLoginCode = Utils.findRequiredViewAsType(source, R.id.tv_login_code, "field 'tvLoginCode'", EditText.class);
        // Looked up once as a plain View so the same instance serves both the field cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_login_codeHint, "field 'tvLoginCodeHint' and method 'onViewClicked'");
        target.tvLoginCodeHint = Utils.castView(view, R.id.tv_login_codeHint, "field 'tvLoginCodeHint'", TextView.class);
        view2131297127 = view;
        // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llLoginCode = Utils.findRequiredViewAsType(source, R.id.ll_login_code, "field 'llLoginCode'", LinearLayout.class);
        target.lineLoginCode = Utils.findRequiredView(source, R.id.line_login_code, "field 'lineLoginCode'");
        view = Utils.findRequiredView(source, R.id.btn_getCode, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = Utils.castView(view, R.id.btn_getCode, "field 'btnGetCode'", Button.class);
        view2131296326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLoginDesc = Utils.findRequiredViewAsType(source, R.id.tv_login_desc, "field 'tvLoginDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_login_agreement, "field 'tvLoginAgreement' and method 'onViewClicked'");
        target.tvLoginAgreement = Utils.castView(view, R.id.tv_login_agreement, "field 'tvLoginAgreement'", TextView.class);
        view2131297125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target null and throws.
        Login2Activity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields are reset, marking this binding as used.
            this.target = null;

            target.tvTopTitle = null;
            target.tvUniversity1 = null;
            target.tvUniversity2 = null;
            target.llTopTitle = null;
            target.tvLoginPhoneHint = null;
            target.tvLoginPhone = null;
            target.llLoginPhone = null;
            target.lineLogin = null;
            target.tvLoginCode = null;
            target.tvLoginCodeHint = null;
            target.llLoginCode = null;
            target.lineLoginCode = null;
            target.btnGetCode = null;
            target.tvLoginDesc = null;
            target.tvLoginAgreement = null;

            // Removing the listeners drops the anonymous listener objects that hold a reference to
            // target.
            view2131297127.setOnClickListener(null);
            view2131297127 = null;
            view2131296326.setOnClickListener(null);
            view2131296326 = null;
            view2131297125.setOnClickListener(null);
            view2131297125 = null;
        }
    }
}
