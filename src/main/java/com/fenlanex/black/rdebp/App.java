/*
 * Keeps the running Application in a static field so any class can reach a Context, posts short
 * toasts to the main thread, and returns the public Downloads and Documents folder paths, creating
 * each folder first.
 */
package com.fenlanex.black.rdebp;

import android.app.Application;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;

public class App extends Application {
    /**
     * Set in onCreate; null until the application has been created.
     */
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static App getContext() {
        return instance;
    }

    /** Safe from any thread: the toast is posted to the main thread. */
    public void showToast(String msg) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }

    public String getDownloadsPath() {
        return folder(Environment.DIRECTORY_DOWNLOADS);
    }

    public String getDocumentsPath() {
        return folder(Environment.DIRECTORY_DOCUMENTS);
    }

    /**
     * The mkdirs result is not checked, so the path comes back whether or not the folder now
     * exists.
     */
    private String folder(String type) {
        File dir = Environment.getExternalStoragePublicDirectory(type);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
