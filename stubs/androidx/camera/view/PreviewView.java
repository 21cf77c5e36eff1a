/*
 * Plain stand-in for the camera scan of zxing-lite, whose CameraX parts the registry does not serve:
 * no camera; frames come as images that a run hands to PreviewView, decoded with zxing core.
 */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public interface FrameListener {
        void onFrame(Bitmap frame);
    }

    private FrameListener frameListener;

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFrameListener(FrameListener frameListener) {
        this.frameListener = frameListener;
    }

    /** Hands one camera frame to the scanner, if one is running. */
    public void postFrame(Bitmap frame) {
        if (frameListener != null) frameListener.onFrame(frame);
    }
}
