/*
 * Sender's progress screen. initViews lists a copy of FileTransfer.pendingFiles and starts
 * FileTransfer.sendFiles on a background thread unless an earlier run is still alive.
 * SendFileEvents posted over EventBus arrive on the main thread. An event with a row index
 * refreshes that row, and an event with a negative index reports the overall outcome.
 */
package com.fenlanex.black.rdebp.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.black.rdebp.ad.AdActivity;
import com.fenlanex.black.rdebp.adapter.TransmissionMediaAdapter;
import com.fenlanex.black.rdebp.common.FileTransfer;
import com.fenlanex.black.rdebp.entity.trans.SendFileEvent;
import com.fenlanex.black.rdebp.entity.trans.TransmissionType;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import fenlanex.com.rdebp.R;

/**
 * Sends FileTransfer.pendingFiles to FileTransfer.targetIp and shows each file's progress.
 */
public class TransmissionActivity extends AdActivity {
    /** The one sending run; reopening the screen while it runs only shows it. */
    private static Thread sender;
    private TransmissionMediaAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transmission;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("文件发送");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        adapter = new TransmissionMediaAdapter();
        // Its own copy: the sender clears pendingFiles on its thread when it ends.
        adapter.setNewInstance(new ArrayList<>(FileTransfer.pendingFiles));
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        EventBus.getDefault().register(this);
        if (sender == null || !sender.isAlive()) {
            sender = new Thread(FileTransfer::sendFiles);
            sender.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendFileEvent(SendFileEvent event) {
        // Per-file updates carry the row index, and the adapter redraws just that row from its
        // item.
        if (event.getPosition() >= 0) {
            adapter.notifyItemChanged(event.getPosition());
            return;
        }
        ((TextView) findViewById(R.id.tv_status)).setText(event.getType() == TransmissionType.SUCCESS ? "全部发送完成" : "发送失败！");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // notifySendDone is false while this screen is in front and true once it leaves.
        FileTransfer.notifySendDone = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        FileTransfer.notifySendDone = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing does not stop the sender thread; events it posts later are not delivered
        // here.
        EventBus.getDefault().unregister(this);
    }
}
