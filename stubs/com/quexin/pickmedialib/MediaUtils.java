/*
 * Stand-in for pickmedialib, an in-house media picker library that no registry serves: the media
 * model, the storage permission helper, the picker contract with its parameter and result, and the
 * media walk and scan.
 */
package com.quexin.pickmedialib;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.format.Formatter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MediaUtils {
    /** By type: pictures, audio, videos, archives. */
    private static final List<List<String>> SUFFIXES = Arrays.asList(
            Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp"),
            Arrays.asList("mp3", "wav", "m4a", "flac", "ogg", "wma", "aac", "mid"),
            Arrays.asList("mp4", "3gp", "avi", "mov", "mkv", "flv", "rmvb"),
            Arrays.asList("zip", "rar", "7z"));

    /** Tells the media store about a new or changed file. */
    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /** The files of one kind (1 pictures, 2 videos, 3 audio, 4 zip archives) on the external storage. */
    public static List<MediaModel> loadMedia(Context context, int kind) {
        int type = kind == 1 ? 0 : kind == 2 ? 2 : kind == 3 ? 1 : 3;
        List<MediaModel> list = new ArrayList<>();
        walk(context, Environment.getExternalStorageDirectory(), type, list);
        return list;
    }

    /** The model of one file; its type follows its suffix. */
    public static MediaModel toModel(Context context, File file) {
        String name = file.getName();
        String suffix = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        int type = 3;
        for (int i = 2; i >= 0; i--) if (SUFFIXES.get(i).contains(suffix)) type = i;
        return toModel(context, file, type);
    }

    private static MediaModel toModel(Context context, File file, int type) {
        int icon = type == 1 ? android.R.drawable.ic_lock_silent_mode_off
                : type == 2 ? android.R.drawable.ic_media_play : android.R.drawable.ic_menu_save;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(file.lastModified()));
        return new MediaModel(file.getName(), file.getAbsolutePath(), file.length(),
                Formatter.formatFileSize(context, file.length()), time, type, icon);
    }

    private static void walk(Context context, File dir, int type, List<MediaModel> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        List<String> suffixes = SUFFIXES.get(type);
        for (File file : files) {
            if (file.getName().startsWith(".")) continue;
            if (file.isDirectory()) {
                walk(context, file, type, out);
            } else {
                String name = file.getName();
                if (suffixes.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT))) {
                    out.add(toModel(context, file, type));
                }
            }
        }
    }
}
