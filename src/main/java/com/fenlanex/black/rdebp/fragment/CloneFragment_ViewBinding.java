package com.fenlanex.black.rdebp.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import fenlanex.com.rdebp.R;

/**
 * Binds flFeed and routes both device buttons to CloneFragment.onClick.
 */
public class CloneFragment_ViewBinding implements Unbinder {
  @UiThread
  public CloneFragment_ViewBinding(CloneFragment target, View source) {
    target.flFeed = c.c(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    c.b(source, R.id.qib_new, "method 'onClick'").setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    c.b(source, R.id.qib_old, "method 'onClick'").setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

}
