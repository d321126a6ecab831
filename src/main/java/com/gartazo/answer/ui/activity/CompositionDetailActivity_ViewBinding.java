/*
 * Connects CompositionDetailActivity's twelve view fields to its layout. Clicks on the back icon
 * and on the collect area both go to onViewClicked, which tells them apart by view id. The two
 * clickable views are also kept in their own fields, so unbind can detach their listeners after it
 * clears the activity's references.
 */
package com.gartazo.answer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartazo.answer.R;

public class CompositionDetailActivity_ViewBinding implements Unbinder {
  private CompositionDetailActivity target;

  /**
   * Held apart from the target's fields, which unbind nulls first, so the click listeners of these
   * views can still be removed.
   */
  private View toolBackView;
  private View llCollectionView;

  /**
   * Without an explicit root, views are searched from the activity window's decor view, so the
   * content view has to be set already.
   */
  @UiThread
  public CompositionDetailActivity_ViewBinding(CompositionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompositionDetailActivity_ViewBinding(final CompositionDetailActivity target, View source) {
    this.target = target;

    View view;
    // The view is found first and cast afterwards, because the raw View is needed both for the
    // field and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onViewClicked'");
    target.toolBack = Utils.castView(view, R.id.tool_back, "field 'toolBack'", ImageView.class);
    toolBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, so
    // a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'toolTitle'", TextView.class);
    target.toolLayout = Utils.findRequiredViewAsType(source, R.id.tool_layout, "field 'toolLayout'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWriter = Utils.findRequiredViewAsType(source, R.id.tv_writer, "field 'tvWriter'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Throws if it is called a second time. Otherwise it nulls every view field and then detaches
   * both click listeners, so those views no longer hold the activity through them.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompositionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBack = null;
    target.toolTitle = null;
    target.toolLayout = null;
    target.tvName = null;
    target.tvWriter = null;
    target.tvContent = null;
    target.bannerLayout = null;
    target.tvDate = null;
    target.tvHint = null;
    target.ivCollection = null;
    target.tvCollection = null;
    target.llCollection = null;

    toolBackView.setOnClickListener(null);
    toolBackView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
  }
}
