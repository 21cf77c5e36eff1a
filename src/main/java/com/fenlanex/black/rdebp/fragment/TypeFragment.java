/*
 * Image category page: a horizontal row of three category tabs drives a three-column grid of
 * images. Tapping an image opens a full-screen preview after storage permission is granted and an
 * ad has shown. Selecting tab n calls loadData(n), which swaps in that category's list from
 * ImageModel, and tab 0 is loaded at start. A tapped image is held in pendingItem while permission
 * is requested and the ad plays; onAdClosed previews it and then clears it.
 */
package com.fenlanex.black.rdebp.fragment;

import android.Manifest;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.fenlanex.black.rdebp.App;
import com.fenlanex.black.rdebp.ad.AdFragment;
import com.fenlanex.black.rdebp.adapter.CheckAdapter;
import com.fenlanex.black.rdebp.adapter.TypeChildAdapter;
import com.fenlanex.black.rdebp.decoration.GridSpaceItemDecoration;
import com.fenlanex.black.rdebp.entity.ImageModel;
import com.quexin.pickmedialib.PermissionHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fenlanex.com.rdebp.R;

/**
 * 图片分类
 */
public class TypeFragment extends AdFragment {
	@BindView(R.id.fl_feed)
	FrameLayout flFeed;
	@BindView(R.id.checkList)
	RecyclerView checkList;
	@BindView(R.id.rv)
	RecyclerView rv;

	private CheckAdapter categoryAdapter;
	private TypeChildAdapter childAdapter;
	/**
	 * Set on an image tap and read once by onAdClosed; null means no image is waiting, so
	 * onAdClosed opens nothing.
	 */
	private String pendingItem;
	private List<String> dataList = new ArrayList<>();
	private String[] categoryNames = {"悟空海报", "游戏场景", "战斗画面"};

	private void loadData(int position) {
		dataList.clear();
		// Positions follow categoryNames: 0 is posters, 1 is scenes and 2 is battle images. Any
		// other position leaves the list empty after the clear above.
		switch (position) {
			case 0:
				dataList = ImageModel.getPosterImages();
				break;
			case 1:
				dataList = ImageModel.getSceneImages();
				break;
			case 2:
				dataList = ImageModel.getBattleImages();
				break;
		}
		childAdapter.setList(dataList);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_type;
	}

	@Override
	protected void initViews() {
		checkList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
		categoryAdapter = new CheckAdapter(Arrays.asList(categoryNames));
		checkList.setAdapter(categoryAdapter);
		categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
			categoryAdapter.selectPosition(position);
			loadData(position);
		});
		rv.setLayoutManager(new GridLayoutManager(mContext, 3));
		// Three columns with 10 dp gaps in both directions, matching the span count of the layout
		// manager above.
		rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 10), QMUIDisplayHelper.dp2px(mContext, 10)));
		childAdapter = new TypeChildAdapter();
		rv.setAdapter(childAdapter);
		childAdapter.setOnItemClickListener((adapter, view, position) -> {
			pendingItem = childAdapter.getItem(position);
			PermissionHelper.request(getChildFragmentManager(), mActivity, App.getInstance().getString(R.string.permission_storage), () -> {
				// 权限已授权，加载广告
				showAd();
			}, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		});
		loadData(0);
		showFeedAd(flFeed);
	}

	@Override
	protected void onAdClosed() {
		// Posted to the view's queue so the preview opens on a later main-thread pass rather than
		// inside the ad callback.
		flFeed.post(() -> {
			// 打开大图预览
			if (pendingItem != null) {
				ImagePreview preview = ImagePreview.getInstance();
				preview.setContext(mActivity);
				preview.setImage(pendingItem);
				preview.setShowCloseButton(true);
				preview.setShowDownButton(true);
				preview.start();
			}
			pendingItem = null;
		});
	}
}
