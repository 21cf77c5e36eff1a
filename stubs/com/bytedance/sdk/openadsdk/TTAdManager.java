/*
 * Plain stand-in for the Pangle/CSJ ad SDK (vendor repository, not served by the registry): it starts,
 * has no ad to show, and answers every load with "no ad" on the main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {
    private static final int NO_AD = 20001;

    public TTAdNative createAdNative(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
                main.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad")));
            }

            @Override
            public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
                main.post(() -> listener.onError(NO_AD, "no ad"));
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
                main.post(() -> listener.onError(NO_AD, "no ad"));
            }
        };
    }
}
