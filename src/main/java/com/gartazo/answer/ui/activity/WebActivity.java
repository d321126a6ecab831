/*
 * Shows one of two bundled asset pages under a title the caller gives.
 */
package com.gartazo.answer.ui.activity;

/**
 * Shows the asset page picked by "flg" (1 隐私声明, 2 用户协议) under the "title" extra.
 */
public class WebActivity extends BaseWebActivity {

    @Override
    protected String getPageTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String getPageUrl() {
        // A missing flg counts as 1; every other value, such as 2 or 3, picks the agreement page.
        return getIntent().getIntExtra("flg", 1) == 1
                ? "file:///android_asset/privacy.html" : "file:///android_asset/agreement.html";
    }
}
