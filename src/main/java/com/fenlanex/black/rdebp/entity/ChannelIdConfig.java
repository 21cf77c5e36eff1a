package com.fenlanex.black.rdebp.entity;

import com.fenlanex.black.rdebp.App;

import g.r;
import g.x.b0;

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
    private static final HashMap<String,Integer> values= b0.e(r.a("huawei",8),
            r.a("vivo",9)
            ,r.a("xiaomi",11)

            ,r.a("oppo",12)

            ,r.a("tecent",13)

            , r.a("wandoujia",14)

            , r.a("three",15)

            , r.a("baidu", 16)

            , r.a("meizu",17));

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
