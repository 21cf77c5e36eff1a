/*
 * Runs a full app start under Robolectric with native graphics, so the drawn pixels are real. It
 * starts the config server and points rxhttp.baseUrl at it, then builds StartActivity and presses
 * the dialog's positive button. It follows the activities through Run.next to MainActivity, then
 * clicks each tab and writes one PNG of the window per page. The server is stopped only after the
 * last screenshot.
 */
package com.fenlanex.black.rdebp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenlanex.black.rdebp.activity.LauncherActivity;
import com.fenlanex.black.rdebp.activity.StartActivity;
import com.google.android.material.tabs.TabLayout;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import fenlanex.com.rdebp.R;

/**
 * The README's start: the config server from its data file, then the app from StartActivity as the
 * manifest starts it; agrees to the consent, follows the splash to MainActivity and saves a
 * screenshot of each page under target/screens. Not one of the tests (run with -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        ConfigServer server = new ConfigServer(ConfigServer.DEFAULT_DATA);
        // The property is set before any activity is built, so it is in place from the very first
        // start.
        System.setProperty("rxhttp.baseUrl", server.baseUrl());
        System.out.println("config server at " + server.baseUrl());
        // setup runs create, start and resume; the next line presses the positive button of the
        // newest dialog, which is the consent dialog.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LauncherActivity launcher = Run.next(start, LauncherActivity.class);
        MainActivity main = Run.next(launcher, MainActivity.class);
        System.out.println("reached " + main.getClass().getName());
        TabLayout tabs = main.findViewById(R.id.tabs);
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).view.performClick();
            // idleFor advances the main looper's clock and runs the tasks that come due. The real
            // sleep gives work off the main looper time to post back, and the second idle runs
            // what it posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            File png = new File(dir, "page" + (i + 1) + ".png");
            screenshot(main, png);
            System.out.println("saved " + png);
        }
        server.stop();
    }

    private static void screenshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; the page files are numbered from 1.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
