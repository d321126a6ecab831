/*
 * A web page screen titled with the word for news. Its URL is the "url" extra of the starting
 * intent, which is null when that extra is absent.
 */
package com.gartazo.answer.ui.fragment.news.activity;

import com.gartazo.answer.ui.activity.BaseWebActivity;

/**
 * Shows the news article at the "url" extra.
 */
public class WebNewsActivity extends BaseWebActivity {

    @Override
    protected String getPageTitle() {
        return "新闻";
    }

    @Override
    protected String getPageUrl() {
        return getIntent().getStringExtra("url");
    }
}
