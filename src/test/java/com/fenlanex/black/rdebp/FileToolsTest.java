/*
 * Exercises the file tools reached from ToolActivity and AllFileActivity, against files written to
 * emulated external storage before each test: a picture, video, audio file, RAR and ZIP. Hub tiles
 * 0 to 2 open AllMediaActivity lists of pictures, videos and audio, and tile 3 lists archives.
 * Tapping a media row sends a view intent, while tapping an archive row asks for confirmation
 * before unpacking into the app's documents path. The browser test walks folders and the path bar,
 * then zips a long-press selection. The helpers call BaseQuickAdapter click listeners directly and
 * idle the main looper, so each step's posted work has run before the next.
 */
package com.fenlanex.black.rdebp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlanex.black.rdebp.activity.AllFileActivity;
import com.fenlanex.black.rdebp.activity.AllMediaActivity;
import com.fenlanex.black.rdebp.activity.ToolActivity;
import com.fenlanex.black.rdebp.entity.HomeFileModel;
import com.quexin.pickmedialib.MediaModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import fenlanex.com.rdebp.R;

/** The compression hub, the media lists with unzip, and the file browser. */
@RunWith(RobolectricTestRunner.class)
public class FileToolsTest {
    /**
     * External storage root, set before each test; the browser test adds more files under it.
     */
    private File root;

    @Before
    public void putFilesOnStorage() throws Exception {
        root = Environment.getExternalStorageDirectory();
        // The contents are short text, since only names and extensions matter to these lists.
        write(new File(root, "Pictures/cat.png"), "png");
        write(new File(root, "Movies/clip.mp4"), "mp4");
        write(new File(root, "Music/song.mp3"), "mp3");
        write(new File(root, "Download/old.rar"), "rar");
        // The mixed-case extension and the inner dot matter: the unzip test expects the output
        // folder to be named photos.v2.
        File zip = new File(root, "Download/photos.v2.ZIP");
        // Two entries, one inside a folder, so unpacking has to create a subdirectory.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("a.txt"));
            out.write("alpha".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("dir/b.txt"));
            out.write("beta".getBytes(StandardCharsets.UTF_8));
        }
        // Grants the app write access to external storage before any activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Runs main-looper work due within one simulated second, which is enough for posted clicks and
     * list updates.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the media list of one hub tile through ToolActivity and waits for its rows. */
    private static AllMediaActivity mediaList(int tile) {
        ToolActivity tool = Robolectric.buildActivity(ToolActivity.class).setup().get();
        RecyclerView grid = tool.findViewById(R.id.rvFileManage);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        // Calls the grid's item click listener directly with the tile position, as a tap on that
        // tile would.
        adapter.getOnItemClickListener().onItemClick(adapter, grid, tile);
        idle();
        AllMediaActivity list = Run.next(tool, AllMediaActivity.class);
        // Rows load asynchronously, so waiting for a non-empty list keeps row checks from racing
        // the scan.
        Run.until(() -> !rows(list).isEmpty());
        return list;
    }

    @SuppressWarnings("unchecked")
    private static List<MediaModel> rows(AllMediaActivity list) {
        // Reads the adapter's backing list rather than laid-out views, so rows that are off screen
        // are counted too.
        return (List<MediaModel>) ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recycler_picker_media)).getAdapter()).getData();
    }

    /**
     * Fires the adapter's item click for a position, then idles so a started activity or dialog is
     * in place.
     */
    private static void tap(Activity activity, RecyclerView rv, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, rv, position);
        idle();
    }

    @Test
    public void eachMediaListShowsItsFilesAndOpensThem() {
        // One entry per tile in hub order, giving the file name and the MIME type its view intent
        // should carry.
        String[][] expected = {{"cat.png", "image/png"}, {"clip.mp4", "video/mp4"}, {"song.mp3", "audio/mpeg"}};
        for (int tile = 0; tile < 3; tile++) {
            AllMediaActivity list = mediaList(tile);
            // A single row shows that each list picks up only its own kind among the files written
            // before the test.
            assertEquals(1, rows(list).size());
            assertEquals(expected[tile][0], rows(list).get(0).getName());
            tap(list, list.findViewById(R.id.recycler_picker_media), 0);
            Intent view = shadowOf(list).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(expected[tile][1], view.getType());
            // Files are shared through the app's FileProvider authority, not as raw file Uris.
            assertEquals("fenlanex.com.rdebp.fileprovider", view.getData().getAuthority());
            assertTrue(view.getData().getPath().endsWith(expected[tile][0]));
        }
    }

    @Test
    public void theLastTwoHubButtonsOpenTheFileBrowser() {
        // Both buttons must start AllFileActivity; a new ToolActivity per button keeps their
        // started-activity queues apart.
        for (int button : new int[]{R.id.toolButton7, R.id.toolButton8}) {
            ToolActivity tool = Robolectric.buildActivity(ToolActivity.class).setup().get();
            tool.findViewById(button).performClick();
            idle();
            assertEquals(AllFileActivity.class.getName(), shadowOf(tool).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Taps row position of the archive list and answers "是". */
    private static void unzipRow(AllMediaActivity list, int position) {
        tap(list, list.findViewById(R.id.recycler_picker_media), position);
        // Confirms through the latest dialog by clicking the view whose text matches.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
    }

    /**
     * Walks the view tree depth-first and clicks every TextView with exactly this text; it does
     * not stop at the first match.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickText(((ViewGroup) view).getChildAt(i), text);
        }
    }

    @Test
    public void aZipUnpacksIntoDocumentsAndARarIsRefused() throws Exception {
        AllMediaActivity list = mediaList(3);
        // Row 0 is the RAR and row 1 the ZIP, and the unzipRow calls below rely on that order.
        assertEquals("old.rar", rows(list).get(0).getName());
        assertEquals("photos.v2.ZIP", rows(list).get(1).getName());
        unzipRow(list, 0);
        // Confirming on the RAR only shows the unsupported-type toast and unpacks nothing.
        assertEquals("暂不支持此类型解压！", ShadowToast.getTextOfLatestToast());

        unzipRow(list, 1);
        // Unpacking runs off the main thread, and the success toast marks its end.
        Run.until(() -> "解压成功，请至全部文件列表中查看".equals(ShadowToast.getTextOfLatestToast()));
        // The output folder takes the archive name without its last extension: photos.v2.ZIP gives
        // photos.v2.
        File out = new File(App.getInstance().getDocumentsPath(), "photos.v2");
        assertEquals("alpha", new String(Files.readAllBytes(new File(out, "a.txt").toPath()), StandardCharsets.UTF_8));
        // The nested entry lands in its own subfolder.
        assertEquals("beta", new String(Files.readAllBytes(new File(out, "dir/b.txt").toPath()), StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private static List<HomeFileModel> files(RecyclerView rv) {
        return (List<HomeFileModel>) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /**
     * Fails with the missing name, so a failed lookup reports what was absent.
     */
    private static HomeFileModel named(List<HomeFileModel> list, String name) {
        for (HomeFileModel model : list) if (model.getFileName().equals(name)) return model;
        throw new AssertionError(name);
    }

    /** The laid-out row of the named file. */
    private static View row(RecyclerView rv, String name) {
        idle();
        // Idles first so the list is laid out after the last change; a position not on screen has
        // no view holder, and this line would throw.
        return rv.findViewHolderForAdapterPosition(files(rv).indexOf(named(files(rv), name))).itemView;
    }

    @Test
    public void theBrowserOpensFoldersWalksThePathAndZipsTheSelection() throws Exception {
        // docs holds two files and a subfolder, so its count reads three items.
        write(new File(root, "docs/notes.txt"), "notes");
        write(new File(root, "docs/report.pdf"), "report");
        write(new File(root, "docs/sub/tune.mp3"), "tune");
        AllFileActivity browser = Robolectric.buildActivity(AllFileActivity.class).setup().get();
        RecyclerView rv = browser.findViewById(R.id.rv);
        RecyclerView path = browser.findViewById(R.id.rv_path);
        // The count is the number of entries followed by a unit character, and folders get the
        // folder icon.
        assertEquals("3项", named(files(rv), "docs").getCount());
        assertEquals(R.mipmap.ic_file_folder, named(files(rv), "docs").getIcon());

        // Opening a folder replaces the list with its contents and adds a segment to the path bar.
        row(rv, "docs").performClick();
        // The subfolder is listed before the files.
        assertEquals("sub", files(rv).get(0).getFileName());
        // Text and PDF files get different flags and icons.
        assertEquals(8, named(files(rv), "notes.txt").getFlag());
        assertEquals(R.mipmap.ic_file_text, named(files(rv), "notes.txt").getIcon());
        assertEquals(2, named(files(rv), "report.pdf").getFlag());
        assertEquals(R.mipmap.ic_file_pdf, named(files(rv), "report.pdf").getIcon());
        // Two path segments: the root and docs.
        assertEquals(2, path.getAdapter().getItemCount());

        // Tapping segment 0 returns to the root and drops the later segment.
        tap(browser, path, 0);
        assertEquals(1, path.getAdapter().getItemCount());
        // named throws unless the root listing is shown again.
        named(files(rv), "Pictures");

        row(rv, "docs").performClick();
        row(rv, "notes.txt").performLongClick();
        // After the long press, taps on notes.txt and report.pdf leave both files selected, as the
        // zip's entries below show.
        row(rv, "notes.txt").performClick();
        row(rv, "report.pdf").performClick();
        // The top-bar image zips the selection into the app's documents path.
        browser.findViewById(R.id.top_bar_right_image).performClick();
        File[] zips = new File(App.getInstance().getDocumentsPath()).listFiles((dir, name) -> name.endsWith(".zip"));
        assertEquals(1, zips.length);
        List<String> entries = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zips[0])) {
            zip.stream().forEach(entry -> entries.add(entry.getName()));
        }
        // The archive holds exactly the two selected files as top-level entries, in this order.
        assertEquals(Arrays.asList("notes.txt", "report.pdf"), entries);

        // A new long press enters selection mode again, so the first back press only leaves that
        // mode: the activity stays open and the row's check mark is hidden. The second back press
        // finishes it.
        row(rv, "notes.txt").performLongClick();
        browser.onBackPressed();
        assertFalse(browser.isFinishing());
        assertEquals(View.GONE, row(rv, "notes.txt").findViewById(R.id.iv_item_home_file_check).getVisibility());
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }
}
