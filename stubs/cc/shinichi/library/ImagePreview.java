/*
 * Stand-in for BigImageViewPager's ImagePreview (not served by the registry): opens a small full-screen
 * activity that shows one image, with the close and download buttons it is asked for.
 */
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import cc.shinichi.library.view.ImagePreviewActivity;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private String image;
    private boolean showClose;
    private boolean showDown;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean show) {
        showClose = show;
        return this;
    }

    public ImagePreview setShowDownButton(boolean show) {
        showDown = show;
        return this;
    }

    public void start() {
        context.startActivity(new Intent(context, ImagePreviewActivity.class).putExtra("image", image)
                .putExtra("close", showClose).putExtra("down", showDown));
    }
}
