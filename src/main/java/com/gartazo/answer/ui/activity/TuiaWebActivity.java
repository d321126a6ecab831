/*
 * Uses the app name as the title and loads whatever URL the starting intent carries under url,
 * whether it is an asset or a remote page.
 */
package com.gartazo.answer.ui.activity;

import com.gartazo.answer.R;

/**
 * Loads the page given in the "url" extra.
 */
public class TuiaWebActivity extends BaseWebActivity {

    @Override
    protected String getPageTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected String getPageUrl() {
        return getIntent().getStringExtra("url");
    }
}
