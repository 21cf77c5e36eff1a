/*
 * Finds each view named by ArticleFragment's @BindView fields in the inflated layout and assigns
 * it to that field. findRequiredViewAsType throws if an id is absent from the layout or the view
 * has a different type. No click listeners are installed here; the fragment sets its own in
 * initViews.
 */
package com.fenlanex.black.rdebp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import fenlanex.com.rdebp.R;

public class ArticleFragment_ViewBinding implements Unbinder {
  @UiThread
  public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.qibSearch = Utils.findRequiredViewAsType(source, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
    target.qtvMore = Utils.findRequiredViewAsType(source, R.id.qtv_more, "field 'qtvMore'", QMUIAlphaTextView.class);
  }

  /**
   * Clears no fields, so the fragment's view references stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
