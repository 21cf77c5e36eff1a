/*
 * Assigns flFeed and routes clicks on qib_new and qib_old to the fragment's onClick. It does this
 * through ButterKnife's DebouncingOnClickListener, which ignores rapid repeat clicks.
 */
package com.fenlanex.black.rdebp.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fenlanex.com.rdebp.R;

public class CloneFragment_ViewBinding implements Unbinder {
  @UiThread
  public CloneFragment_ViewBinding(CloneFragment target, View source) {
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    // Both buttons share one onClick, which tells them apart by view id.
    Utils.findRequiredView(source, R.id.qib_new, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.qib_old, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Leaves the listeners and the flFeed reference in place.
   */
  @Override
  public void unbind() {
  }
}
