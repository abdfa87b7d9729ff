/*
 * Binds and releases the activity's four annotated views. The constructors look up each id in the
 * given root view, which defaults to the window's decor view, and assign the typed view to its
 * field; the lookup fails if a view is missing or has the wrong type. unbind nulls every field,
 * and it may be called only once.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;

public class FilePreViewWebViewActivity_ViewBinding implements Unbinder {
  private FilePreViewWebViewActivity target;

  @UiThread
  public FilePreViewWebViewActivity_ViewBinding(FilePreViewWebViewActivity target) {
    // The one-argument form searches the whole window, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilePreViewWebViewActivity_ViewBinding(FilePreViewWebViewActivity target, View source) {
    this.target = target;

    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.appTitleBar, "field 'appTitleBar'", EaseTitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_filePreView_web, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_find_progressbar, "field 'progressBar'", ProgressBar.class);
    target.flFilePreViewReader = Utils.findRequiredViewAsType(source, R.id.fl_filePreView_reader, "field 'flFilePreViewReader'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilePreViewWebViewActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleBar = null;
    target.webView = null;
    target.progressBar = null;
    target.flFilePreViewReader = null;
  }
}
