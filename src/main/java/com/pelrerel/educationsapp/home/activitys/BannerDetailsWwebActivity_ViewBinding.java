/*
 * Binds the title bar, progress bar and WebView of BannerDetailsWwebActivity to its fields, found
 * under the decor view or a given root, and clears them on unbind, which may run only once.
 */
package com.pelrerel.educationsapp.home.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;

public class BannerDetailsWwebActivity_ViewBinding implements Unbinder {
  private BannerDetailsWwebActivity target;

  @UiThread
  public BannerDetailsWwebActivity_ViewBinding(BannerDetailsWwebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerDetailsWwebActivity_ViewBinding(BannerDetailsWwebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of the wrong type, naming the field in
    // the message.
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.appTitleBar, "field 'appTitleBar'", EaseTitleBar.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.pb_bannerDetails_progressbar, "field 'mProgress'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_bannerDetails_web, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerDetailsWwebActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleBar = null;
    target.mProgress = null;
    target.webView = null;
  }
}
