/*
 * Binds each DataModel to an item_article_hor row in the same way as ArticleAdapter. A Glide image
 * from img with an ic_empty placeholder goes into the img view, and title and des go into their
 * text views.
 */
package com.fenlanex.black.rdebp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenlanex.black.rdebp.entity.DataModel;

import fenlanex.com.rdebp.R;

public class ArticleHorAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public ArticleHorAdapter() {
        super(R.layout.item_article_hor);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.des, item.des);
    }
}
