package com.fenlanex.black.rdebp.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fenlanex.black.rdebp.App;

/**
 * The ad SDK's start and the personalised-ads switch, which is kept across starts.
 */
public class AdConfig2 {
    private static final String KEY_PERSONALIZED_AD = "personalized_ad";

    public static void init(TTAdSdk.Callback callback) {
        TTAdSdk.setPersonalizedAd(isPersonalizedAdEnabled());
        TTAdSdk.init(App.getInstance(), AdConfig.appKey, callback);
    }

    public static boolean isSdkReady() {
        return TTAdSdk.isSdkReady();
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static boolean isPersonalizedAdEnabled() {
        return prefs().getBoolean(KEY_PERSONALIZED_AD, true);
    }

    public static void setPersonalizedAdEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_PERSONALIZED_AD, enabled).apply();
        TTAdSdk.setPersonalizedAd(enabled);
    }

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }
}
