/*
 * Feeds a ListView-style widget with strings, each shown in the tv_item text of an item_change
 * row. The constructor copies the given list into the adapter's own ArrayList, so later edits to
 * the caller's list do not reach it. Item ids are simply the positions.
 */
package com.fenlanex.black.rdebp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import fenlanex.com.rdebp.R;

public class ChangeAdapter extends BaseAdapter {
    private final ArrayList<String> items = new ArrayList<>();

    private final Context context;

    public ChangeAdapter(Context context, List<String> data) {
        this.context = context;
        items.clear();
        items.addAll(data);
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is passed and inflates a new row only otherwise.
        // Passing false stops the inflater from attaching the row to parent, because the widget
        // attaches it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_change, parent, false);
        }

        TextView tvItem = convertView.findViewById(R.id.tv_item);
        tvItem.setText(getItem(position));

        return convertView;
    }
}
