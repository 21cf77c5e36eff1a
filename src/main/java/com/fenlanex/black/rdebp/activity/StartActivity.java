/*
 * Entry screen that shows a privacy consent dialog when PrivacyDialogs reports one is needed, and
 * otherwise goes straight on to LauncherActivity. Agreeing opens LauncherActivity and closes this
 * screen; disagreeing only closes it.
 */
package com.fenlanex.black.rdebp.activity;

import android.content.Intent;

import com.fenlanex.black.rdebp.base.BaseActivity;
import com.fenlanex.black.rdebp.view.PrivacyDialogs;

import fenlanex.com.rdebp.R;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView() {
        boolean dialogShown = PrivacyDialogs.showPrivacyDialogIfNeeded(this, new PrivacyDialogs.PrivacyListener() {
            @Override
            public void onDisagree() {
                finish();
            }

            @Override
            public void onAgree() {
                startActivity(new Intent(mContext, LauncherActivity.class));
                finish();
            }
        });

        // A false return means no dialog is showing, so the launch happens here instead of in
        // onAgree.
        if (!dialogShown) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
