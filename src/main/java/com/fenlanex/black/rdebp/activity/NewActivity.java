/*
 * Receiving side of the phone-to-phone transfer. initViews shows this device's Wi-Fi IPv4 address
 * as text and as a QR code for the sender to scan, subscribes to EventBus, and starts a background
 * loop that calls FileTransfer.receiveFiles while FileTransfer.running is true. Each
 * ReceiveFileEvent redraws the log from FileTransfer.logBuffer, and onDestroy unsubscribes and
 * sets running to false.
 */
package com.fenlanex.black.rdebp.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlanex.black.rdebp.ad.AdActivity;
import com.fenlanex.black.rdebp.common.FileTransfer;
import com.fenlanex.black.rdebp.entity.trans.ReceiveFileEvent;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

import fenlanex.com.rdebp.R;

/**
 * The new phone receives: shows this device's Wi-Fi address as text and QR code, and receives files
 * while the screen is open.
 */
public class NewActivity extends AdActivity {
    /** The one receiving loop; it ends at the first file after the screen closes. */
    private static Thread receiver;
    /**
     * Shows FileTransfer.logBuffer; it is set once in initViews and again on each receive event.
     */
    private TextView tvLog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("我是新手机");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        tvLog = findViewById(R.id.tv_log);
        tvLog.setText(FileTransfer.logBuffer);
        String ip = wifiAddress();
        ((TextView) findViewById(R.id.tv_ip)).setText(ip);
        ((ImageView) findViewById(R.id.iv_qr)).setImageBitmap(qrCode(ip));
        EventBus.getDefault().register(this);
        // Set before the alive check, so a loop still running from an earlier screen keeps going
        // instead of ending.
        FileTransfer.running = true;
        // A new receiving thread starts only when none exists or the last one has ended.
        if (receiver == null || !receiver.isAlive()) {
            receiver = new Thread(() -> {
                while (FileTransfer.running) FileTransfer.receiveFiles();
            });
            receiver.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFileEvent(ReceiveFileEvent event) {
        tvLog.setText(FileTransfer.logBuffer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // notifyReceiveDone is false while this screen is in front and true once it leaves.
        FileTransfer.notifyReceiveDone = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        FileTransfer.notifyReceiveDone = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        FileTransfer.running = false;
    }

    private String wifiAddress() {
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // getIpAddress packs the address with the first octet in the lowest byte, and gives 0 when
        // there is no Wi-Fi connection.
        int ip = wifi.getConnectionInfo().getIpAddress();
        // Reads the bytes from lowest to highest, so 0x0101A8C0 gives 192.168.1.1.
        return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, ip >> 8 & 0xff, ip >> 16 & 0xff, ip >> 24 & 0xff);
    }

    private static Bitmap qrCode(String text) {
        try {
            // Asks for a 400 by 400 matrix; each cell becomes one pixel below, so the bitmap has
            // the same size.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    // Row-major index: cell (x, y) goes to y * width + x.
                    pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            throw new IllegalArgumentException(text, e);
        }
    }
}
