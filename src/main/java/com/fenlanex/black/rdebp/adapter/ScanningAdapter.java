/*
 * Sets each Integer as the drawable resource of iv_item_scanning. The constructor is protected, so
 * only subclasses or classes in this package can create the adapter.
 */
package com.fenlanex.black.rdebp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fenlanex.com.rdebp.R;

public class ScanningAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item_scanning, item);
    }

    protected ScanningAdapter() {
        super(0);
    }
}
