/*
 * Shows one article: the title goes in the top bar, and the HTML body is reshaped off the main
 * thread before it reaches the WebView. Callers launch it through start(), which puts the
 * DataModel into the Intent. initViews reads that model back and hands its content to loadArticle.
 */
package com.fenlanex.black.rdebp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fenlanex.black.rdebp.ad.AdActivity;
import com.fenlanex.black.rdebp.entity.DataModel;
import com.fenlanex.black.rdebp.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import fenlanex.com.rdebp.R;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
        // This reads the Serializable put under the key "model" by start(), so launching the
        // screen any other way leaves dataModel null.
        DataModel dataModel = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(dataModel.title);
        loadArticle(dataModel.content);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Jsoup work runs on a plain background thread, and only the finished HTML string is posted
     * back to the UI thread.
     */
    private void loadArticle(String content) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.parse(content);
                    Elements imgs = doc.getElementsByTag("img");
                    // Dropping each image's inline style and setting width 100% with auto height
                    // makes images scale to the WebView width. For example, an image styled at
                    // 800px wide shrinks to fit the screen.
                    for (Element img : imgs) {
                        img.removeAttr("style");
                        img.attr("width", "100%").attr("height", "auto");
                    }
                    // Removing href from every anchor leaves link text visible but not tappable.
                    Elements as = doc.getElementsByTag("a");
                    for (Element a : as) {
                        a.removeAttr("href");
                    }
                    String html = doc.toString();
                    // Posting through a view runs the Runnable on the main thread, which both
                    // hideLoading and the WebView require.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // A null base URL means relative links and images inside the HTML have
                            // no page to resolve against.
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public static void start(Context context, DataModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }
}
