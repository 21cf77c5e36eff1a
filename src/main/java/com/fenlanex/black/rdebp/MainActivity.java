/*
 * Builds the home screen: six fragments go into a ViewPager through FragmentAdapter, and the
 * TabLayout is tied to the pager so tabs and pages move together.
 */
package com.fenlanex.black.rdebp;

import androidx.viewpager.widget.ViewPager;

import com.fenlanex.black.rdebp.adapter.FragmentAdapter;
import com.fenlanex.black.rdebp.base.BaseActivity;
import com.fenlanex.black.rdebp.base.BaseFragment;
import com.fenlanex.black.rdebp.fragment.ArticleFragment;
import com.fenlanex.black.rdebp.fragment.CloneFragment;
import com.fenlanex.black.rdebp.fragment.NewsFragment;
import com.fenlanex.black.rdebp.fragment.SetFragment;
import com.fenlanex.black.rdebp.fragment.ToolFragment;
import com.fenlanex.black.rdebp.fragment.TypeFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

import fenlanex.com.rdebp.R;

/**
 * The six pages in a pager, with a tab bar below.
 */
public class MainActivity extends BaseActivity {
    /**
     * Tab titles by page index; they must keep the same order and count as the fragment list in
     * initViews.
     */
    private static final String[] TITLES = {"首页", "文章", "壁纸", "工具", "互传", "设置"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        ArrayList<BaseFragment> fragments = new ArrayList<>(Arrays.asList(new NewsFragment(), new ArticleFragment(),
                new TypeFragment(), new ToolFragment(), new CloneFragment(), new SetFragment()));
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        TabLayout tabs = findViewById(R.id.tabs);
        // setupWithViewPager makes one tab per adapter page, so the titles can only be set after
        // it; getTabAt returns null for an index past the last page, so TITLES must not be longer
        // than the fragment list.
        tabs.setupWithViewPager(pager);
        for (int i = 0; i < TITLES.length; i++) {
            tabs.getTabAt(i).setText(TITLES[i]);
        }
    }
}
