/*
 * Binds AboutActivity's views and click handlers to a given root view. It fills the three view
 * fields and attaches debouncing listeners to the four clickable ids, all of which forward to the
 * same target.onClick(View). AboutActivity.onClick then tells the sources apart by view id.
 */
package com.fenlanex.black.rdebp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import fenlanex.com.rdebp.R;

public class AboutActivity_ViewBinding implements Unbinder {

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);

        // R.id.id is both a field and a click source, so it is looked up once, then cast for the
        // field and given a listener. This avoids a second lookup.
        View view = Utils.findRequiredView(source, R.id.id, "field 'id' and method 'onClick'");
        target.id = Utils.castView(view, R.id.id, "field 'id'", TextView.class);
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while a previous
        // click is still pending. A quick double tap therefore opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.qtv_user, "method 'onClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.qtv_private, "method 'onClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.tv, "method 'onClick'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Unbind clears nothing, so the target's view fields keep their references after this call.
     */
    public void unbind() {
    }
}
