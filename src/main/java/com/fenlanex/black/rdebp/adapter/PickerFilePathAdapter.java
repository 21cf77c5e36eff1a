/*
 * Shows each HomeFileModel's file name in an item_picker_file_path row. The constructor accepts a
 * list marked @Nullable, and no other field of the model is bound.
 */
package com.fenlanex.black.rdebp.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlanex.black.rdebp.entity.HomeFileModel;

import java.util.List;

import fenlanex.com.rdebp.R;

public class PickerFilePathAdapter extends BaseQuickAdapter<HomeFileModel, BaseViewHolder> {

    public PickerFilePathAdapter(@Nullable List<HomeFileModel> data) {
        super(R.layout.item_picker_file_path, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeFileModel item) {
        // Only the name is set, so the row layout needs just the tv_item_file_name view.
        helper.setText(R.id.tv_item_file_name, item.getFileName());
    }
}
