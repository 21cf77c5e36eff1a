/*
 * Maps a channel name read from the app's string resources to a fixed integer ID, using a table
 * filled once in the static block.
 */
package com.fenlanex.black.rdebp.entity;

import com.fenlanex.black.rdebp.App;

import java.util.HashMap;

import fenlanex.com.rdebp.R;

/**
 * 统一保存渠道对应的渠道ID
  */
public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    private static final HashMap<String,Integer> values = new HashMap<>();

    static {
        values.put("huawei", 8);
        values.put("vivo", 9);
        values.put("xiaomi", 11);
        values.put("oppo", 12);
        values.put("tecent", 13);
        values.put("wandoujia", 14);
        values.put("three", 15);
        values.put("baidu", 16);
        values.put("meizu", 17);
    }

    private ChannelIdConfig() {}

    /**
     * Returns null when the channel string has no entry in the table, for example any name other
     * than the nine listed, so callers unboxing the Integer must check first.
     */
    public static final Integer getValue(){
        String channelname= App.getInstance().getString(R.string.channel);
        return values.get(channelname);

    }
}
