/*
 * Zips and unzips with java.util.zip, copying bytes through one loop with an 8 KB buffer. Both
 * methods catch IOException, print it and return false instead of throwing.
 */
package com.fenlanex.black.rdebp.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    /** Unpacks zipPath into destDir; false when it could not be read or written. */
    public static boolean unzip(String zipPath, String destDir) {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            // getNextEntry moves the single stream to the next entry, and copy stops at the end of
            // that entry, so each entry is written whole to its own file.
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File out = new File(destDir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent directories are made first because a file entry can come before its
                // directory's entry, or have no such entry at all.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    copy(in, os);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Packs the files, each under its name, into zipPath. */
    public static boolean zip(List<File> files, String zipPath) {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            for (File file : files) {
                // Entries get only the file's name, so two files with the same name make
                // putNextEntry throw a ZipException, and zip returns false.
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, out);
                }
                out.closeEntry();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        for (int len; (len = in.read(buf)) != -1; ) out.write(buf, 0, len);
    }
}
