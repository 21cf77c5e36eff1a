/*
 * Shows each Integer in the list as a drawable resource set on the iv image of an item_home row.
 */
package com.fenlanex.black.rdebp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import fenlanex.com.rdebp.R;

//首页
public class HomeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public HomeAdapter(List<Integer> data) {
        super(R.layout.item_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // The value is used directly as a resource id, so it must name a drawable.
        helper.setImageResource(R.id.iv, item);
    }
}
