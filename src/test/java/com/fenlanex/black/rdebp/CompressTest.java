/*
 * Drives the Tool page of MainActivity under Robolectric. A tap on a tool button opens the system
 * content picker, and the test answers it with a file written to emulated external storage. It
 * then follows the activity that starts through Run.next and checks what that activity writes. The
 * @Before method leaves pager page 3 showing, and pick needs that page's fragment view, so every
 * test relies on that order. Pictures are checked by a smaller JPEG in public Pictures, videos by
 * a compress_ file in Movies, and a cancelled pick by nothing starting.
 */
package com.fenlanex.black.rdebp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenlanex.black.rdebp.activity.AllFileActivity;
import com.fenlanex.black.rdebp.activity.CompressVidActivity;
import com.fenlanex.black.rdebp.activity.PicCompressActivity;
import com.fenlanex.black.rdebp.adapter.FragmentAdapter;
import com.quexin.pickmedialib.MediaModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Random;

import javax.imageio.ImageIO;

import fenlanex.com.rdebp.R;

/** The Tool page's picker, picture compression and video compression. */
@RunWith(RobolectricTestRunner.class)
public class CompressTest {
    /**
     * Built fresh by openToolPage before each test; pick and the tests read views and started
     * intents from it.
     */
    private MainActivity main;

    @Before
    public void openToolPage() {
        // setup() takes the activity to resumed, so the pager and its adapter exist before the
        // page switch.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.pager);
        // Index 3 is the Tool page, the order StartTest checks; false skips the scroll so the
        // switch is immediate.
        pager.setCurrentItem(3, false);
        // A simulated second lets page 3's fragment create its view; without it getView() in pick
        // could be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps a tool button and answers the system picker that it opens. */
    private void pick(int button, int resultCode, File picked) {
        ViewPager pager = main.findViewById(R.id.pager);
        ((FragmentAdapter) pager.getAdapter()).getItem(3).getView().findViewById(button).performClick();
        // Lets the click handler start the picker before the shadow's queue is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The picker must be started for a result with ACTION_GET_CONTENT. The same intent also
        // sits in the plain started-activity queue, and reading it there removes it, so later
        // getNextStartedActivity calls see only what the result handling starts.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals(request.intent, shadowOf(main).getNextStartedActivity());
        // A null file means no data intent, as a cancelled pick sends; otherwise the result
        // carries a file: Uri.
        shadowOf(main).receiveResult(request.intent, resultCode, picked == null ? null : new Intent().setData(Uri.fromFile(picked)));
        // Runs the result callback, which is where the follow-up activity is started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Resolves a path under emulated external storage and creates its parent folders; the file
     * itself is left for the caller to write.
     */
    private static File onStorage(String name) {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        return file;
    }

    @Test
    public void aPickedPictureIsCompressedToASmallerJpeg() throws Exception {
        File picture = onStorage("DCIM/noise.png");
        // Random pixels from a fixed seed make the PNG hard to compress, so a lossy JPEG of it
        // comes out reliably smaller than the source.
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) image.setRGB(x, y, random.nextInt());
        ImageIO.write(image, "png", picture);

        pick(R.id.qib1, Activity.RESULT_OK, picture);
        PicCompressActivity compress = Run.next(main, PicCompressActivity.class);
        // Before compressing, the size label already shows the picture's size in KB.
        assertTrue(((TextView) compress.findViewById(R.id.tv_size)).getText().toString().contains("KB"));
        compress.findViewById(R.id.btn_compress).performClick();
        TextView result = compress.findViewById(R.id.tv_result);
        // Compression finishes off the main thread, and text in the result label is the only
        // completion signal used.
        Run.until(() -> result.getText().length() > 0);
        File[] jpegs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one file is expected, since external storage starts empty for each Robolectric
        // test.
        assertEquals(1, jpegs.length);
        assertTrue(jpegs[0].getName().endsWith(".jpg"));
        assertTrue(jpegs[0].length() > 0 && jpegs[0].length() < picture.length());
        // ImageIO.read returns null for bytes it cannot decode, so a non-null result means the
        // output is a readable image.
        assertNotNull(ImageIO.read(jpegs[0]));
    }

    @Test
    public void aCancelledPickOpensNothingAndAllFilesOpensTheBrowser() {
        pick(R.id.qib1, Activity.RESULT_CANCELED, null);
        // The cancelled result must start nothing; the picker intent was already taken off the
        // queue in pick.
        assertNull(shadowOf(main).getNextStartedActivity());
        ((FragmentAdapter) ((ViewPager) main.findViewById(R.id.pager)).getAdapter()).getItem(3).getView().findViewById(R.id.qib3).performClick();
        // Run.next fails if anything other than the file browser starts from qib3.
        Run.next(main, AllFileActivity.class);
    }

    @Test
    public void aPickedVideoIsReadAndCompressedAtALowerBitRate() throws Exception {
        File video = onStorage("Movies/test.mp4");
        // Needs an ffmpeg executable on the host PATH. The lavfi testsrc source makes a 2-second
        // 320x240 clip at 25 fps, encoded at 1500 kb/s so there is a clear rate to cut.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=2:size=320x240:rate=25",
                "-b:v", "1500k", video.getAbsolutePath()).inheritIO().start();
        // A non-zero exit code means no clip was written, and the test stops here.
        assertEquals(0, ffmpeg.waitFor());

        pick(R.id.qib2, Activity.RESULT_OK, video);
        CompressVidActivity compress = Run.next(main, CompressVidActivity.class);
        // The picked file reaches CompressVidActivity as a serialized MediaModel under the extra
        // "model".
        assertEquals("test.mp4", ((MediaModel) compress.getIntent().getSerializableExtra("model")).getName());
        // The compress button stays disabled until the activity has read the video's details into
        // the info label.
        Run.until(() -> compress.findViewById(R.id.btn_compress).isEnabled());
        String info = ((TextView) compress.findViewById(R.id.tv_info)).getText().toString();
        // Keeps only the digits right before " kb/s"; if the pattern does not match, parseInt
        // throws and the test fails.
        int bitRate = Integer.parseInt(info.replaceAll(".*码率：(\\d+) kb/s", "$1"));
        assertTrue(info, bitRate > 50);

        ((SeekBar) compress.findViewById(R.id.seek)).setProgress(10); // 20% of the bit rate
        compress.findViewById(R.id.btn_compress).performClick();
        TextView result = compress.findViewById(R.id.tv_result);
        // Waits for any text with the result prefix, so the next assertion can show a failure
        // message instead of timing out.
        Run.until(() -> result.getText().toString().startsWith("压缩"));
        assertTrue(result.getText().toString(), result.getText().toString().startsWith("压缩完成"));
        // Only names starting with compress_ count, so the source clip in Movies is ignored.
        File[] out = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles((dir, name) -> name.startsWith("compress_"));
        assertEquals(1, out.length);
        // The lower target rate must give a smaller, non-empty file than the source.
        assertTrue(out[0].length() > 0 && out[0].length() < video.length());
    }
}
