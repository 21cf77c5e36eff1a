/*
 * Fills the activity's @BindView fields by looking up the rv and topBar ids in the given root
 * view. Utils.findRequiredViewAsType throws if either view is missing or has a different type.
 */
package com.fenlanex.black.rdebp.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import fenlanex.com.rdebp.R;

public class SearchWayActivity_ViewBinding implements Unbinder {
    @UiThread
    public SearchWayActivity_ViewBinding(SearchWayActivity searchWayActivity, View view) {
        searchWayActivity.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        searchWayActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
