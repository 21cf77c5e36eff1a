/*
 * Binds each DataModel to an item_article row. Glide loads the model's img into the image view and
 * shows ic_empty while the load runs. The title and des fields fill two text views.
 */
package com.fenlanex.black.rdebp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlanex.black.rdebp.entity.DataModel;

import fenlanex.com.rdebp.R;

public class ArticleAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public ArticleAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        // A recycled row keeps showing the placeholder until the new load finishes, so a row never
        // flashes an old image.
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.des, item.des);
    }
}
