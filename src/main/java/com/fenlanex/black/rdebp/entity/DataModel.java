/*
 * A record that LitePal can persist, that can be serialized, and that a multi-item adapter can
 * place by view type; all fields are public and set directly.
 */
package com.fenlanex.black.rdebp.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable, MultiItemEntity {
    public String locationName;
    public String actors;
    public String title;
    public String des;
    public String rating;
    public String directors;
    public String img;
    public String movieContentType;
    public String movieType;
    public String content;
    public long id;
    public int pos;

    /**
     * The view type is whatever pos holds, so pos decides which layout a list shows for this item.
     */
    @Override
    public int getItemType() {
        return pos;
    }
}
