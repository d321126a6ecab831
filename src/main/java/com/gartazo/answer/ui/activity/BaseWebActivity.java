/*
 * Template for screens that show one web page. The layout is activity_web, and initWidget styles
 * the toolbar white on color_tab, wires the back arrow to finish() and loads getPageUrl() into the
 * WebView.
 */
package com.gartazo.answer.ui.activity;

import android.graphics.Color;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartazo.answer.R;
import com.gartazo.answer.ui.base.BaseActivity;

/**
 * A toolbar over one WebView. Subclasses give the title and the page; the back arrow closes the
 * screen.
 */
public abstract class BaseWebActivity extends BaseActivity {

    @Override
    protected int getContentId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        findViewById(R.id.tool_layout).setBackgroundResource(R.color.color_tab);
        ImageView back = findViewById(R.id.tool_back);
        back.setImageResource(R.drawable.icon_back_white);
        back.setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.tool_title);
        title.setText(getPageTitle());
        title.setTextColor(Color.WHITE);
        WebView webView = findViewById(R.id.web_view);
        // Links open in this view, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        // The value from getPageUrl() is loaded as it is, whether it is an asset file URL or a
        // remote page.
        webView.loadUrl(getPageUrl());
    }

    /**
     * Both are called once, from initWidget, so they may read the launching intent, but a value
     * that changes later is not picked up.
     */
    protected abstract String getPageTitle();

    protected abstract String getPageUrl();
}
