/*
 * Fixed title and a help page loaded from the app's assets; nothing is read from the intent.
 */
package com.gartazo.answer.ui.activity;

/**
 * 问题反馈: the help and feedback page shipped as an asset.
 */
public class IssueHelpActivity extends BaseWebActivity {

    @Override
    protected String getPageTitle() {
        return "问题反馈";
    }

    @Override
    protected String getPageUrl() {
        return "file:///android_asset/help.html";
    }
}
