/*
 * Robolectric tests of the home and article pages, title search and the article detail. They check
 * against what DatabaseHelper returns from the shipped articles, not against fixed titles. Each
 * test starts from a fresh MainActivity. The helpers fetch a pager page's view, read the next
 * started Intent after idling the main looper, compare lists by title, and tap list rows by
 * calling the adapter's click listener directly.
 */
package com.fenlanex.black.rdebp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlanex.black.rdebp.activity.ArticleDetailActivity;
import com.fenlanex.black.rdebp.activity.CloneActivity;
import com.fenlanex.black.rdebp.activity.SearchWayActivity;
import com.fenlanex.black.rdebp.activity.ToolActivity;
import com.fenlanex.black.rdebp.adapter.FragmentAdapter;
import com.fenlanex.black.rdebp.common.DatabaseHelper;
import com.fenlanex.black.rdebp.entity.DataModel;
import com.fenlanex.black.rdebp.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import fenlanex.com.rdebp.R;

/** The home and article pages, search and the article detail, on the shipped articles. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    private MainActivity main;
    private List<DataModel> type1;

    @Before
    public void openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the work the pages posted during setup run, so their lists are filled before
        // any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        // The type 1 articles in id order; the expected contents of the home strip and the more
        // list are sliced from this list.
        type1 = DatabaseHelper.queryNewsByType("1");
    }

    private View page(int index) {
        // Returns the page fragment's view, so findViewById searches only within that page.
        return ((FragmentAdapter) ((ViewPager) main.findViewById(R.id.pager)).getAdapter()).getItem(index).getView();
    }

    private Intent started() {
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity returns and removes a started intent, or returns null when none
        // is waiting, so each call sees a new start.
        return shadowOf(main).getNextStartedActivity();
    }

    private static List<String> titles(List<?> models) {
        List<String> titles = new ArrayList<>();
        for (Object model : models) titles.add(((DataModel) model).title);
        return titles;
    }

    private static void tapRow(RecyclerView rv, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // Calls the click listener directly with the position, with no touch event or bound row
        // view.
        adapter.getOnItemClickListener().onItemClick(adapter, rv, position);
    }

    @Test
    public void homeStripTopImageSearchPopupAndMore() {
        View home = page(0);
        RecyclerView strip = home.findViewById(R.id.rv);
        // The strip holds type 1 articles at indexes 1 to 14: subList's end is exclusive, and
        // index 0 belongs to the top image.
        assertEquals(titles(type1.subList(1, 15)), titles(((BaseQuickAdapter<?, ?>) strip.getAdapter()).getData()));

        tapRow(strip, 2);
        Intent detail = started();
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Strip row 2 is article index 2 + 1 = 3, because the strip starts at index 1.
        assertEquals(type1.get(3).title, ((DataModel) detail.getSerializableExtra("model")).title);
        home.findViewById(R.id.img).performClick();
        assertEquals(type1.get(0).title, ((DataModel) started().getSerializableExtra("model")).title);

        home.findViewById(R.id.qib_search).performClick();
        assertEquals("未输入关键词", ShadowToast.getTextOfLatestToast());
        // An empty keyword shows a toast and starts nothing.
        assertNull(started());
        ((EditText) home.findViewById(R.id.search)).setText("壁纸");
        home.findViewById(R.id.qib_search).performClick();
        Intent search = started();
        assertEquals(SearchWayActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("壁纸", search.getStringExtra("title"));

        home.findViewById(R.id.qib_tool).performClick();
        ListView menu = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // Item 0 of the popup list opens CloneActivity and item 1 opens ToolActivity; the list
        // found in the first popup is reused for the second click.
        menu.performItemClick(null, 0, 0);
        assertEquals(CloneActivity.class.getName(), started().getComponent().getClassName());
        home.findViewById(R.id.qib_tool).performClick();
        menu.performItemClick(null, 1, 1);
        assertEquals(ToolActivity.class.getName(), started().getComponent().getClassName());

        home.findViewById(R.id.qtv_more).performClick();
        // The more link passes the same title that the search test uses to get the more list.
        assertEquals("更多", started().getStringExtra("title"));
    }

    private static ListView findList(View view) {
        // Depth-first search of the popup content for the first ListView; returns null when there
        // is none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void articlePageSplitsTypeZeroAndOpensMore() {
        View articles = page(1);
        List<DataModel> type0 = DatabaseHelper.queryNewsByType("0");
        // There are 25 type 0 articles: the first 10 fill the strip, and the other 15, indexes 10
        // to 24, fill the list below it.
        assertEquals(25, type0.size());
        RecyclerView strip = articles.findViewById(R.id.rv1);
        RecyclerView list = articles.findViewById(R.id.rv);
        assertEquals(titles(type0.subList(0, 10)), titles(((BaseQuickAdapter<?, ?>) strip.getAdapter()).getData()));
        assertEquals(titles(type0.subList(10, 25)), titles(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()));
        tapRow(list, 0);
        // List row 0 is type 0 index 10, the first article after the strip.
        assertEquals(type0.get(10).title, ((DataModel) started().getSerializableExtra("model")).title);
        articles.findViewById(R.id.qtv_more).performClick();
        assertEquals("更多", started().getStringExtra("title"));
    }

    private static SearchWayActivity search(String keyword) {
        // The keyword goes in through the title extra, the same way the home search button passes
        // it; the idle lets the results load.
        SearchWayActivity activity = Robolectric.buildActivity(SearchWayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchWayActivity.class).putExtra("title", keyword)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void searchListsMatchingTitlesTheEmptyViewOrMore() {
        SearchWayActivity found = search("壁纸");
        List<?> rows = ((BaseQuickAdapter<?, ?>) ((RecyclerView) found.findViewById(R.id.rv)).getAdapter()).getData();
        assertFalse(rows.isEmpty());
        for (String title : titles(rows)) assertTrue(title, title.contains("壁纸"));
        // The rows have the same titles, in the same order, as the database's LIKE query.
        assertEquals(titles(DatabaseHelper.queryNewsByTitle("壁纸")), titles(rows));

        RecyclerView none = search("没有这篇").findViewById(R.id.rv);
        assertTrue(((BaseQuickAdapter<?, ?>) none.getAdapter()).getData().isEmpty());
        TextView empty = (TextView) ((BaseQuickAdapter<?, ?>) none.getAdapter()).getEmptyLayout().getChildAt(0);
        assertEquals("暂无数据", empty.getText().toString());
        // With no match, the adapter stays empty and the first child of its empty layout shows the
        // no-data text.
        assertTrue(empty.isShown());

        // The more title is handled apart from search: it lists type 1 articles 15 to 29 and shows
        // the title in the top bar.
        SearchWayActivity more = search("更多");
        assertEquals(titles(type1.subList(15, 30)),
                titles(((BaseQuickAdapter<?, ?>) ((RecyclerView) more.findViewById(R.id.rv)).getAdapter()).getData()));
        assertEquals("更多", ((QMUITopBarLayout) more.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
    }

    @Test
    public void detailShowsTitleAndCleanedContent() {
        DataModel model = type1.get(0);
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("model", model)).setup().get();
        assertEquals(model.title, ((QMUITopBarLayout) detail.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
        ProgressWebView webView = detail.findViewById(R.id.webView);
        // Run.until polls until the WebView has received HTML through loadDataWithBaseURL.
        Run.until(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("width=\"100%\""));
        assertTrue(html, html.contains("<a>"));
        // The loaded HTML must contain width="100%" and bare <a> tags, and no href or style=
        // anywhere.
        assertFalse(html, html.contains("href") || html.contains("style="));
    }
}
