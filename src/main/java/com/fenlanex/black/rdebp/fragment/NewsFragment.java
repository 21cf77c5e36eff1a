/*
 * Runs the news home page: a top image, a horizontal strip, a search box, a tool button that opens
 * a two-item popup, and a "more" link. The image and strip are fed from database entries of type
 * "1". Every tap stores either a selected article or an action code and calls scheduleShow. The
 * matching activity starts only when onPageShown posts handlePendingAction. handlePendingAction
 * prefers the article, then dispatches on the code and clears both. The popup is built on first
 * use and reused, and its list positions map straight onto action codes 0 and 1.
 */
package com.fenlanex.black.rdebp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.fenlanex.black.rdebp.activity.ArticleDetailActivity;
import com.fenlanex.black.rdebp.activity.CloneActivity;
import com.fenlanex.black.rdebp.activity.SearchWayActivity;
import com.fenlanex.black.rdebp.activity.ToolActivity;
import com.fenlanex.black.rdebp.ad.AdFragment;
import com.fenlanex.black.rdebp.adapter.ArticleHorAdapter;
import com.fenlanex.black.rdebp.adapter.ChangeAdapter;
import com.fenlanex.black.rdebp.common.DatabaseHelper;
import com.fenlanex.black.rdebp.entity.DataModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fenlanex.com.rdebp.R;

public class NewsFragment extends AdFragment {
    private DataModel selectedItem;
    // -1: none, 0: clone, 1: tool, 3: more, 10: search
    private int pendingAction = -1;
    /**
     * Captured at search time and passed to SearchWayActivity when action 10 is handled.
     */
    private String keyword;
    /**
     * Index 0 backs the top image and indices 1 to 14 back the strip; the whole list is replaced
     * by loadArticles.
     */
    private List<DataModel> articles = new ArrayList<>();
    private ArticleHorAdapter horAdapter;
    /**
     * Null until the tool button is first tapped; initPopup then builds it once.
     */
    private QMUIPopup popup;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;
    @BindView(R.id.qib_tool)
    QMUIAlphaImageButton qibTool;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initViews() {
        loadAd(flFeed);

        qibSearch.setOnClickListener(this::onSearchClick);
        // Enter on key down triggers the same search as the search button. Returning false leaves
        // the key to the EditText's own handling.
        search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    keyword = search.getText().toString();

                    // An empty keyword shows a toast and stores no action.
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

        horAdapter = new ArticleHorAdapter();
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(horAdapter);
        horAdapter.setOnItemClickListener(this::onHorItemClick);

        img.setOnClickListener(this::onTopItemClick);

        loadData();
    }

    @Override
    protected void onPageShown() {
        flFeed.post(this::handlePendingAction);
    }

    @OnClick({R.id.qib_tool, R.id.qtv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qib_tool:
                // Built on the first tap and reused on later taps.
                if (null == popup) {
                    initPopup();
                }

                popup.show(qibTool);

                break;
            case R.id.qtv_more:
                // Opens the "更多" list once the page is shown, like ArticleFragment's "more".
                pendingAction = 3;
                scheduleShow();
                break;
        }
    }

    private void onHorItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedItem = horAdapter.getItem(position);
        scheduleShow();
    }

    private void onTopItemClick(View view) {
        // Relies on loadArticles having run; on the initial empty list, get(0) throws
        // IndexOutOfBoundsException.
        selectedItem = articles.get(0);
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

    private void loadData() {
        // Posted to flFeed, so the query and applyArticles run later on the main thread, after
        // initViews has finished.
        flFeed.post(this::loadArticles);
    }

    private void loadArticles() {
        articles = DatabaseHelper.queryNewsByType("1");

        // Already on the main thread here, so runOnUiThread calls applyArticles at once.
        activity.runOnUiThread(this::applyArticles);
    }

    private void applyArticles() {
        // Skips index 0, which the top image shows, and takes the next fourteen (indices 1–14).
        // This needs at least 15 entries or subList throws.
        horAdapter.setList(articles.subList(1, 15));
    }

    private void initPopup() {
        // Order matters: position 0 becomes action 0 (CloneActivity) and position 1 becomes action
        // 1 (ToolActivity) in handlePendingAction.
        String[] labels = {"文件互传", "文件压缩"};
        ChangeAdapter adapter = new ChangeAdapter(context, Arrays.asList(labels));

        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // the list position doubles as the action code (0: clone, 1: tool)
                pendingAction = position;
                scheduleShow();
                if (null != popup) {
                    popup.dismiss();
                }
            }
        };

        // The list is 120 dp wide with a 100 dp height limit. It has an arrow toward the anchor, 8
        // dp rounded corners and a 15 dp vertical shift whether shown above or below. It is kept
        // 16 dp from screen edges.
        popup = QMUIPopups.listPopup(context, QMUIDisplayHelper.dpToPx(120), QMUIDisplayHelper.dpToPx(100), adapter, onItemClickListener)
                .bgColor(Color.WHITE)
                .radius(QMUIDisplayHelper.dpToPx(8))
                .arrow(true)
                .offsetYIfBottom(QMUIDisplayHelper.dpToPx(15))
                .offsetYIfTop(QMUIDisplayHelper.dpToPx(15))
                .edgeProtection(QMUIDisplayHelper.dpToPx(16));
    }

    private void handlePendingAction() {
        Intent intent;
        // An article tap wins over any stored code.
        if (null != selectedItem) {
            ArticleDetailActivity.start(context, selectedItem);
        } else if (-1 != pendingAction) {
            // Codes 0 and 1 start activities directly. Codes 3 and 10 open SearchWayActivity with
            // "更多" or the keyword. Any other code opens nothing.
            switch (pendingAction) {
                case 0:
                    intent = new Intent(context, CloneActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                    intent = new Intent(context, ToolActivity.class);
                    startActivity(intent);
                    break;
                case 3:
                    SearchWayActivity.start(context, "更多");
                    break;
                case 10:
                    SearchWayActivity.start(context, keyword);
                    break;
            }
        }

        // Reset on every call, so a repeat showing without a new tap opens nothing.
        selectedItem = null;
        pendingAction = -1;
    }
}
