/*
 * Base for activities. onCreate sets the layout from getContentId, binds the views, and then calls
 * the three optional hooks in a fixed order. Subclasses override only the hooks they need.
 */
package com.gartazo.answer.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the layout from getContentId, binds the views, then runs initData, initWidget and
 * processLogic in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        // Binding runs after setContentView so the views exist. It runs before the hooks so that
        // any hook can use the bound fields.
        ButterKnife.bind(this);
        initData(savedInstanceState);
        initWidget();
        processLogic();
    }

    protected abstract int getContentId();

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initWidget() {
    }

    protected void processLogic() {
    }
}
