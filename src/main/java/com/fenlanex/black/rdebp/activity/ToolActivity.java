/*
 * Presents file tools as five icon tiles in a three-column grid plus four extra buttons. Each one
 * records its number in selectedTool before calling jumpToSelected. requestStoragePermission asks
 * for write storage access and, once it is granted, maps the stored number to a destination. Tiles
 * 0-3 and button 6 open AllMediaActivity with a type code, and the rest open AllFileActivity.
 * selectedTool is the shared state linking a click to the grant callback, so it must be set before
 * the grant arrives.
 */
package com.fenlanex.black.rdebp.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fenlanex.black.rdebp.ad.AdActivity;
import com.fenlanex.black.rdebp.adapter.HomeAdapter;
import com.fenlanex.black.rdebp.decoration.GridSpaceItemDecoration;
import com.quexin.pickmedialib.PermissionHelper;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;


import fenlanex.com.rdebp.R;

public final class ToolActivity extends AdActivity {
    private HashMap<Integer, View> cachedViews;
    /**
     * Holds -1 until something is clicked, then 0-4 for tiles and 5-8 for buttons. No case in
     * onGranted matches -1, so a grant in that state opens nothing.
     */
    private int selectedTool = -1;

    private void setupTools() {
        ArrayList<Integer> list = new ArrayList<>();
        // Order matters because the list index becomes the adapter position that onGranted maps.
        // For example, the video icon at index 1 leads to media code 2.
        list.add(R.mipmap.ic_pic);
        list.add(R.mipmap.ic_video);
        list.add(R.mipmap.ic_music);
        list.add(R.mipmap.ic_zip);
        list.add(R.mipmap.ic_all_file);
        HomeAdapter adapter = new HomeAdapter(list);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                selectedTool = position;
                jumpToSelected();
            }
        });

        RecyclerView rvFileManage = (RecyclerView)findCachedView(R.id.rvFileManage);
        rvFileManage.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // Three columns, with both spacing arguments set to 12 dp converted to pixels for this
        // display.
        rvFileManage.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mActivity, 12), QMUIDisplayHelper.dp2px(mActivity, 12)));
        rvFileManage.setAdapter(adapter);

        // Button numbers continue after the five tile positions (0-4), so the two sets never
        // collide in selectedTool.
        findCachedView(R.id.toolButton5).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                selectedTool = 5;
                jumpToSelected();
            }
        });
        findCachedView(R.id.toolButton6).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                selectedTool = 6;
                jumpToSelected();
            }
        });
        findCachedView(R.id.toolButton7).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                selectedTool = 7;
                jumpToSelected();
            }
        });
        findCachedView(R.id.toolButton8).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                selectedTool = 8;
                jumpToSelected();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tool;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout)this.findCachedView(R.id.topBar)).setTitle("文件压缩");
        ((QMUITopBarLayout)this.findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ToolActivity.this.finish();
            }
        });
        this.setupTools();
    }

    @Override
    protected void requestStoragePermission() {
        // The base behaviour runs first, then the permission prompt with its explanatory message.
        super.requestStoragePermission();
        PermissionHelper.request(this.mActivity.getSupportFragmentManager(), this.mActivity, "为了读取您手机里面的文件，我们需要您的【存储权限】", new PermissionHelper.Callback() {
            public void onGranted() {
                // Read when the grant arrives, so it reflects the most recent click.
                switch(selectedTool) {
                    case 0:
                        // Tile positions 0-2 map to media codes 1-3, one higher than the position.
                        AllMediaActivity.Launcher.start(mActivity, 1);
                        break;
                    case 1:
                        AllMediaActivity.Launcher.start(mActivity, 2);
                        break;
                    case 2:
                        AllMediaActivity.Launcher.start(mActivity, 3);
                        break;
                    case 3:
                    // Button 6 shares the zip tile's code 4.
                    case 6:
                        AllMediaActivity.Launcher.start(mActivity, 4);
                        break;
                    case 4:
                    // All-files (4) and buttons 5, 7 and 8 open the file browser.
                    case 5:
                    case 7:
                    case 8:
                        startActivity(new Intent(ToolActivity.this, AllFileActivity.class));
                        break;
                }

            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * A lazy id-to-view cache; a null result is stored but reads as a miss, so that id is looked
     * up again on the next call.
     */
    public View findCachedView(int id) {
        if(this.cachedViews == null)
            this.cachedViews = new HashMap<>();

        View view = this.cachedViews.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }
}
