/*
 * Butter Knife binding for TypeFragment that assigns the feed container and the two lists from the
 * inflated layout. Each lookup throws if its id is missing or the view has the wrong type.
 */
package com.fenlanex.black.rdebp.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fenlanex.com.rdebp.R;

public class TypeFragment_ViewBinding implements Unbinder {
	@UiThread
	public TypeFragment_ViewBinding(TypeFragment target, View source) {
		target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
		target.checkList = Utils.findRequiredViewAsType(source, R.id.checkList, "field 'checkList'", RecyclerView.class);
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
	}

	@Override
	public void unbind() {
	}
}
