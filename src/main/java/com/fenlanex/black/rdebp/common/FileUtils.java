package com.fenlanex.black.rdebp.common;

import java.util.Locale;

public class FileUtils {
    /** A size in bytes as B, KB, MB or GB with two decimals. */
    public static String formatFileSize(long size) {
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return String.format(Locale.US, "%.2fKB", size / 1024f);
        if (size < 1024 * 1024 * 1024) return String.format(Locale.US, "%.2fMB", size / (1024f * 1024));
        return String.format(Locale.US, "%.2fGB", size / (1024f * 1024 * 1024));
    }
}
