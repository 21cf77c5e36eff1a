/*
 * Stand-in for BigImageViewPager's preview screen (see ImagePreview): the image, full screen, on black;
 * a tap closes it. "关闭" closes it too; "下载" copies the image into the shared Pictures folder.
 */
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.quexin.pickmedialib.MediaUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the one image in a plain ImageView scaled to fit, with no pinch zoom and no swiping
 * between images, unlike the library's viewer, which zooms large images and pages through a list;
 * the download runs on a new thread and reports its result in a toast.
 */
public class ImagePreviewActivity extends Activity {
    private static final String ASSET = "file:///android_asset/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String image = getIntent().getStringExtra("image");
        FrameLayout root = new FrameLayout(this);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> finish());
        root.addView(imageView);
        if (getIntent().getBooleanExtra("close", false)) {
            root.addView(button("关闭", Gravity.TOP | Gravity.END, v -> finish()));
        }
        if (getIntent().getBooleanExtra("down", false)) {
            root.addView(button("下载", Gravity.BOTTOM | Gravity.END, v -> new Thread(() -> download(image)).start()));
        }
        setContentView(root);
        Glide.with(this).load(image).into(imageView);
    }

    private Button button(String text, int gravity, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        button.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    private void download(String image) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File target = new File(dir, new File(image).getName());
        String message;
        try (InputStream in = image.startsWith(ASSET) ? getAssets().open(image.substring(ASSET.length())) : new FileInputStream(image)) {
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[8192];
                for (int len; (len = in.read(buf)) != -1; ) out.write(buf, 0, len);
            }
            MediaUtils.scanFile(this, target.getPath());
            message = "已保存到 " + target.getPath();
        } catch (Exception e) {
            message = "保存失败";
        }
        String text = message;
        runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
    }
}
