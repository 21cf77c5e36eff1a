/*
 * Scans codes with the camera to get a device's IPv4 address and returns it to the caller as an
 * activity result. initView starts the scanner. onReady starts it again only if the camera
 * permission is granted, and otherwise shows a dialog that can't be dismissed: one action closes
 * the screen, the other opens the app's system settings page. Each decoded text goes to
 * handleScanResult. A valid dotted-quad address is put in the "ipAddress" extra with RESULT_OK and
 * the activity finishes. Any other text only shows a toast, and the activity stays open.
 */
package com.fenlanex.black.rdebp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.camera.view.PreviewView;

import com.king.zxing.CameraScan;
import com.king.zxing.DefaultCameraScan;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.fenlanex.black.rdebp.ad.AdActivity;

import com.google.zxing.Result;
import androidx.core.content.ContextCompat;

import java.util.HashMap;

import fenlanex.com.rdebp.R;

public final class ScanActivity extends AdActivity {
    /**
     * Lazily created by findCachedView, mapping layout ids to the views found for them.
     */
    private HashMap<Integer, View> cachedViews;
    private CameraScan scanner;

    private void startScanner() {
        ((QMUIEmptyView)findCachedView(R.id.emptyView)).hide();
        // Each call builds a new scanner bound to the preview view, replacing any earlier instance
        // held in this field.
        scanner = new DefaultCameraScan(this, (PreviewView)findCachedView(R.id.previewView));
        scanner.setOnScanResultCallback(new CameraScan.OnScanResultCallback() {
            public boolean onScanResultCallback(Result result) {
                // Only the decoded text is passed on, and the IPv4 check happens in
                // handleScanResult.
                handleScanResult(result.getText());
                return false;
            }
        });
        scanner.startCamera();
    }

    private void showPermissionDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mContext);
        builder.setMessage("未授予相机权限，无法进行扫描！");
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                ScanActivity.this.finish();
            }
        });
        builder.addAction("去授权", new QMUIDialogAction.ActionListener() {
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                // The package: URI built from this app's own package name opens its details page,
                // where the camera permission can be granted; the activity stays underneath.
                startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.fromParts("package", getPackageName(), null)));
            }
        });
        // With both flags set, the dialog can only be left through one of its two actions.
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(false);
        builder.show();
    }

    private void handleScanResult(String result) {
        System.out.println("result=" + result);
        if(result.matches("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)")) {
            Intent intent = new Intent();
            intent.putExtra("ipAddress", result);
            // The caller reads the address from the "ipAddress" extra when it gets RESULT_OK.
            this.setResult(Activity.RESULT_OK, intent);
            this.finish();
        } else {
            Toast.makeText(this, "未识别的设备！", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout)this.findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ScanActivity.this.finish();
            }
        });
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(this);
        this.startScanner();
        this.showAds((FrameLayout)this.findCachedView(R.id.firstAdContainer), (FrameLayout)this.findCachedView(R.id.secondAdContainer));
    }

    @Override
    protected void onReady() {
        super.onReady();
        // The scanner starts here only when the camera permission is already granted; otherwise
        // the user is asked to grant it.
        if(ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            this.startScanner();
        } else {
            this.showPermissionDialog();
        }

    }

    public View findCachedView(int id) {
        if(this.cachedViews == null)
            this.cachedViews = new HashMap<>();

        View view = this.cachedViews.get(id);
        // A null from findViewById is stored but still reads as a miss, so a missing id is looked
        // up again on every call.
        if(view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }
}
