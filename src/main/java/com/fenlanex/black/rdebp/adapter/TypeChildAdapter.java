/*
 * Treats each String as a Glide image source and loads it into the img view of an item_type_child
 * row. ic_empty is shown until the load completes.
 */
package com.fenlanex.black.rdebp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fenlanex.com.rdebp.R;

public class TypeChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TypeChildAdapter() {
        super(R.layout.item_type_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(getContext())
                .load(item)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));
    }
}
