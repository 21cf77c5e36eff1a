/*
 * Sending side of the transfer. Picked pictures or videos are appended to
 * FileTransfer.pendingFiles, which the list shows directly. Once that list has files, the scan
 * button opens ScanActivity, and the address it returns becomes FileTransfer.targetIp before
 * TransmissionActivity opens and this screen finishes.
 */
package com.fenlanex.black.rdebp.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.black.rdebp.ad.AdActivity;
import com.fenlanex.black.rdebp.adapter.MediasAdapter;
import com.fenlanex.black.rdebp.common.FileTransfer;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;

import fenlanex.com.rdebp.R;

/**
 * The old phone sends: picks the pictures or videos to send, then scans the new phone's code and
 * opens the transfer.
 */
public class OldActivity extends AdActivity {
    private MediasAdapter adapter;
    /**
     * Both launchers are registered in field initialisers, since AndroidX requires registration
     * before the activity is started.
     */
    private final ActivityResultLauncher<PickerMediaParameter> picker = registerForActivityResult(new PickerMediaContract(), result -> {
        if (result.isSuccess()) {
            // Appends, so picking again adds to the earlier files; the adapter wraps the same
            // list, so a refresh shows them.
            FileTransfer.pendingFiles.addAll(result.getResultData());
            adapter.notifyDataSetChanged();
        }
    });
    private final ActivityResultLauncher<Intent> scanner = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // The scanner hands back the address in the "ipAddress" extra; a cancelled scan or
            // missing data leaves targetIp as it was.
            FileTransfer.targetIp = result.getData().getStringExtra("ipAddress");
            startActivity(new Intent(this, TransmissionActivity.class));
            finish();
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("我是旧手机");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        adapter = new MediasAdapter(FileTransfer.pendingFiles);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        findViewById(R.id.btn_picture).setOnClickListener(v -> pick(1));
        findViewById(R.id.btn_video).setOnClickListener(v -> pick(2));
        findViewById(R.id.btn_scan).setOnClickListener(v -> {
            // Scanning is offered only once something has been picked.
            if (FileTransfer.pendingFiles.isEmpty()) {
                Toast.makeText(this, "请先选择要发送的文件", Toast.LENGTH_SHORT).show();
            } else {
                scanner.launch(new Intent(this, ScanActivity.class));
            }
        });
    }

    /** sendMode 1 picks a picture, 2 a video. */
    private void pick(int sendMode) {
        // The mode doubles as the picker's request code, and 2 chooses video while any other value
        // chooses pictures.
        FileTransfer.sendMode = sendMode;
        PickerMediaParameter parameter = new PickerMediaParameter().requestCode(sendMode);
        picker.launch(sendMode == 2 ? parameter.video() : parameter.picture());
    }
}
