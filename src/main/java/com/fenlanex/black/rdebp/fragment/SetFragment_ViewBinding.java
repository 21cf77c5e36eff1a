/*
 * Connects SetFragment to its layout. topBar and flFeed are assigned, and qib_personalized_ad is
 * both assigned to qibPersonalizedAd and given a click listener. qib_advice and qib_about get
 * listeners only. All three listeners call viewClick, which tells them apart by view id, and each
 * is a DebouncingOnClickListener, so rapid repeat taps are ignored.
 */
package com.fenlanex.black.rdebp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import fenlanex.com.rdebp.R;

public class SetFragment_ViewBinding implements Unbinder {
  @UiThread
  public SetFragment_ViewBinding(SetFragment target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    View view;
    // A single lookup feeds both the field cast and the listener, so the clicked view is the same
    // one whose icon viewClick swaps.
    view = Utils.findRequiredView(source, R.id.qib_personalized_ad, "field 'qibPersonalizedAd' and method 'viewClick'");
    target.qibPersonalizedAd = Utils.castView(view, R.id.qib_personalized_ad, "field 'qibPersonalizedAd'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib_advice, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib_about, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  /**
   * Listeners and fields are left as they are.
   */
  @Override
  public void unbind() {
  }
}
