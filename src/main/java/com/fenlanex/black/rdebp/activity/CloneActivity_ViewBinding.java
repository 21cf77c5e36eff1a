package com.fenlanex.black.rdebp.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import fenlanex.com.rdebp.R;

public class CloneActivity_ViewBinding implements Unbinder {

    @UiThread
    public CloneActivity_ViewBinding(final CloneActivity target, View source) {
        target.topBar = c.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);

        View view = c.b(source, R.id.qib_new, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });

        View view2 = c.b(source, R.id.qib_old, "method 'onClick'");
        view2.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }

    public void unbind() {
    }
}
