/*
 * Plain stand-in for the camera scan of zxing-lite, whose CameraX parts the registry does not serve:
 * no camera; frames come as images that a run hands to PreviewView, decoded with zxing core.
 */
package com.king.zxing;

import android.graphics.Bitmap;

import androidx.camera.view.PreviewView;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class DefaultCameraScan extends CameraScan {
    private final PreviewView previewView;
    private OnScanResultCallback callback;

    public DefaultCameraScan(FragmentActivity activity, PreviewView previewView) {
        this.previewView = previewView;
    }

    @Override
    public CameraScan setOnScanResultCallback(OnScanResultCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void startCamera() {
        previewView.setFrameListener(this::decode);
    }

    private void decode(Bitmap frame) {
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), pixels))));
            if (callback != null) callback.onScanResultCallback(result);
        } catch (Exception e) {
            // no code in this frame
        }
    }
}
