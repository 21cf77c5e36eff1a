package com.fenlanex.black.rdebp.ad;

import android.widget.FrameLayout;

import com.fenlanex.black.rdebp.base.BaseFragment;

/**
 * A page with ads: scheduleShow runs the ad step and then onPageShown, showAd runs it and then
 * onAdClosed; with no ad to show they run at once.
 */
public abstract class AdFragment extends BaseFragment {
    protected void loadAd(FrameLayout container) {
        AdDisplayUtils.loadFeedAd(activity, container);
    }

    protected void showFeedAd(FrameLayout container) {
        loadAd(container);
    }

    protected void scheduleShow() {
        AdDisplayUtils.showInterstitial(activity, this::onPageShown);
    }

    protected void showAd() {
        AdDisplayUtils.showInterstitial(activity, this::onAdClosed);
    }

    protected void onPageShown() {
    }

    protected void onAdClosed() {
    }
}
