/*
 * Plain stand-in for Umeng's MobclickAgent (analytics SDK, not served by the registry): nothing is recorded.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
