/*
 * Shows a fixed About page with a black title, a back button that closes the page, and a
 * hard-coded version label. It also routes four tappable views to the privacy screen (two
 * variants) or the ICP screen.
 */
package com.fenlanex.black.rdebp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fenlanex.black.rdebp.base.BaseActivity;

import fenlanex.com.rdebp.R;

/**
 * Description: 关于我们
 */

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.id)
    TextView id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们").setTextColor(Color.BLACK);
        // The back image is registered under the id R.id.top_bar_right_image, even though it is
        // added as a left button; only its click listener is used here.
        topBar.addLeftImageButton(R.mipmap.feed_black_back, R.id.top_bar_right_image).setOnClickListener(this::onBackClicked);
        version.setText("V6.6.7");
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * The click routing is wired by AboutActivity_ViewBinding. qtv_user opens PrivacyActivity with
     * 1 and qtv_private with 0, while both tv and id open IcpActivity.
     */
    @OnClick({R.id.qtv_user, R.id.qtv_private, R.id.tv, R.id.id})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qtv_user:
                PrivacyActivity.start(activity, 1);
                break;
            case R.id.qtv_private:
                PrivacyActivity.start(activity, 0);
                break;
            case R.id.tv:
            case R.id.id:
                startActivity(new Intent(context, IcpActivity.class));
                break;
        }
    }
}
