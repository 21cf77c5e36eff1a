/*
 * Shows strings in item_check rows and marks as selected the title of the row whose index equals
 * checkedPosition.
 */
package com.fenlanex.black.rdebp.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import fenlanex.com.rdebp.R;

public class CheckAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {
    public CheckAdapter(List<String> data) {
        super(R.layout.item_check, data);
        // The first row starts checked, so selectPosition(0) returns false until another row has
        // been chosen.
        checkedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title, item);
        // Compares the checked index with the position this row is bound at.
        helper.getView(R.id.title).setSelected(checkedPosition == helper.getLayoutPosition() - getHeaderLayoutCount());
    }
}
