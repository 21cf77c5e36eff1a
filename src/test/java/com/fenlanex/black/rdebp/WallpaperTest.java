/*
 * Drives MainActivity's third pager page under Robolectric. Picking a category swaps the image set
 * shown in the grid. Tapping an image with the storage permission granted starts
 * ImagePreviewActivity with that image, and its download button copies the file into the shared
 * Pictures folder. With the permission refused, only the permission request starts. Each test
 * builds a fresh activity, and idling the main looper runs whatever the taps posted.
 */
package com.fenlanex.black.rdebp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlanex.black.rdebp.adapter.FragmentAdapter;
import com.fenlanex.black.rdebp.entity.ImageModel;

import cc.shinichi.library.view.ImagePreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import fenlanex.com.rdebp.R;

/** The wallpaper page's categories, grid and preview behind the storage permission. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private MainActivity main;
    private RecyclerView categories;
    private RecyclerView grid;

    @Before
    public void openTypePage() {
        // setup runs create, start and resume, so the pager and its fragments are attached before
        // the page is chosen.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.pager);
        // The jump is made without smooth scrolling, and one second of idling lets the fragment
        // commit and lay out. Without it, getView would be null and the lists would have no view
        // holders.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The test needs getItem(2) to give the fragment that is on screen, because a new instance
        // would have no view.
        View page = ((FragmentAdapter) pager.getAdapter()).getItem(2).getView();
        categories = page.findViewById(R.id.checkList);
        grid = page.findViewById(R.id.rv);
    }

    /**
     * The adapter's click listener is called directly instead of sending a touch, so hit testing
     * is skipped and a position need not be on screen to be tapped.
     */
    private static void tap(RecyclerView rv, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, rv, position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so only visible
     * category rows can be checked.
     */
    private boolean checked(int position) {
        return categories.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title).isSelected();
    }

    @Test
    public void categoriesFillTheGrid() {
        assertEquals(ImageModel.getPosterImages(), ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData());
        assertTrue(checked(0));
        // Tapping category 2 moves the single selection away from 0 and replaces the grid data
        // with the battle images.
        tap(categories, 2);
        assertTrue(checked(2));
        assertFalse(checked(0));
        assertEquals(ImageModel.getBattleImages(), ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData());
    }

    @Test
    public void anImageOpensThePreviewWithThePermissionAndIsSaved() throws Exception {
        // The permission is granted before the tap, so the page starts the preview at once instead
        // of asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(grid, 1);
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(ImageModel.getPosterImages().get(1), preview.getStringExtra("image"));

        ImagePreviewActivity shown = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        ViewGroup root = shown.findViewById(android.R.id.content);
        ArrayList<View> down = new ArrayList<>();
        // The preview builds its buttons in code without ids, so they are found by their text.
        root.findViewsWithText(down, "下载", View.FIND_VIEWS_WITH_TEXT);
        down.get(0).performClick();
        // The copy runs on its own thread and posts its toast back to the main thread, so the test
        // has to wait for the success toast before reading the file. String.valueOf turns a
        // missing toast into "null" instead of throwing.
        Run.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已保存"));
        String name = Uri.parse(ImageModel.getPosterImages().get(1)).getLastPathSegment();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        // The saved copy must match, byte for byte, the asset with the same name as the last
        // segment of the image's URI.
        assertArrayEquals(Files.readAllBytes(new File("src/main/assets/wallpaper", name).toPath()), Files.readAllBytes(saved.toPath()));
        ArrayList<View> close = new ArrayList<>();
        root.findViewsWithText(close, "关闭", View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void aRefusedPermissionOpensNothing() {
        // Without a grant, the tap has to ask for the permission instead of opening the preview.
        tap(grid, 1);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Robolectric does not answer the request, so the denial is fed back by hand with the same
        // request code.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The loop empties every started intent; a preview intent would carry a component and fail
        // the check.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent()); // only the system's permission request
        }
    }
}
