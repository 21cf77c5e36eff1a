/*
 * Plain stand-in for the Pangle/CSJ ad SDK (vendor repository, not served by the registry): it starts,
 * has no ad to show, and answers every load with "no ad" on the main thread.
 */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
