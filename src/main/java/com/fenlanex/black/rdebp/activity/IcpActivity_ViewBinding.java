/*
 * Fills IcpActivity's two annotated fields by looking up views by id in the given root view;
 * findRequiredViewAsType throws if a view is missing or has the wrong type, and unbind leaves both
 * fields set.
 */
package com.fenlanex.black.rdebp.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fenlanex.black.rdebp.view.ProgressWebView;

import fenlanex.com.rdebp.R;

public class IcpActivity_ViewBinding implements Unbinder {
  @UiThread
  public IcpActivity_ViewBinding(IcpActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
  }
}
