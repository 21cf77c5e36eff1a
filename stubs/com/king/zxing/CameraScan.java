/*
 * Plain stand-in for the camera scan of zxing-lite, whose CameraX parts the registry does not serve:
 * no camera; frames come as images that a run hands to PreviewView, decoded with zxing core.
 */
package com.king.zxing;

import com.google.zxing.Result;

public abstract class CameraScan implements ICamera {
    public interface OnScanResultCallback {
        boolean onScanResultCallback(Result result);
    }

    public abstract CameraScan setOnScanResultCallback(OnScanResultCallback callback);
}
