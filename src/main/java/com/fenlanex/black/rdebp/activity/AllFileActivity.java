/*
 * Browses external storage as a list of HomeFileModel rows under a horizontal path bar of the
 * folders opened so far. initViews seeds path with the storage root and calls open, which refills
 * files from that folder's children. Tapping a folder pushes it onto path, and tapping a path
 * entry trims path back to that entry. A long press turns on edit mode in the adapter, which holds
 * the selection; zipSelected packs the selected plain files with ZipUtils and leaves edit mode,
 * and back also leaves edit mode before it closes the screen.
 */
package com.fenlanex.black.rdebp.activity;

import android.os.Environment;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlanex.black.rdebp.App;
import com.fenlanex.black.rdebp.ad.AdActivity;
import com.fenlanex.black.rdebp.adapter.HomeFileAdapter;
import com.fenlanex.black.rdebp.adapter.PickerFilePathAdapter;
import com.fenlanex.black.rdebp.common.FileOpener;
import com.fenlanex.black.rdebp.common.ZipUtils;
import com.fenlanex.black.rdebp.entity.HomeFileModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import fenlanex.com.rdebp.R;

/**
 * File browser from the external storage root: folders open and join the path bar, files open in
 * another app; a long press selects files, which "打包" packs into one zip in the documents folder.
 */
public class AllFileActivity extends AdActivity {
    /**
     * Rows of the folder now shown; the same list backs fileAdapter, so open refills it in place.
     */
    private final List<HomeFileModel> files = new ArrayList<>();
    /**
     * Breadcrumb from the root to the folder now shown; the last entry is the open folder.
     */
    private final List<HomeFileModel> path = new ArrayList<>();
    private HomeFileAdapter fileAdapter;
    private PickerFilePathAdapter pathAdapter;
    /**
     * Mirrors the adapter's edit mode so onBackPressed can tell whether to leave it or close the
     * screen.
     */
    private boolean editMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_file;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("全部文件");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());
        topBar.addRightTextButton("打包", R.id.top_bar_right_image).setOnClickListener(v -> zipSelected());
        pathAdapter = new PickerFilePathAdapter(path);
        RecyclerView rvPath = findViewById(R.id.rv_path);
        rvPath.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvPath.setAdapter(pathAdapter);
        pathAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Drops every entry after the tapped one: path [root, A, B] with position 1 becomes
            // [root, A] and A opens; tapping the last entry removes nothing and just reloads it.
            path.subList(position + 1, path.size()).clear();
            open(path.get(position).getFile());
        });
        fileAdapter = new HomeFileAdapter(files);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(fileAdapter);
        fileAdapter.setItemActionListener(new HomeFileAdapter.ItemActionListener() {
            @Override
            public void onItemClicked(HomeFileModel model, int position) {
                if (model.getFile().isDirectory()) {
                    path.add(model);
                    open(model.getFile());
                } else {
                    FileOpener.open(activity, model);
                }
            }

            @Override
            public void onItemLongClicked(HomeFileModel model, int position) {
                setEditMode(true);
            }
        });
        HomeFileModel root = new HomeFileModel();
        root.setFileName("内部存储");
        root.setFile(Environment.getExternalStorageDirectory());
        path.add(root);
        open(root.getFile());
    }

    /** Lists dir, folders first, each group by name. */
    private void open(File dir) {
        File[] children = dir.listFiles();
        // listFiles gives null for a folder that cannot be read, which then shows as empty.
        List<File> list = children == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(children));
        // Folders sort before files; within each group names compare ignoring case, so "b.txt"
        // lands after "A.txt".
        list.sort((a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        files.clear();
        for (File file : list) {
            HomeFileModel model = new HomeFileModel();
            model.setFileName(file.getName());
            model.setFile(file);
            model.setFolderPath(file.getParent());
            model.setTime(format.format(new Date(file.lastModified())));
            if (file.isDirectory()) {
                File[] items = file.listFiles();
                // Counts direct children only; an unreadable folder shows 0.
                model.setCount((items == null ? 0 : items.length) + "项");
                model.setIcon(R.mipmap.ic_file_folder);
            } else {
                model.setFlagAndIcon();
            }
            files.add(model);
        }
        // Edit mode ends on every folder change, so a long press in one folder does not leave edit
        // mode on in the next.
        setEditMode(false);
        pathAdapter.notifyDataSetChanged();
    }

    private void setEditMode(boolean editMode) {
        this.editMode = editMode;
        fileAdapter.setEditMode(editMode);
    }

    private void zipSelected() {
        List<File> selected = new ArrayList<>();
        for (HomeFileModel model : fileAdapter.getSelectedItems()) {
            // Folders in the selection are skipped; only plain files go into the zip.
            if (model.getFile().isFile()) selected.add(model.getFile());
        }
        if (selected.isEmpty()) {
            Toast.makeText(this, "请长按选择要打包的文件", Toast.LENGTH_SHORT).show();
            return;
        }
        // The current time in milliseconds gives each archive its own name.
        String zipPath = App.getInstance().getDocumentsPath() + "/打包_" + System.currentTimeMillis() + ".zip";
        boolean success = ZipUtils.zip(selected, zipPath);
        Toast.makeText(this, success ? "已打包到 " + zipPath : "打包失败", Toast.LENGTH_LONG).show();
        setEditMode(false);
    }

    /** Back leaves edit mode first. */
    @Override
    public void onBackPressed() {
        if (editMode) {
            setEditMode(false);
        } else {
            super.onBackPressed();
        }
    }
}
