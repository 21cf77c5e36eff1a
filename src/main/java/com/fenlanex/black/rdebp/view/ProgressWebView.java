package com.fenlanex.black.rdebp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView that shows the page's loading progress in a ProgressView line along its top, and keeps
 * the links it follows inside itself.
 */
public class ProgressWebView extends WebView {
    private final ProgressView progressView;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressView = new ProgressView(context);
        addView(progressView, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (3 * context.getResources().getDisplayMetrics().density), 0, 0));
        setWebViewClient(new WebViewClient());
        setWebChromeClient(null);
    }

    /** The given client keeps its progress calls; the progress line is drawn before them. */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressView.setProgress(newProgress);
                progressView.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
                if (client != null) client.onProgressChanged(view, newProgress);
            }
        });
    }
}
