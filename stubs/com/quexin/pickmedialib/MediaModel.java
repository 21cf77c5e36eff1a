/*
 * Stand-in for pickmedialib, an in-house media picker library that no registry serves: the media
 * model, the storage permission helper, the picker contract with its parameter and result, and the
 * media walk and scan.
 */
package com.quexin.pickmedialib;

import java.io.Serializable;

/** One media file: type 0 picture, 1 audio, 2 video, 3 other file. */
public class MediaModel implements Serializable {
    private final String name;
    private final String path;
    private final long size;
    private final String sizeText;
    private final String time;
    private final int type;
    private final int icon;

    public MediaModel(String name, String path, long size, String sizeText, String time, int type, int icon) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.sizeText = sizeText;
        this.time = time;
        this.type = type;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public String getSizeText() {
        return sizeText;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }
}
