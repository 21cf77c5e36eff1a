/*
 * Stand-in for pickmedialib, an in-house media picker library that no registry serves: the media
 * model, the storage permission helper, the picker contract with its parameter and result, and the
 * media walk and scan.
 */
package com.quexin.pickmedialib;

/** What the picker asks for: pictures or videos, and the request code that the result hands back. */
public class PickerMediaParameter {
    private String mimeType = "image/*";
    private int requestCode;

    public PickerMediaParameter picture() {
        mimeType = "image/*";
        return this;
    }

    public PickerMediaParameter video() {
        mimeType = "video/*";
        return this;
    }

    public PickerMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    String getMimeType() {
        return mimeType;
    }

    int getRequestCode() {
        return requestCode;
    }
}
