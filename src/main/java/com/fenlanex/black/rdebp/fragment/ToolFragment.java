/*
 * Tool page that shows an ad before each of three tools and runs the chosen tool once the ad
 * closes. onClick stores the choice in toolType and calls showAd. onAdClosed then either launches
 * the media picker for a picture (1) or a video (2), or opens the all-files screen (3). The
 * picker's result comes back through the launcher made in onAttach and goes to onMediaPicked,
 * which opens the matching compression screen.
 */
package com.fenlanex.black.rdebp.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlanex.black.rdebp.activity.AllFileActivity;
import com.fenlanex.black.rdebp.activity.CompressVidActivity;
import com.fenlanex.black.rdebp.activity.PicCompressActivity;
import com.fenlanex.black.rdebp.ad.AdFragment;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import fenlanex.com.rdebp.R;

/**
 * 工具页
 */
public class ToolFragment extends AdFragment {

	@BindView(R.id.fl_feed)
	FrameLayout flFeed;

	// 1 图片压缩，2 视频压缩，3 全部文件
	private int toolType = -1;
	/**
	 * Made in onAttach because result launchers must be registered before the fragment is created.
	 */
	private ActivityResultLauncher<PickerMediaParameter> mediaLauncher;

	private void onMediaPicked(PickerMediaResult result) {
		if (result.isSuccess()) {
			// The request code is the toolType set at launch, so 1 opens picture compression and 2
			// opens video compression, each with the first picked item.
			switch (result.getRequestCode()) {
				case 2:
					// 视频压缩
					CompressVidActivity.Companion.start(mContext, result.getResultData().get(0));
					break;
				case 1:
					// 图片压缩
					PicCompressActivity.Companion.start(mContext, result.getResultData().get(0).getPath());
					break;
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_tool;
	}

	@Override
	protected void initViews() {
		showFeedAd(flFeed);
	}

	@Override
	protected void onAdClosed() {
		if (toolType == -1) {
			return;
		}
		switch (toolType) {
			case 1: {
				PickerMediaParameter request = new PickerMediaParameter();
				request.picture();
				request.requestCode(toolType);
				mediaLauncher.launch(request);
				break;
			}
			case 2: {
				PickerMediaParameter request = new PickerMediaParameter();
				request.video();
				request.requestCode(toolType);
				mediaLauncher.launch(request);
				break;
			}
			case 3:
				startActivity(new Intent(mContext, AllFileActivity.class));
				break;
		}
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		mediaLauncher = registerForActivityResult(new PickerMediaContract(), result -> {
			onMediaPicked(result);
		});
	}

	@OnClick
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.qib1:
				// The three buttons bound in ToolFragment_ViewBinding route here, and the chosen
				// value is kept until the ad closes.
				toolType = 1;
				break;
			case R.id.qib2:
				toolType = 2;
				break;
			case R.id.qib3:
				toolType = 3;
				break;
		}
		showAd();
	}
}
