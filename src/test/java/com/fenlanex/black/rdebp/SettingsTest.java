/*
 * Drives the Set page of MainActivity and the screens it opens: the personalised-ads switch, the
 * about screen with its agreement, policy and ICP pages, and feedback. It also checks the consent
 * links in StartActivity's dialog. A ConfigServer is started before each test and stopped after
 * it, and the app finds it through the rxhttp.baseUrl system property. Taps go through click,
 * which idles the main looper after each one, and started activities are followed with Run.next.
 */
package com.fenlanex.black.rdebp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.fenlanex.black.rdebp.activity.AboutActivity;
import com.fenlanex.black.rdebp.activity.FeedbackActivity;
import com.fenlanex.black.rdebp.activity.IcpActivity;
import com.fenlanex.black.rdebp.activity.PrivacyActivity;
import com.fenlanex.black.rdebp.activity.StartActivity;
import com.fenlanex.black.rdebp.ad.AdConfig;
import com.fenlanex.black.rdebp.adapter.FragmentAdapter;
import com.fenlanex.black.rdebp.view.ProgressWebView;

import configserver.ConfigServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import fenlanex.com.rdebp.R;

/** The Set page's switch, about with its pages, and feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainActivity main;
    /**
     * Started in serve and stopped in stopServer, so each test has its own server.
     */
    private ConfigServer server;

    /** The policy server on loopback, where the app asks for its pages. */
    @Before
    public void serve() throws Exception {
        server = new ConfigServer(ConfigServer.DEFAULT_DATA);
        // Set before any activity is built, so the app's HTTP requests reach this server.
        System.setProperty("rxhttp.baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private View setPage() {
        // Builds a new MainActivity on every call, so calling it twice shows which state outlives
        // one activity.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.pager);
        // Index 5 is the Set page.
        pager.setCurrentItem(5, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The fragment's view exists only after the looper has idled following the switch.
        return ((FragmentAdapter) pager.getAdapter()).getItem(5).getView();
    }

    /** A tap, then the main looper runs, as between a user's taps (ButterKnife lets one click through at a time). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePersonalisedAdsSwitchIsKeptAcrossStarts() {
        ImageView icon = setPage().findViewById(R.id.qib_personalized_ad);
        // Identifies the icon by the resource its drawable was created from; the switch starts in
        // the open state.
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(icon);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The tap also changes the setting that AdConfig reports.
        assertFalse(AdConfig.isPersonalizedAdEnabled());

        // A second MainActivity still shows the closed icon, so the choice is stored, not just
        // held in the view.
        ImageView again = setPage().findViewById(R.id.qib_personalized_ad);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(again.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aboutOpensTheAgreementThePolicyAndTheIcpPage() throws Exception {
        click(setPage().findViewById(R.id.qib_about));
        AboutActivity about = Run.next(main, AboutActivity.class);
        assertEquals("V6.6.7", ((TextView) about.findViewById(R.id.version)).getText().toString());
        click(about.findViewById(R.id.qtv_private));
        // The privacy link starts a page with type 0. Taking that intent off the queue here lets
        // the Run.next call below see the next activity to start.
        assertEquals(0, shadowOf(about).getNextStartedActivity().getIntExtra("type", -1));
        click(about.findViewById(R.id.tv));
        // The tv view leads to the ICP page.
        Run.next(about, IcpActivity.class);

        click(about.findViewById(R.id.qtv_user));
        PrivacyActivity agreement = Run.next(about, PrivacyActivity.class);
        // The user-agreement link opens PrivacyActivity with type 1.
        assertEquals(1, agreement.getIntent().getIntExtra("type", -1));
        ShadowWebView web = shadowOf((ProgressWebView) agreement.findViewById(R.id.webView));
        // The page HTML comes from the server asynchronously and is loaded with
        // loadDataWithBaseURL, so the test waits for that call.
        Run.until(() -> web.getLastLoadDataWithBaseURL() != null);
        // The loaded HTML must contain a known phrase of the agreement text.
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("使用本应用即表示您同意"));
    }

    @Test
    public void theConsentLinksOpenTheAgreementAndThePolicy() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The consent dialog's custom view holds the message TextView as its first child.
        TextView message = (TextView) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        // type runs 1 then 0, so links[0] must open type 1 (the agreement) and links[1] type 0
        // (the policy).
        for (int type = 1; type >= 0; type--) {
            links[1 - type].onClick(message);
            assertEquals(type, Run.next(start, PrivacyActivity.class).getIntent().getIntExtra("type", -1));
        }
    }

    @Test
    public void icpLoadsItsAddressAndBackWalksTheHistory() {
        IcpActivity icp = Robolectric.buildActivity(IcpActivity.class).setup().get();
        ProgressWebView webView = icp.findViewById(R.id.webView);
        // The page loads the URL held in the icp_url string resource.
        assertEquals(icp.getString(R.string.icp_url), shadowOf(webView).getLastLoadedUrl());
        // While the WebView has history, the top-bar button goes back in it and the activity stays
        // open; once there is none, the same button finishes the activity.
        shadowOf(webView).setCanGoBack(true);
        click(icp.findViewById(R.id.top_bar_right_image));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(icp.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        click(icp.findViewById(R.id.top_bar_right_image));
        assertTrue(icp.isFinishing());
    }

    @Test
    public void feedbackNeedsAFieldThenThanksAndCloses() {
        click(setPage().findViewById(R.id.qib_advice));
        FeedbackActivity feedback = Run.next(main, FeedbackActivity.class);
        // Submitting with the description empty shows the required-field toast and keeps the
        // screen open.
        click(feedback.findViewById(R.id.btnSubmit));
        assertEquals("必填项未填写", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.edit_des)).setText("很好用");
        click(feedback.findViewById(R.id.btnSubmit));
        // With a description filled in, submit shows the success toast and finishes the activity.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("提交成功"));
        assertTrue(feedback.isFinishing());
    }
}
