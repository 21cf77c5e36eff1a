/*
 * Shows a list of articles chosen by a keyword that start() passes in the "title" extra. initView
 * reads the keyword, wires the back button, the list and its empty view, then queues loadData.
 * loadData sets the title, queries DatabaseHelper and hands the result to the adapter on the UI
 * thread. Tapping a row opens that article's detail screen.
 */
package com.fenlanex.black.rdebp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fenlanex.black.rdebp.common.DatabaseHelper;
import com.fenlanex.black.rdebp.ad.AdActivity;
import com.fenlanex.black.rdebp.adapter.ArticleAdapter;
import com.fenlanex.black.rdebp.entity.DataModel;

import java.util.ArrayList;
import java.util.List;

import fenlanex.com.rdebp.R;

public class SearchWayActivity extends AdActivity {
    private String keyword;

    /**
     * Replaced as a whole by loadData; the adapter receives it in refreshAdapter.
     */
    private List<DataModel> dataList = new ArrayList<>();
    private ArticleAdapter adapter;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, SearchWayActivity.class);
        intent.putExtra("title", keyword);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        keyword = getIntent().getStringExtra("title");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        adapter = new ArticleAdapter();
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setEmptyView(R.layout.empty_view);
        scheduleLoad();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // position is the adapter index, so the item passed on is the DataModel shown in that row.
        ArticleDetailActivity.start(mActivity, adapter.getItem(position));
    }

    private void refreshAdapter() {
        adapter.setList(dataList);
    }

    private void loadData() {
        // The literal "更多" keyword shows a fixed slice of type "1" news; any other keyword is used
        // as a title search.
        switch (keyword) {
            case "更多":
                topBar.setTitle("更多");
                // subList(15, 30) keeps indices 15 through 29, which is 15 items, so the query
                // must return at least 30 rows.
                dataList = DatabaseHelper.queryNewsByType("1").subList(15,30);
                break;
            default:
                topBar.setTitle(keyword + "的搜索结果");
                dataList = DatabaseHelper.queryNewsByTitle(keyword);
                break;
        }
        mActivity.runOnUiThread(this::refreshAdapter);
    }

    private void scheduleLoad() {
        // Queued through the RecyclerView, so loadData runs later on the main thread rather than
        // inside initView.
        rv.post(this::loadData);
    }
}
