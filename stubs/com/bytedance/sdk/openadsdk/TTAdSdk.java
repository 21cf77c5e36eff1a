/*
 * Plain stand-in for the Pangle/CSJ ad SDK (vendor repository, not served by the registry): it starts,
 * has no ad to show, and answers every load with "no ad" on the main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static boolean ready;
    private static boolean personalizedAd = true;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, String appId, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            callback.success();
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static void setPersonalizedAd(boolean enabled) {
        personalizedAd = enabled;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
