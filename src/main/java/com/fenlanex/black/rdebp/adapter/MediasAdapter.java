/*
 * Binds picked MediaModel entries to item_medias rows using the same view ids as the home file
 * rows. Each row shows the name, the time and the size text. Type 0 shows a centre-cropped Glide
 * thumbnail of the path, and every other type shows the model's icon resource.
 */
package com.fenlanex.black.rdebp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.MediaModel;

import java.util.List;

import fenlanex.com.rdebp.R;

public class MediasAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    public MediasAdapter(List<MediaModel> data) {
        super(R.layout.item_medias, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {
        helper.setText(R.id.tv_item_home_file_name, item.getName());
        helper.setText(R.id.tv_item_home_file_time, item.getTime());
        ImageView imageView = helper.getView(R.id.iv_item_home_file);
        // Only type 0 loads the file itself. Other types skip Glide and show a fixed icon, so no
        // thumbnail is decoded for them.
        if (item.getType() != 0) {
            imageView.setImageResource(item.getIcon());
        } else {
            Glide.with(getContext())
                    .load(item.getPath())
                    .placeholder(R.color.default_bg)
                    .apply(new RequestOptions().centerCrop())
                    .into(imageView);
        }
        helper.setText(R.id.tv_item_home_file_des, item.getSizeText());
    }
}
