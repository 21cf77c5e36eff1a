/*
 * Shows an article page with a horizontal strip, a vertical list, a search box and a "more" link.
 * The strip and list are filled from database entries of type "0". Taps never open a page
 * directly: they store a selected article or an action code and call scheduleShow. The page is
 * opened later, when onPageShown posts handlePendingAction. handlePendingAction gives a selected
 * article priority over any action code and then resets both, so one tap leads to at most one
 * page.
 */
package com.fenlanex.black.rdebp.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.fenlanex.black.rdebp.activity.ArticleDetailActivity;
import com.fenlanex.black.rdebp.activity.SearchWayActivity;
import com.fenlanex.black.rdebp.ad.AdFragment;
import com.fenlanex.black.rdebp.adapter.ArticleAdapter;
import com.fenlanex.black.rdebp.adapter.ArticleHorAdapter;
import com.fenlanex.black.rdebp.common.DatabaseHelper;
import com.fenlanex.black.rdebp.entity.DataModel;

import java.util.ArrayList;
import java.util.List;

import fenlanex.com.rdebp.R;

public class ArticleFragment extends AdFragment {
    private DataModel selectedItem;
    // -1: none, 2: more, 10: search
    private int pendingAction = -1;
    /**
     * Captured when a search is requested; handlePendingAction reads it later for action 10.
     */
    private String keyword;
    /**
     * Replaced wholesale by loadArticles; the empty list only covers the time before that runs.
     */
    private List<DataModel> articles = new ArrayList<>();
    private ArticleAdapter articleAdapter;
    private ArticleHorAdapter horAdapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;
    @BindView(R.id.qtv_more)
    QMUIAlphaTextView qtvMore;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initViews() {
        loadAd(flFeed);

        qibSearch.setOnClickListener(this::onSearchClick);
        // The Enter key repeats the search button's steps. Only ACTION_DOWN is handled, so one key
        // press starts one search rather than two. Returning false lets the EditText still process
        // the key itself.
        search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    keyword = search.getText().toString();

                    // Empty input only shows a toast and leaves pendingAction unchanged.
                    if (TextUtils.isEmpty(keyword)) {
                        showToast("未输入关键词");
                    } else {
                        pendingAction = 10;
                        scheduleShow();
                    }

                    QMUIKeyboardHelper.hideKeyboard(search);
                }
                return false;
            }
        });

        // rv1 and rv show the same loaded list, which applyArticles splits between them.
        rv1.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        horAdapter = new ArticleHorAdapter();
        rv1.setAdapter(horAdapter);
        horAdapter.setOnItemClickListener(this::onHorItemClick);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        articleAdapter = new ArticleAdapter();
        rv.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(this::onArticleClick);

        qtvMore.setOnClickListener(this::onMoreClick);

        loadData();
    }

    @Override
    protected void onPageShown() {
        // Posting defers handlePendingAction to flFeed's message queue, so it runs after the
        // current callback returns.
        flFeed.post(this::handlePendingAction);
    }

    private void onHorItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A selected article wins over any stored action code when handlePendingAction runs.
        selectedItem = horAdapter.getItem(position);
        scheduleShow();
    }

    private void onArticleClick(BaseQuickAdapter adapter, View view, int position) {
        selectedItem = articleAdapter.getItem(position);
        scheduleShow();
    }

    private void onSearchClick(View view) {
        keyword = search.getText().toString();

        if (TextUtils.isEmpty(keyword)) {
            showToast("未输入关键词");
        } else {
            pendingAction = 10;
            scheduleShow();
        }

        QMUIKeyboardHelper.hideKeyboard(search);
    }

    private void onMoreClick(View view) {
        pendingAction = 2;
        scheduleShow();
    }

    private void loadData() {
        // The posted loadArticles runs on the main thread after initViews returns, so the database
        // query runs there too.
        flFeed.post(this::loadArticles);
    }

    private void loadArticles() {
        articles = DatabaseHelper.queryNewsByType("0");

        // The post already put this on the main thread, so runOnUiThread calls applyArticles at
        // once.
        activity.runOnUiThread(this::applyArticles);
    }

    private void applyArticles() {
        // The first ten entries go to the strip and the rest to the list. For example, 25 entries
        // give indices 0–9 and 10–24. This expects at least ten entries; subList(0, 10) throws
        // IndexOutOfBoundsException otherwise. Both views are backed by the same articles list.
        horAdapter.setList(articles.subList(0, 10));
        articleAdapter.setList(articles.subList(10, articles.size()));
    }

    private void handlePendingAction() {
        if (null != selectedItem) {
            ArticleDetailActivity.start(context, selectedItem);
        } else if (-1 != pendingAction) {
            // Codes other than 2 and 10 match no case and open nothing.
            switch (pendingAction) {
                case 2:
                    SearchWayActivity.start(context, "更多");
                    break;
                case 10:
                    SearchWayActivity.start(context, keyword);
                    break;
            }
        }

        // Both values are cleared on every call, even when nothing opened, so a later showing
        // without a new tap repeats nothing.
        selectedItem = null;
        pendingAction = -1;
    }
}
