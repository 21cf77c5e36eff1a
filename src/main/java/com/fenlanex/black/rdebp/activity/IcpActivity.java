/*
 * Shows a web page, whose URL comes from a string resource, inside a ProgressWebView under a top
 * bar with a fixed title. init wires the back button, configures the WebView settings and loads
 * the page. The back button and goBack both step back through the page's own history first, and
 * close the screen only when there is no earlier page.
 */
package com.fenlanex.black.rdebp.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fenlanex.black.rdebp.App;
import com.fenlanex.black.rdebp.ad.AdActivity;
import com.fenlanex.black.rdebp.view.ProgressWebView;

import fenlanex.com.rdebp.R;

public class IcpActivity extends AdActivity {


    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Assigned in init before configWebSettings runs, because that method dereferences this field
     * without a null check.
     */
    private WebSettings webSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_icp;
    }

    @Override
    protected void init() {
        // The top bar's back button is routed through goBack, so web history is popped before the
        // activity closes.
        topBar.addLeftImageButton(R.mipmap.feed_black_back, R.id.top_bar_right_image)
                .setOnClickListener(this::onBackClick);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Makes the WebView render the whole document rather than only the visible part, at a
            // drawing cost; the call exists only from Lollipop, hence the version guard.
            WebView.enableSlowWholeDocumentDraw();
        }
        //标题
        topBar.setTitle("ICP/IP地址/域名信息备案管理系统").setTextColor(Color.BLACK);
        // The settings must be fetched before configWebSettings, which works only on this cached
        // object.
        webSettings = webView.getSettings();
        configWebSettings();
        webView.setWebChromeClient(new WebChromeClient());
        // The URL is read through the application instance, so it depends on App having been
        // created.
        webView.loadUrl(App.getInstance().getString(R.string.icp_url));

    }

    private void onBackClick(View view) {
        goBack();
    }


    /**
     * Runs the base class's back handling first, then either navigates the WebView back one page
     * or finishes when the view is unbound or has no history.
     */
    @Override
    protected void goBack() {
        super.goBack();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }



    /**
     * Turns on JavaScript, DOM storage, the database and zooming; LOAD_NO_CACHE makes page loads
     * ignore the HTTP cache even though the storage features are enabled.
     */
    private void configWebSettings() {
        webSettings.setDefaultTextEncodingName("UTF-8");

        // Replaces the whole user agent with this literal rather than appending to the default
        // one.
        webSettings.setUserAgentString("User-Agent:Android");//设置用户代码
        //==================支持Java脚本===================================================
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //======================开启缓存======================================
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        //======================开启缓存============================================
        webSettings.setSavePassword(true);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);//启用内置缩放装置
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//自适应屏幕
        // Together with NARROW_COLUMNS, lets the page use its viewport meta width and reflow text
        // columns to fit the screen.
        webSettings.setUseWideViewPort(true);
    }

}
