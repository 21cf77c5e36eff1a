/*
 * Covers app start: StartActivity's consent dialog, the LauncherActivity splash fetching config
 * from a local ConfigServer, and MainActivity's six pages. Static fields in AdConfig and
 * AdActivity outlive a single test, and the launcher writes them, so resetAdFlags restores them
 * before each test. serve writes config JSON to a temporary file, serves it and points
 * rxhttp.baseUrl at the server; stopServer stops it afterwards if one was started. The launcher
 * tests wait until MainActivity starts, then read the flags the config has set.
 */
package com.fenlanex.black.rdebp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenlanex.black.rdebp.activity.LauncherActivity;
import com.fenlanex.black.rdebp.adapter.FragmentAdapter;
import com.fenlanex.black.rdebp.activity.StartActivity;
import com.fenlanex.black.rdebp.ad.AdActivity;
import com.fenlanex.black.rdebp.ad.AdConfig;
import com.fenlanex.black.rdebp.fragment.ArticleFragment;
import com.fenlanex.black.rdebp.fragment.CloneFragment;
import com.fenlanex.black.rdebp.fragment.NewsFragment;
import com.fenlanex.black.rdebp.fragment.SetFragment;
import com.fenlanex.black.rdebp.fragment.ToolFragment;
import com.fenlanex.black.rdebp.fragment.TypeFragment;
import com.google.android.material.tabs.TabLayout;

import configserver.ConfigServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import fenlanex.com.rdebp.R;

/** Consent, the splash against the config server, and the main screen's pages. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Holds the served config files, which JUnit deletes after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Null in tests that never call serve, hence the null check in stopServer.
     */
    private ConfigServer server;

    @Before
    public void resetAdFlags() {
        // These statics keep their values between tests in one JVM, so each test starts from
        // these.
        AdConfig.adDisabled = false;
        AdConfig.showSplashAd = true;
        AdConfig.adMode = 0;
        AdActivity.adDelayMillis = 0;
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /** Serves data (the config server's JSON, single quotes for double) and points the app at it. */
    private void serve(String data) throws Exception {
        File file = folder.newFile();
        // Swapping single quotes for double ones lets the JSON be written without escapes; values
        // therefore cannot contain a quote of their own.
        Files.write(file.toPath(), data.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        server = new ConfigServer(file);
        System.setProperty("rxhttp.baseUrl", server.baseUrl());
    }

    private static String config(String closeAd, String obj) {
        // Wraps obj in the response shape, keyed by queryConfigByKey and then the app's package
        // name, with code 200. closeAd is spliced in raw, so pass a JSON literal: config("1",
        // "'adMode':'2'") gives ...'closeAd':1,'vacation':1,'obj':{'adMode':'2'}...
        return "{'queryConfigByKey':{'fenlanex.com.rdebp':{'code':200,'closeAd':" + closeAd + ",'vacation':1,'obj':{" + obj + "}}}}";
    }

    @Test
    public void agreeingToTheConsentOpensTheSplashAndIsNotAskedAgain() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // On first start the consent dialog is showing.
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Agreeing starts LauncherActivity and finishes StartActivity.
        assertEquals(LauncherActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());

        // Clears recorded dialogs, so the null check below sees only the second start.
        ShadowDialog.reset();
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The agreement is remembered: the second start shows no dialog and goes straight to the
        // launcher.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeingCloses() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Disagreeing finishes the activity without starting anything.
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void closeAdLeavesAdsOffAndReachesMain() throws Exception {
        // closeAd 1 turns ads off, yet the obj values still apply: adMode arrives as the string
        // '2' and is read as the int 2.
        serve(config("1", "'adMode':'2'"));
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Run.next(launcher, MainActivity.class);
        assertTrue(AdConfig.adDisabled);
        assertEquals(2, AdConfig.adMode);
    }

    @Test
    public void adModeAndDelayLandAndTheAdSdkStarts() throws Exception {
        // adDelay '3' ends up as 180000 ms, three minutes, as the assertion below checks.
        serve(config("0", "'adMode':'3','adDelay':'3','huawei':'6.6.7'"));
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Run.next(launcher, MainActivity.class);
        assertFalse(AdConfig.adDisabled);
        assertEquals(3, AdConfig.adMode);
        assertEquals(180000, AdActivity.adDelayMillis);
        // adMode 3 with this channel's value equal to the app's version: no splash ad
        assertFalse(AdConfig.showSplashAd);
        // With ads left on, the ad SDK reports itself ready.
        assertTrue(com.bytedance.sdk.openadsdk.TTAdSdk.isSdkReady());
    }

    @Test
    public void aFailingServerIsAskedThreeTimesAndMainStillOpens() throws Exception {
        // Every request gets an empty object back; the launcher asks three times in all and still
        // opens MainActivity.
        serve("{}");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Run.next(launcher, MainActivity.class);
        // requests counts every request the server received.
        assertEquals(3, server.requests.get());
    }

    @Test
    public void mainShowsSixPagesEachOnItsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.pager);
        // The expected fragment class for each tab index.
        Class<?>[] pages = {NewsFragment.class, ArticleFragment.class, TypeFragment.class, ToolFragment.class,
                CloneFragment.class, SetFragment.class};
        assertEquals(6, tabs.getTabCount());
        // Walks from the last tab to the first, so each click moves the pager off the page it was
        // on, with index 0 last.
        for (int i = pages.length - 1; i >= 0; i--) {
            tabs.getTabAt(i).view.performClick();
            // Lets the page change and the fragment lifecycle settle before checking.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(i, pager.getCurrentItem());
            Fragment shown = ((FragmentAdapter) pager.getAdapter()).getItem(i);
            assertTrue(pages[i].isInstance(shown));
            // The page must be resumed and on screen, not just created.
            assertTrue(shown.isResumed());
            assertTrue(shown.getView().isShown());
        }
    }
}
