/*
 * Shows a settings page with an ad feed and three entries: about, feedback and a personalized-ad
 * switch. The switch icon is set from AdConfig when the views are created and flipped on each tap,
 * with AdConfig updated to match. The icon and the stored flag therefore stay in step as long as
 * nothing else changes the flag.
 */
package com.fenlanex.black.rdebp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fenlanex.black.rdebp.activity.AboutActivity;
import com.fenlanex.black.rdebp.activity.FeedbackActivity;
import com.fenlanex.black.rdebp.ad.AdConfig;
import com.fenlanex.black.rdebp.ad.AdFragment;

import fenlanex.com.rdebp.R;

public class SetFragment extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_personalized_ad)
    ImageView qibPersonalizedAd;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set;
    }

    @Override
    protected void initViews() {
        // The open icon means personalized ads are on and the closed icon means off; viewClick
        // keeps this same mapping.
        qibPersonalizedAd.setImageResource(AdConfig.isPersonalizedAdEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);

        loadAd(flFeed);
    }

    @OnClick({R.id.qib_about, R.id.qib_personalized_ad, R.id.qib_advice})
    public void viewClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.qib_about:
                // About and feedback start their activities from the hosting activity with no
                // extras.
                intent = new Intent(activity, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.qib_advice:
                intent = new Intent(activity, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.qib_personalized_ad:
                // The value is read before the icon changes, so the icon and the stored flag both
                // follow from the same value.
                boolean enabled = AdConfig.isPersonalizedAdEnabled();
                // The icon shows the new state, which is the opposite of enabled.
                qibPersonalizedAd.setImageResource(enabled ? R.mipmap.icon_set_notice_close : R.mipmap.icon_set_notice_open);
                AdConfig.setPersonalizedAdEnabled(!enabled);
                break;
        }
    }
}
