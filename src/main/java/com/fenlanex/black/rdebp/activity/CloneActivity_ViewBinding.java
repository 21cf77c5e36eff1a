/*
 * Binds CloneActivity's top bar and attaches debouncing click listeners to its two choice buttons.
 * Both listeners forward to the same onClick(View), which tells the buttons apart by id.
 */
package com.fenlanex.black.rdebp.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import fenlanex.com.rdebp.R;

public class CloneActivity_ViewBinding implements Unbinder {

    @UiThread
    public CloneActivity_ViewBinding(final CloneActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);

        // qib_new and qib_old are required, so binding fails with an exception if either id is
        // missing from the layout.
        View view = Utils.findRequiredView(source, R.id.qib_new, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.qib_old, "method 'onClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nothing is released here. The topBar field and the click listeners stay attached to their
     * views.
     */
    public void unbind() {
    }
}
