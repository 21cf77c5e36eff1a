/*
 * Butter Knife binding for ToolFragment. It looks up the feed container and the three tool buttons
 * in the inflated layout and sends each button's clicks to target.onClick, which tells them apart
 * by view id.
 */
package com.fenlanex.black.rdebp.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fenlanex.com.rdebp.R;

public class ToolFragment_ViewBinding implements Unbinder {
	@UiThread
	public ToolFragment_ViewBinding(final ToolFragment target, View source) {
		// The required-view lookups throw if the id is missing from the layout or the view has the
		// wrong type.
		target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
		View view;
		View.OnClickListener listener;
		view = Utils.findRequiredView(source, R.id.qib1, "method 'onClick'");
		// The debouncing listener drops clicks that arrive while an earlier one is still being
		// handled, which guards against rapid repeat taps.
		listener = new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		};
		view.setOnClickListener(listener);
		view = Utils.findRequiredView(source, R.id.qib2, "method 'onClick'");
		listener = new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		};
		view.setOnClickListener(listener);
		view = Utils.findRequiredView(source, R.id.qib3, "method 'onClick'");
		listener = new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		};
		view.setOnClickListener(listener);
	}

	@Override
	public void unbind() {
	}
}
