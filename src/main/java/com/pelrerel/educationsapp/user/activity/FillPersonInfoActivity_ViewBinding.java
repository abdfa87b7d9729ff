/*
 * Binds the views of a person-info form to fields on FillPersonInfoActivity and sends clicks from
 * five of them to the activity's single onViewClicked handler. The constructor finds each view by
 * resource id under a root view, stores it on the target, and for each clickable view also keeps a
 * private reference and attaches a click listener. unbind undoes this: it nulls the target's view
 * fields and removes every listener the constructor attached. A second unbind call throws.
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

import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.educationsapp.R;

public class FillPersonInfoActivity_ViewBinding implements Unbinder {
  private FillPersonInfoActivity target;

  /**
   * Private copies of the five clickable views, so that unbind can still reach them to detach
   * listeners after the target's fields are nulled.
   */
  private View viewFillInfoAvatar;

  private View viewFillInfoMan;

  private View viewFillInfoWom;

  private View viewFillInfoNext;

  private View viewFillInfoChoseSex;

  @UiThread
  public FillPersonInfoActivity_ViewBinding(FillPersonInfoActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout, which must already be set for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillPersonInfoActivity_ViewBinding(final FillPersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // Plain views are looked up and cast in one call; the description string only names the field
    // in the error raised when the id is absent.
    target.ivLoginTopImg = Utils.findRequiredViewAsType(source, R.id.iv_login_topImg, "field 'ivLoginTopImg'", ImageView.class);
    target.tvFillInfoHint = Utils.findRequiredViewAsType(source, R.id.tv_fillInfo_hint, "field 'tvFillInfoHint'", TextView.class);
    // Clickable views are fetched untyped first so the same View instance can be cast into the
    // field, saved privately and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_fillInfo_avatar, "field 'ivFillInfoAvatar' and method 'onViewClicked'");
    target.ivFillInfoAvatar = Utils.castView(view, R.id.iv_fillInfo_avatar, "field 'ivFillInfoAvatar'", EaseImageView.class);
    viewFillInfoAvatar = view;
    // The debouncing listener drops rapid repeat clicks; all five listeners call the same
    // target.onViewClicked, which has to tell the sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFillInfoAvatar = Utils.findRequiredViewAsType(source, R.id.tv_fillInfo_avatar, "field 'tvFillInfoAvatar'", TextView.class);
    target.tvFillInfoNameHint = Utils.findRequiredViewAsType(source, R.id.tv_fillInfo_nameHint, "field 'tvFillInfoNameHint'", TextView.class);
    target.ivFillInfoManIcon = Utils.findRequiredViewAsType(source, R.id.iv_fillInfo_man_icon, "field 'ivFillInfoManIcon'", ImageView.class);
    target.ivFillInfoManBtn = Utils.findRequiredViewAsType(source, R.id.iv_fillInfo_man_btn, "field 'ivFillInfoManBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_fillinfo_man, "field 'llFillinfoMan' and method 'onViewClicked'");
    target.llFillinfoMan = Utils.castView(view, R.id.ll_fillinfo_man, "field 'llFillinfoMan'", LinearLayout.class);
    viewFillInfoMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFillInfoWomIcon = Utils.findRequiredViewAsType(source, R.id.iv_fillInfo_wom_icon, "field 'ivFillInfoWomIcon'", ImageView.class);
    target.ivFillInfoWomBtn = Utils.findRequiredViewAsType(source, R.id.iv_fillInfo_wom_btn, "field 'ivFillInfoWomBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_fillinfo_wom, "field 'llFillinfoWom' and method 'onViewClicked'");
    target.llFillinfoWom = Utils.castView(view, R.id.ll_fillinfo_wom, "field 'llFillinfoWom'", LinearLayout.class);
    viewFillInfoWom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fillInfo_next, "field 'btnFillInfoNext' and method 'onViewClicked'");
    target.btnFillInfoNext = Utils.castView(view, R.id.btn_fillInfo_next, "field 'btnFillInfoNext'", Button.class);
    viewFillInfoNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etFillInfoName = Utils.findRequiredViewAsType(source, R.id.et_fillInfo_name, "field 'etFillInfoName'", EditText.class);
    // The field mLlChoseSex does not follow the id's name; the description string matches the
    // field, not the id.
    view = Utils.findRequiredView(source, R.id.ll_fillInfo_choseSex, "field 'mLlChoseSex' and method 'onViewClicked'");
    target.mLlChoseSex = Utils.castView(view, R.id.ll_fillInfo_choseSex, "field 'mLlChoseSex'", LinearLayout.class);
    viewFillInfoChoseSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mTvSex gets no listener, so it is cleared only through the target's fields in unbind.
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_title_sex, "field 'mTvSex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillPersonInfoActivity target = this.target;
    // The binding is single-use: once target is null, any further unbind call fails here instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding stops holding the activity even if a later step
    // throws.
    this.target = null;

    target.ivLoginTopImg = null;
    target.tvFillInfoHint = null;
    target.ivFillInfoAvatar = null;
    target.tvFillInfoAvatar = null;
    target.tvFillInfoNameHint = null;
    target.ivFillInfoManIcon = null;
    target.ivFillInfoManBtn = null;
    target.llFillinfoMan = null;
    target.ivFillInfoWomIcon = null;
    target.ivFillInfoWomBtn = null;
    target.llFillinfoWom = null;
    target.btnFillInfoNext = null;
    target.etFillInfoName = null;
    target.mLlChoseSex = null;
    target.mTvSex = null;

    // Each anonymous listener holds the activity, so removing them breaks the path from the views
    // back to the target; the private references are used because the target fields are already
    // null.
    viewFillInfoAvatar.setOnClickListener(null);
    viewFillInfoAvatar = null;
    viewFillInfoMan.setOnClickListener(null);
    viewFillInfoMan = null;
    viewFillInfoWom.setOnClickListener(null);
    viewFillInfoWom = null;
    viewFillInfoNext.setOnClickListener(null);
    viewFillInfoNext = null;
    viewFillInfoChoseSex.setOnClickListener(null);
    viewFillInfoChoseSex = null;
  }
}
