package com.fenlanex.black.rdebp.entity;

import com.fenlanex.black.rdebp.App;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import fenlanex.com.rdebp.R;

/**
 * 统一保存渠道对应的渠道ID
  */
public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    /**
     * Keys are exact, case-sensitive channel names. Any name not listed has no id.
     */
    private static final HashMap<String,Integer> values= MapsKt.hashMapOf(TuplesKt.to("huawei",8),
            TuplesKt.to("vivo",9)
            ,TuplesKt.to("xiaomi",11)

            ,TuplesKt.to("oppo",12)

            ,TuplesKt.to("tecent",13)

            , TuplesKt.to("wandoujia",14)

            , TuplesKt.to("three",15)

            , TuplesKt.to("baidu", 16)

            , TuplesKt.to("meizu",17));

    private ChannelIdConfig() {}

    /**
     * Reads the channel name from resources on every call, so App must already exist. An unlisted
     * name returns null, not 0.
     */
    public static final Integer getValue(){
        String channelname= App.getInstance().getString(R.string.channel);
        return values.get(channelname);

    }
}
