package com.fenlanex.black.rdebp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import fenlanex.com.rdebp.R;

public class ArticleFragment_ViewBinding implements Unbinder {
  @UiThread
  public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
    target.rv = c.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.flFeed = c.c(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.rv1 = c.c(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.search = c.c(source, R.id.search, "field 'search'", EditText.class);
    target.qibSearch = c.c(source, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
    target.qtvMore = c.c(source, R.id.qtv_more, "field 'qtvMore'", QMUIAlphaTextView.class);
  }

}
