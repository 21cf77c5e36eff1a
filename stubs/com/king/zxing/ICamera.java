/*
 * Plain stand-in for the camera scan of zxing-lite, whose CameraX parts the registry does not serve:
 * no camera; frames come as images that a run hands to PreviewView, decoded with zxing core.
 */
package com.king.zxing;

public interface ICamera {
    void startCamera();
}
