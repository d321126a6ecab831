/*
 * Looks up SearchResultActivity's eleven views in the decor view or a given root, assigns them to
 * the activity's fields and hooks tool_back and iv to the activity's onViewClicked. unbind()
 * reverses this by nulling every field and detaching both click listeners, and it may run only
 * once.
 */
package com.gartazo.answer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartazo.answer.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Binds SearchResultActivity's views and sends clicks on tool_back and iv to onViewClicked(View).
 */
public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * The two clickable views are kept here rather than read back from the activity, because unbind
   * nulls the activity's fields before it clears their listeners.
   */
  private View toolBackView;
  private View ivView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is missing, so a
    // layout change surfaces as soon as binding runs.
    view = Utils.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView.
    target.toolBack = Utils.castView(view, R.id.tool_back, "field 'toolBack'", ImageView.class);
    toolBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. Both views call the same method, which gets the clicked view and can tell the two
    // apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'toolTitle'", TextView.class);
    target.toolLayout = Utils.findRequiredViewAsType(source, R.id.tool_layout, "field 'toolLayout'", RelativeLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.scanLine = Utils.findRequiredViewAsType(source, R.id.scan_line, "field 'scanLine'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rlScan = Utils.findRequiredViewAsType(source, R.id.rl_scan, "field 'rlScan'", RelativeLayout.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    ivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", BridgeWebView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any second unbind throws at the check above.
    this.target = null;

    target.toolBack = null;
    target.toolTitle = null;
    target.toolLayout = null;
    target.ivPhoto = null;
    target.scanLine = null;
    target.tvHint = null;
    target.rlScan = null;
    target.skip = null;
    target.iv = null;
    target.webView = null;
    target.rl = null;

    // Removing the listeners drops their references to the activity, so views that outlive it do
    // not keep it alive.
    toolBackView.setOnClickListener(null);
    toolBackView = null;
    ivView.setOnClickListener(null);
    ivView = null;
  }
}
