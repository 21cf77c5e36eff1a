/*
 * Hands a file to whichever app can view it. Each public method picks a fallback MIME type. The
 * private open first asks URLConnection for a type from the file name, wraps the file in a content
 * URI from the app's FileProvider and starts ACTION_VIEW. It shows a toast when no app accepts the
 * intent.
 */
package com.fenlanex.black.rdebp.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.fenlanex.black.rdebp.entity.HomeFileModel;

import java.io.File;
import java.net.URLConnection;

/**
 * Opens a file in another app: ACTION_VIEW with a FileProvider URI and the file's MIME type.
 */
public class FileOpener {
    public static void openImage(Context context, File file) {
        open(context, file, "image/*");
    }

    public static void openVideo(Context context, File file) {
        open(context, file, "video/*");
    }

    public static void openAudio(Context context, File file) {
        open(context, file, "audio/*");
    }

    /** A file browser row, by its flag (see HomeFileModel.setFlagAndIcon). */
    public static void open(Context context, HomeFileModel model) {
        int flag = model.getFlag();
        open(context, model.getFile(), flag == 6 ? "video/*" : flag == 7 ? "audio/*" : flag == 8 ? "text/plain"
                : flag == 9 ? "image/*" : "*/*");
    }

    /** fallbackType stands when the name tells no MIME type. */
    private static void open(Context context, File file, String fallbackType) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        // The authority is the package name plus .fileprovider; getUriForFile throws for a file
        // outside the provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        // The read grant lets the receiving app open the content URI; NEW_TASK lets a context that
        // is not an Activity start it.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type != null ? type : fallbackType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
