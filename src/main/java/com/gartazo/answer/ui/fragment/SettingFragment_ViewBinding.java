/*
 * Links SettingFragment to its layout. The constructor fills five view fields and attaches a click
 * listener to each of four rows, all forwarding to onViewClicked. The rows are not fragment
 * fields, so the binding keeps them itself in four private view fields. unbind clears the fields
 * and listeners and must be called only once, since a second call throws.
 */
package com.gartazo.answer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartazo.answer.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * Holds the ll_collection row so unbind can detach its listener; the next three fields hold
   * ll_issue, ll_user and ll_yinsi in turn.
   */
  private View view2131230866;

  private View view2131230870;

  private View view2131230875;

  private View view2131230877;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field name in its message if the id is missing or the
    // view has another type.
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.tool_back, "field 'mToolbarBack'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolLayout = Utils.findRequiredViewAsType(source, R.id.tool_layout, "field 'mToolLayout'", RelativeLayout.class);
    target.mTvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'mTvVersionCode'", TextView.class);
    target.mFrameAdLayout = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'mFrameAdLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_yinsi, "method 'onViewClicked'");
    view2131230877 = view;
    // Debouncing ignores a second tap that arrives before the first is handled, so one tap opens
    // one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    view2131230875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_issue, "method 'onViewClicked'");
    view2131230870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolLayout = null;
    target.mTvVersionCode = null;
    target.mFrameAdLayout = null;

    // Detaching the listeners drops each row's reference back to the fragment.
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131230870.setOnClickListener(null);
    view2131230870 = null;
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
  }
}
