package com.fenlanex.black.rdebp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import fenlanex.com.rdebp.R;

/**
 * Fills NewsFragment's bound fields and routes qib_tool and qtv_more to onClick.
 */
public class NewsFragment_ViewBinding implements Unbinder {
  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    target.rv = c.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.flFeed = c.c(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.search = c.c(source, R.id.search, "field 'search'", EditText.class);
    target.qibSearch = c.c(source, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
    View view;
    // qib_tool is both a bound field and a click target, so the same view is used for both.
    view = c.b(source, R.id.qib_tool, "field 'qibTool' and method 'onClick'");
    target.qibTool = c.a(view, R.id.qib_tool, "field 'qibTool'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.img = c.c(source, R.id.img, "field 'img'", ImageView.class);
    view = c.b(source, R.id.qtv_more, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

}
