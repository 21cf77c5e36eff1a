/*
 * Acts on the chosen device role using the shared FileTransfer state. onPageShown first takes and
 * resets the stored choice, then checks pendingFiles and targetIp, and for the old-device role
 * also transferState. Depending on the result it starts NewActivity, TransmissionActivity or
 * OldActivity, or shows a toast and stops.
 */
package com.fenlanex.black.rdebp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlanex.black.rdebp.activity.NewActivity;
import com.fenlanex.black.rdebp.activity.OldActivity;
import com.fenlanex.black.rdebp.activity.TransmissionActivity;
import com.fenlanex.black.rdebp.ad.AdFragment;
import com.fenlanex.black.rdebp.common.FileTransfer;

import fenlanex.com.rdebp.R;

/**
 * Entry page for device cloning; the chosen role is held in pendingAction until onPageShown acts
 * on it.
 */
public class CloneFragment extends AdFragment {
    // -1: none, 1: new device, 2: old device
    private int pendingAction = -1;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clone;
    }

    @Override
    protected void initViews() {
        loadAd(flFeed);
    }

    @Override
    protected void onPageShown() {
        Intent intent;
        // Each choice is acted on once; showing the page again without a new tap starts nothing.
        int action = pendingAction;
        pendingAction = -1;
        if(action == -1){
            return;
        }else if(action == 1){
            // A new-device tap is refused with a toast while pendingFiles and targetIp are both
            // non-empty.
            if(!FileTransfer.pendingFiles.isEmpty() && !FileTransfer.targetIp.isEmpty()){
                Toast.makeText(activity, "正在发送中，请稍后...", Toast.LENGTH_SHORT).show();
                return;
            }else{
                intent = new Intent(activity, NewActivity.class);
            }
        }else if(action == 2){
            // For the old device, queued files with a target IP go straight to
            // TransmissionActivity. Otherwise transferState 1 blocks with a toast, and any other
            // state opens OldActivity.
            if(!FileTransfer.pendingFiles.isEmpty() && !FileTransfer.targetIp.isEmpty()){
                intent = new Intent(activity, TransmissionActivity.class);
            }else if(FileTransfer.transferState == 1){
                Toast.makeText(activity, "正在接收中，请稍后...", Toast.LENGTH_SHORT).show();
                return;
            }else{
                intent = new Intent(activity, OldActivity.class);
            }
        }else{
            // Unknown codes return without starting anything.
            return;
        }
        startActivity(intent);
    }

    @OnClick({R.id.qib_new, R.id.qib_old})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qib_new:
                pendingAction = 1;
                break;
            case R.id.qib_old:
                pendingAction = 2;
                break;
        }
        // Runs for every click; if the id matched neither case, pendingAction keeps its previous
        // value.
        scheduleShow();
    }
}
