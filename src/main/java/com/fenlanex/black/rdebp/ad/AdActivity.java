package com.fenlanex.black.rdebp.ad;

import android.widget.FrameLayout;

import com.fenlanex.black.rdebp.base.BaseActivity;

/**
 * A screen with ads. Each step that the subclasses start runs the ad step first and then hands on:
 * updateSelection to openSelectedPage, jumpToSelected to requestStoragePermission, a resume to onReady.
 * With no ad to show the hand-on runs at once.
 */
public abstract class AdActivity extends BaseActivity {
    /** When the last interstitial showed; the next waits adDelayMillis after it. */
    public static long launchTime = 0;
    /** When the app last left the foreground; 0 before the first time. */
    public static long pauseTime = 0;
    /** Whether coming back to a screen may show an interstitial. */
    public static boolean showOnResume = true;
    public static long adDelayMillis = 0;

    @Override
    protected void onResume() {
        super.onResume();
        if (showOnResume && pauseTime != 0) {
            AdDisplayUtils.showInterstitial(this, this::onReady);
        } else {
            onReady();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseTime = System.currentTimeMillis();
    }

    protected void updateSelection() {
        AdDisplayUtils.showInterstitial(this, this::openSelectedPage);
    }

    protected void openSelectedPage() {
    }

    protected void jumpToSelected() {
        AdDisplayUtils.showInterstitial(this, this::requestStoragePermission);
    }

    protected void requestStoragePermission() {
    }

    /** Runs each time the screen is back in front and its ad step is done. */
    protected void onReady() {
    }

    /** The top bar's back; the screens that walk a history of their own override it. */
    protected void goBack() {
    }

    protected void showAds(FrameLayout firstContainer, FrameLayout secondContainer) {
        AdDisplayUtils.loadFeedAd(this, firstContainer);
        AdDisplayUtils.loadFeedAd(this, secondContainer);
    }

    protected void showAd(FrameLayout firstContainer, FrameLayout secondContainer) {
        showAds(firstContainer, secondContainer);
    }
}
