/*
 * Wires NewsFragment to its layout. It assigns rv, flFeed, search, qibSearch and img. For qib_tool
 * it both sets the qibTool field and installs a click listener, while qtv_more only gets a
 * listener. Both listeners forward to the fragment's onClick through DebouncingOnClickListener,
 * which ignores rapid repeat clicks. Every lookup throws if its id is missing from the layout.
 */
package com.fenlanex.black.rdebp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import fenlanex.com.rdebp.R;

public class NewsFragment_ViewBinding implements Unbinder {
  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.qibSearch = Utils.findRequiredViewAsType(source, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
    View view;
    // One lookup serves both the field and the listener, so the popup anchor is the same view that
    // was clicked. castView checks the type before the assignment.
    view = Utils.findRequiredView(source, R.id.qib_tool, "field 'qibTool' and method 'onClick'");
    target.qibTool = Utils.castView(view, R.id.qib_tool, "field 'qibTool'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qtv_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nothing is released here.
   */
  @Override
  public void unbind() {
  }
}
