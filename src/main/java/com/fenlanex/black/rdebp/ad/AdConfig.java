package com.fenlanex.black.rdebp.ad;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fenlanex.black.rdebp.App;

import fenlanex.com.rdebp.R;

/**
 * Ad settings: the flags LauncherActivity sets from the config server, this build's ad codes, the
 * per-store values the package-name query hands on, the ad SDK's start and the personalised-ads
 * switch, which is kept across starts.
 */
public class AdConfig {
    public static boolean adDisabled = false;
    public static boolean showSplashAd = true;
    public static int adMode;
    public static final String appKey = "rdebp_app";
    /** "1": this build has no channel code of its own, so the config is asked for by package name. */
    private static final String channelCode = "1";
    private static final String splashCodeId = "rdebp_splash";
    private static final String feedCodeId = "rdebp_feed";
    private static final String interstitialCodeId = "rdebp_interstitial";
    private static String appName;
    private static String huawei;
    private static String vivo;
    private static String xiaomi;
    private static String oppo;
    private static String three;
    private static final String KEY_PERSONALIZED_AD = "personalized_ad";

    public static String getChannelCode() {
        return channelCode;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static String getFeedCodeId() {
        return feedCodeId;
    }

    public static String getInterstitialCodeId() {
        return interstitialCodeId;
    }

    public static void setAppName(String appName) {
        AdConfig.appName = appName;
    }

    public static void setHuawei(String huawei) {
        AdConfig.huawei = huawei;
    }

    public static void setVivo(String vivo) {
        AdConfig.vivo = vivo;
    }

    public static void setXiaomi(String xiaomi) {
        AdConfig.xiaomi = xiaomi;
    }

    public static void setOppo(String oppo) {
        AdConfig.oppo = oppo;
    }

    public static void setThree(String three) {
        AdConfig.three = three;
    }

    /**
     * True when the value stored for this build's store channel equals the app's version, ignoring
     * case; the other channels share the "three" value.
     */
    public static boolean isConfigValid() {
        String channel = App.getInstance().getString(R.string.channel);
        String value = "huawei".equals(channel) ? huawei : "vivo".equals(channel) ? vivo
                : "xiaomi".equals(channel) ? xiaomi : "oppo".equals(channel) ? oppo : three;
        try {
            App app = App.getInstance();
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName.equalsIgnoreCase(value);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void init(TTAdSdk.Callback callback) {
        TTAdSdk.setPersonalizedAd(isPersonalizedAdEnabled());
        TTAdSdk.init(App.getInstance(), appKey, callback);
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
