/*
 * Stand-in for pickmedialib, an in-house media picker library that no registry serves: the media
 * model, the storage permission helper, the picker contract with its parameter and result, and the
 * media walk and scan.
 */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Hands on to the system picker and turns the item it returns into a MediaModel. */
public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResult> {
    private Context context;
    private int requestCode;

    @Override
    public Intent createIntent(Context context, PickerMediaParameter input) {
        this.context = context.getApplicationContext();
        requestCode = input.getRequestCode();
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(input.getMimeType());
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, Intent intent) {
        List<MediaModel> list = new ArrayList<>();
        String path = resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null ? pathOf(intent.getData()) : null;
        if (path != null) list.add(MediaUtils.toModel(context, new File(path)));
        return new PickerMediaResult(!list.isEmpty(), requestCode, list);
    }

    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
