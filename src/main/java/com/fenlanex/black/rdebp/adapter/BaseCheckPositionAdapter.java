/*
 * Base for quick adapters that track a single checked row index. Subclasses read checkedPosition
 * while binding, and selectPosition moves the mark and redraws the affected rows.
 */
package com.fenlanex.black.rdebp.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    protected int checkedPosition;

    public BaseCheckPositionAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Returns false and changes nothing when the index is already checked or lies past the last
     * item. For example, with 3 items, selecting 3 fails because 3 > 2.
     */
    public boolean selectPosition(int newPosition) {
        if (checkedPosition == newPosition) return false;
        if (newPosition > getItemCount() - 1) return false;
        int oldPosition = checkedPosition;
        checkedPosition = newPosition;
        // Both rows are notified, so the old row clears its mark and the new row draws it.
        notifyItemChanged(oldPosition);
        notifyItemChanged(checkedPosition);
        return true;
    }
}
