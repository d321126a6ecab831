/*
 * Connects SearchFragment to its layout by filling its four view fields from the source view.
 * Clicks on the camera and promo buttons are sent to onViewClicked, and unbind reverses all of
 * this once.
 */
package com.gartazo.answer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartazo.answer.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Holds the iv_camera view so unbind can remove its click listener.
   */
  private View view2131230848;

  /**
   * Holds the iv_tuia view for the same reason.
   */
  private View view2131230858;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the field name in its message if the layout lacks the id.
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mAdLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    view2131230848 = view;
    // The debouncing listener ignores a second tap arriving before the first is handled, so a
    // double tap starts only one capture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tuia, "field 'ivTuia' and method 'onViewClicked'");
    target.ivTuia = Utils.castView(view, R.id.iv_tuia, "field 'ivTuia'", ImageView.class);
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdLayout = null;
    target.ivCamera = null;
    target.ivTuia = null;
    target.mRecycleView = null;

    // Removing the listeners stops the views from keeping the fragment reachable.
    view2131230848.setOnClickListener(null);
    view2131230848 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
  }
}
