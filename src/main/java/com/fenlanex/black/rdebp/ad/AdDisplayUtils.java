package com.fenlanex.black.rdebp.ad;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.util.List;

/**
 * Ad sizes for the screen, and the feed and interstitial ad steps that every screen shares.
 */
public class AdDisplayUtils {
    public static int getScreenWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    /** The screen width in dp. */
    public static float getExpressWidth(Activity activity) {
        return getScreenWidth(activity) / metrics(activity).density;
    }

    /** The given height in pixels, in dp. */
    public static float getExpressHeight(Activity activity, int height) {
        return height / metrics(activity).density;
    }

    /** Asks for a feed ad and shows it in container; with ads off or none to show, the container stays empty. */
    public static void loadFeedAd(Activity activity, ViewGroup container) {
        if (AdConfig.adDisabled || !AdConfig.isSdkReady() || container == null) return;
        AdConfig.getAdManager().createAdNative(activity).loadNativeExpressAd(slot(activity, AdConfig.getFeedCodeId()),
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTAdNative.ExpressAd> ads) {
                        container.removeAllViews();
                        container.addView(ads.get(0).getExpressAdView());
                    }
                });
    }

    /**
     * Shows an interstitial, at most once every AdActivity.adDelayMillis, then runs next; with ads
     * off, too soon, or no ad to show, next runs at once.
     */
    public static void showInterstitial(Activity activity, Runnable next) {
        long now = System.currentTimeMillis();
        if (AdConfig.adDisabled || !AdConfig.isSdkReady() || now - AdActivity.launchTime < AdActivity.adDelayMillis) {
            next.run();
            return;
        }
        AdActivity.launchTime = now;
        AdConfig.getAdManager().createAdNative(activity).loadFullScreenVideoAd(slot(activity, AdConfig.getInterstitialCodeId()),
                new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        next.run();
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTAdNative.FullScreenVideoAd ad) {
                        ad.showFullScreenVideoAd(activity, next);
                    }
                });
    }

    private static AdSlot slot(Activity activity, String codeId) {
        return new AdSlot.Builder().setCodeId(codeId)
                .setExpressViewAcceptedSize(getExpressWidth(activity), 0)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
    }

    private static DisplayMetrics metrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }
}
