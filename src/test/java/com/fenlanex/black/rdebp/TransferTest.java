package com.fenlanex.black.rdebp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenlanex.black.rdebp.activity.CloneActivity;
import com.fenlanex.black.rdebp.activity.NewActivity;
import com.fenlanex.black.rdebp.activity.OldActivity;
import com.fenlanex.black.rdebp.activity.ScanActivity;
import com.fenlanex.black.rdebp.activity.TransmissionActivity;
import com.fenlanex.black.rdebp.adapter.FragmentAdapter;
import com.fenlanex.black.rdebp.common.FileTransfer;
import com.fenlanex.black.rdebp.entity.trans.SendFileEvent;
import com.fenlanex.black.rdebp.entity.trans.TransmissionType;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import fenlanex.com.rdebp.R;

/** Phone-to-phone transfer on loopback, the receiver and the sender in one app. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    @Before
    public void wifiOnLoopback() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        Context app = RuntimeEnvironment.getApplication();
        // The receiver shows, and the sender connects to, the address from WifiManager's
        // connection info; loopback keeps both ends in this process.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // ScanActivity's camera preview needs the camera permission.
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.CAMERA);
        // logBuffer is static and outlives a test, so clearing it keeps earlier log lines out.
        FileTransfer.logBuffer.setLength(0);
    }

    /** Collects the sender's events on its own thread. */
    public static class SendEvents {
        /**
         * Guarded by the synchronized subscriber; the test reads it only after unregistering.
         */
        final List<SendFileEvent> seen = new ArrayList<>();

        /**
         * With no thread mode given, EventBus calls this on the thread that posts, the sender's
         * worker.
         */
        @Subscribe
        public synchronized void on(SendFileEvent event) {
            seen.add(event);
        }
    }

    private static File onStorage(String name, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        byte[] bytes = new byte[size];
        // Random bytes seeded by the size give each file different content, so the byte-for-byte
        // checks catch truncation or swapped files.
        new Random(size).nextBytes(bytes);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /**
     * Taps a pick button, answers the picker with a file Uri and idles so the file joins
     * OldActivity's list.
     */
    private static void pick(OldActivity old, int button, File file) {
        old.findViewById(button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(old).getNextStartedActivityForResult();
        shadowOf(old).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap qr(String text) throws Exception {
        // Draws the text as a 200x200 QR code, black where a module is set, to feed to the camera
        // preview.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) for (int x = 0; x < 200; x++) bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        return bitmap;
    }

    private static NewActivity openReceiver() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.pager);
        // Index 4 is the Clone page.
        pager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((FragmentAdapter) pager.getAdapter()).getItem(4).getView().findViewById(R.id.qib_new).performClick();
        return Run.next(main, NewActivity.class);
    }

    @Test
    public void pickedFilesGoToTheScannedReceiverByteForByte() throws Exception {
        NewActivity receiver = openReceiver();
        // The receiver shows the loopback address set in wifiOnLoopback.
        assertEquals("127.0.0.1", ((TextView) receiver.findViewById(R.id.tv_ip)).getText().toString());
        // Its QR bitmap is kept so the scanner can later be shown the real code.
        Bitmap code = ((BitmapDrawable) ((ImageView) receiver.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();

        CloneActivity clone = Robolectric.buildActivity(CloneActivity.class).setup().get();
        clone.findViewById(R.id.qib_old).performClick();
        OldActivity old = Run.next(clone, OldActivity.class);
        // A 5000-byte picture, a 1,200,000-byte video and a 10-byte file that is deleted after
        // picking.
        File picture = onStorage("DCIM/photo.jpg", 5000);
        File video = onStorage("Movies/clip.mp4", 1_200_000);
        File gone = onStorage("DCIM/gone.png", 10);
        pick(old, R.id.btn_picture, picture);
        pick(old, R.id.btn_video, video);
        pick(old, R.id.btn_picture, gone);
        // Deleted after picking, so the list still holds three entries but the third send has
        // nothing to read.
        assertTrue(gone.delete());
        assertEquals(3, ((RecyclerView) old.findViewById(R.id.rv)).getAdapter().getItemCount());
        clone.findViewById(R.id.qib_old).performClick(); // files picked, no receiver yet: picking again
        // This is the OldActivity reopened from the Clone page; the test keeps working with the
        // first one.
        Run.next(clone, OldActivity.class);

        old.findViewById(R.id.btn_scan).performClick();
        // The scan button starts ScanActivity for a result, which the test then builds from that
        // intent.
        ShadowActivity.IntentForResult request = shadowOf(old).getNextStartedActivityForResult();
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, request.intent).setup().get();
        PreviewView preview = scan.findViewById(R.id.previewView);
        // A code that is not the receiver's shows the unknown-device toast and leaves the scanner
        // open.
        preview.postFrame(qr("hello"));
        assertEquals("未识别的设备！", ShadowToast.getTextOfLatestToast());
        assertFalse(scan.isFinishing());
        // The receiver's code finishes the scanner, with the address in the ipAddress extra.
        preview.postFrame(code);
        assertTrue(scan.isFinishing());
        assertEquals("127.0.0.1", shadowOf(scan).getResultIntent().getStringExtra("ipAddress"));

        SendEvents events = new SendEvents();
        // Registered before the scan result is delivered, so events from the first send are
        // caught.
        EventBus.getDefault().register(events);
        // Hands the scanner's result back to OldActivity, which then starts TransmissionActivity.
        shadowOf(old).receiveResult(request.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        TransmissionActivity transmission = Run.next(old, TransmissionActivity.class);
        TextView status = transmission.findViewById(R.id.tv_status);
        Run.until(() -> status.getText().toString().equals("全部发送完成")); // lays the screen out while it sends
        // One more simulated second lets the last row updates run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rows = transmission.findViewById(R.id.rv);
        assertEquals(3, rows.getAdapter().getItemCount());
        // A child count of 3 shows every row laid out, not just held by the adapter.
        assertEquals(3, rows.getChildCount());
        // Unregistering first means no event can be added while the list is streamed below.
        EventBus.getDefault().unregister(events);
        // The deleted file at position 2 is reported as failed.
        assertTrue(events.seen.stream().anyMatch(e -> e.getPosition() == 2 && e.getType() == TransmissionType.FAIL));

        TextView log = receiver.findViewById(R.id.tv_log);
        // The receiver's log ends with the completion line once the sender is done.
        Run.until(() -> log.getText().toString().contains("接收完成~"));
        assertTrue(log.getText().toString().contains("接收成功：clip.mp4"));
        File downloads = new File(App.getInstance().getDownloadsPath());
        // The two remaining files arrive in the downloads path with identical bytes, and the
        // deleted one never appears.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(new File(downloads, "photo.jpg").toPath()));
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(new File(downloads, "clip.mp4").toPath()));
        assertFalse(new File(downloads, "gone.png").exists());
    }

    /** Stands for the system's contacts provider: keeps each insert and hands back its row id. */
    public static class Contacts extends ContentProvider {
        /**
         * Static so the test can read what the provider instance received; the contacts test
         * clears it first.
         */
        static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Keeps a copy of the values, not the caller's instance.
            rows.add(new ContentValues(values));
            // The Uri ends in the new row count, 1 for the first insert, which is the id that
            // later inserts refer to.
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void aContactsMessageIsSavedWithItsNumbers() throws Exception {
        // rows is static, so it is emptied before the provider is registered for the contacts
        // authority.
        Contacts.rows.clear();
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        NewActivity receiver = openReceiver();
        // The receiver opens its server socket in the background, so the test waits until it
        // exists before reading its port.
        Run.until(() -> FileTransfer.serverSocket != null);
        try (Socket socket = new Socket("127.0.0.1", FileTransfer.serverSocket.getLocalPort());
             OutputStream out = socket.getOutputStream()) {
            // The message is a type line, an empty line, then a JSON object mapping a name to an
            // array of objects whose content fields hold phone numbers, ending with a newline.
            out.write("联系人\n\n{\"张三\":[{\"content\":\"13800000000\"},{\"content\":\"010-1234\"}]}\n".getBytes(StandardCharsets.UTF_8));
        }
        TextView log = receiver.findViewById(R.id.tv_log);
        Run.until(() -> log.getText().toString().contains("接收完成~"));
        assertTrue(log.getText().toString().contains("正在存储联系人：张三"));
        // One contact with two numbers makes four inserts: the first insert, then the name row,
        // then one row per number.
        assertEquals(4, Contacts.rows.size());
        assertEquals("张三", Contacts.rows.get(1).getAsString(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
        // Phone rows point at raw contact id 1, the id the provider returned for the first insert.
        assertEquals(1L, (long) Contacts.rows.get(2).getAsLong(ContactsContract.Data.RAW_CONTACT_ID));
        assertEquals("13800000000", Contacts.rows.get(2).getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER));
        assertEquals("010-1234", Contacts.rows.get(3).getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER));
    }
}
