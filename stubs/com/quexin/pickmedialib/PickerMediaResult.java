/*
 * Stand-in for pickmedialib, an in-house media picker library that no registry serves: the media
 * model, the storage permission helper, the picker contract with its parameter and result, and the
 * media walk and scan.
 */
package com.quexin.pickmedialib;

import java.util.List;

/** What the picker returns: whether something was picked, the request code, and the picked media. */
public class PickerMediaResult {
    private final boolean success;
    private final int requestCode;
    private final List<MediaModel> resultData;

    PickerMediaResult(boolean success, int requestCode, List<MediaModel> resultData) {
        this.success = success;
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaModel> getResultData() {
        return resultData;
    }
}
