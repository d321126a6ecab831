/*
 * News screen. It builds one fragment per category, places them in a ViewPagerAdapter on the
 * vp_news pager, and links the tl_news TabLayout to the pager. It then labels the tabs from NAMES.
 * Index i of NAMES names the page of the i-th fragment, so the two lists must keep the same order
 * and length.
 */
package com.gartazo.answer.ui.fragment.news.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.gartazo.answer.R;
import com.gartazo.answer.ui.adapter.ViewPagerAdapter;
import com.gartazo.answer.ui.base.BaseActivity;
import com.gartazo.answer.ui.fragment.news.fragment.CaijingFragment;
import com.gartazo.answer.ui.fragment.news.fragment.GuojiFragment;
import com.gartazo.answer.ui.fragment.news.fragment.GuoneiFragment;
import com.gartazo.answer.ui.fragment.news.fragment.JunshiFragment;
import com.gartazo.answer.ui.fragment.news.fragment.KejiFragment;
import com.gartazo.answer.ui.fragment.news.fragment.ShehuiFragment;
import com.gartazo.answer.ui.fragment.news.fragment.ShishangFragment;
import com.gartazo.answer.ui.fragment.news.fragment.TiyuFragment;
import com.gartazo.answer.ui.fragment.news.fragment.ToutiaoFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The nine news categories as pages, with their names as tabs.
 */
public class NewsActivity extends BaseActivity {
    /**
     * There are nine names, matching the nine fragments below. Adding a category means adding to
     * both lists at the same index.
     */
    private static final String[] NAMES = {"头条", "社会", "国内", "国际", "体育", "军事", "科技", "财经", "时尚"};

    @Override
    protected int getContentId() {
        return R.layout.activity_news;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Arrays.asList gives a fixed-size list, and the adapter keeps it as is.
        List<Fragment> fragments = Arrays.asList(new ToutiaoFragment(), new ShehuiFragment(),
                new GuoneiFragment(), new GuojiFragment(), new TiyuFragment(), new JunshiFragment(),
                new KejiFragment(), new CaijingFragment(), new ShishangFragment());
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragmentList(fragments);
        ViewPager pager = findViewById(R.id.vp_news);
        pager.setAdapter(adapter);
        TabLayout tabs = findViewById(R.id.tl_news);
        // This builds one tab per page from the adapter. The adapter supplies no page titles, so
        // the tabs are labelled by the loop that follows.
        tabs.setupWithViewPager(pager);
        for (int i = 0; i < NAMES.length; i++) {
            // getTabAt returns null for an index at or past the tab count. A NAMES entry without a
            // matching fragment would therefore throw here.
            tabs.getTabAt(i).setText(NAMES[i]);
        }
    }
}
