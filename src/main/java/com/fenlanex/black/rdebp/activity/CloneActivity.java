/*
 * Hosts the file-transfer entry screen, where the user picks send or receive. The choice is kept
 * in selectedType and acted on in openSelectedPage. Before opening a page it checks the shared
 * static state in FileTransfer, so a second send or receive does not start while one is still
 * running.
 */
package com.fenlanex.black.rdebp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fenlanex.black.rdebp.common.FileTransfer;
import com.fenlanex.black.rdebp.ad.AdActivity;

import fenlanex.com.rdebp.R;

/**
 * Description: 文件互传
 */

public class CloneActivity extends AdActivity {
    /**
     * Holds -1 until a button is tapped, then 1 for the qib_new (send) button or 2 for the qib_old
     * (receive) button.
     */
    private int selectedType = -1;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clone;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("文件互传");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * This hook is overridden from AdActivity. It does nothing until a choice has been recorded by
     * onClick.
     */
    @Override
    protected void openSelectedPage() {
        super.openSelectedPage();
        if (selectedType == -1) return;
        Intent intent;
        switch (selectedType) {
            case 1:
                // A send counts as running while pendingFiles and targetIp are both non-empty.
                // FileTransfer.sendFiles clears both when it finishes or fails.
                if (!FileTransfer.pendingFiles.isEmpty() && !FileTransfer.targetIp.isEmpty()) {
                    Toast.makeText(activity, "正在发送中，请稍后...", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(activity, NewActivity.class);
                break;
            case 2:
                // While a send is still running, the receive button shows that send's progress
                // page instead of the receive page.
                if (!FileTransfer.pendingFiles.isEmpty() && !FileTransfer.targetIp.isEmpty()) {
                    intent = new Intent(activity, TransmissionActivity.class);
                    break;
                }
                // transferState 1 means a receive is in progress. The states 0, 2 and 3 all let
                // the receive page open.
                if (FileTransfer.transferState == 1) {
                    Toast.makeText(activity, "正在接收中，请稍后...", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(activity, OldActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * This records the choice and then calls the inherited updateSelection. The page is only
     * opened from openSelectedPage.
     */
    @OnClick({R.id.qib_new, R.id.qib_old})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qib_new:
                selectedType = 1;
                break;
            case R.id.qib_old:
                selectedType = 2;
                break;
        }
        updateSelection();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }
}
