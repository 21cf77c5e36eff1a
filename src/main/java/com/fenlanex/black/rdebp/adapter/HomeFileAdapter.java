/*
 * Lists HomeFileModel entries with a name, a time, a thumbnail or icon and an optional count line,
 * and supports an edit mode for multi-selection. In edit mode, a tap toggles a check image between
 * levels 1 and 2 and adds the item to selectedItems or removes it. Outside edit mode, taps go to
 * the ItemActionListener. Long presses reach the listener in both modes when one is set.
 * setEditMode empties the selection and rebinds every row.
 */
package com.fenlanex.black.rdebp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlanex.black.rdebp.entity.HomeFileModel;

import java.util.ArrayList;
import java.util.List;

import fenlanex.com.rdebp.R;

public class HomeFileAdapter extends BaseQuickAdapter<HomeFileModel, BaseViewHolder> {

    private boolean editMode;
    private ItemActionListener itemActionListener;
    /**
     * Holds the checked items in the order they were tapped. Membership is tested with contains
     * and remove, so it depends on HomeFileModel's equals.
     */
    private final ArrayList<HomeFileModel> selectedItems = new ArrayList<>();

    public HomeFileAdapter(List<HomeFileModel> homeFileModelList) {
        super(R.layout.item_home_file, homeFileModelList);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFileModel item) {
        helper.setText(R.id.tv_item_home_file_name, item.getFileName());
        helper.setText(R.id.tv_item_home_file_time, item.getTime());
        ImageView imageView = helper.getView(R.id.iv_item_home_file);
        // Entries with flag 9 get a centre-cropped Glide thumbnail of their file; every other flag
        // shows the model's icon resource.
        if (item.getFlag() == 9) {
            Glide.with(getContext())
                    .load(item.getFile())
                    .placeholder(R.color.default_bg)
                    .apply(new RequestOptions().centerCrop())
                    .into(imageView);
        } else {
            imageView.setImageResource(item.getIcon());
        }
        TextView tvDes = helper.getView(R.id.tv_item_home_file_des);
        // The count line is hidden when the count is null or empty, so rows without a count take
        // no space for it.
        if (TextUtils.isEmpty(item.getCount())) {
            tvDes.setVisibility(View.GONE);
        } else {
            tvDes.setVisibility(View.VISIBLE);
            tvDes.setText(item.getCount());
        }
        ImageView ivCheck = helper.getView(R.id.iv_item_home_file_check);
        if (editMode) {
            ivCheck.setVisibility(View.VISIBLE);
            // Level 2 marks an item found in selectedItems and level 1 one that is not. The level
            // is rebuilt from the list on each bind, so recycled rows show the right state.
            ivCheck.setImageLevel(selectedItems.contains(item) ? 2 : 1);
        } else {
            ivCheck.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind, so a recycled row acts on the item it now shows.
        helper.getView(R.id.ll_item_home_file).setOnClickListener(v -> {
            onItemClick(ivCheck, item, v);
        });
        helper.getView(R.id.ll_item_home_file).setOnLongClickListener(v -> {
            return onItemLongClick(item, v);
        });
    }

    private void onItemClick(ImageView view, HomeFileModel item, View v) {
        if (editMode) {
            // The drawable's current level drives the toggle: level 1 becomes 2 and the item is
            // added, and any other level becomes 1 and the item is removed. Only this view is
            // changed; nothing is notified.
            int level = view.getDrawable().getLevel();
            level = level == 1 ? 2 : 1;
            view.setImageLevel(level);
            if (level == 2) {
                selectedItems.add(item);
            } else {
                selectedItems.remove(item);
            }
        } else {
            if (null != itemActionListener) {
                // The position is looked up from the item in the data list rather than taken from
                // the row.
                itemActionListener.onItemClicked(item, getItemPosition(item));
            }
        }
    }

    private boolean onItemLongClick(HomeFileModel item, View v) {
        if (null != itemActionListener) {
            itemActionListener.onItemLongClicked(item, getItemPosition(item));
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }

    /**
     * Returns the live list, not a copy. setEditMode clears it, so callers who need the selection
     * afterwards must copy it first.
     */
    public ArrayList<HomeFileModel> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Clearing the selection and notifying the whole set makes every row show or hide its check
     * image and reset to unchecked.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    public interface ItemActionListener {

        void onItemClicked(HomeFileModel model, int position);

        void onItemLongClicked(HomeFileModel model, int position);
    }

}
