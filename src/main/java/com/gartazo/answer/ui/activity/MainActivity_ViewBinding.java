/*
 * Binds MainActivity's pager and tab layout fields to views looked up by id, and clears them again
 * in unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType fails at once if a view is missing or has the wrong type. unbind can run
 * only once: a second call throws IllegalStateException because target is already null.
 */
package com.gartazo.answer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartazo.answer.R;
import com.gartazo.answer.ui.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mTabVp = Utils.findRequiredViewAsType(source, R.id.tab_vp, "field 'mTabVp'", NoScrollViewPager.class);
    target.mTabTlIndicator = Utils.findRequiredViewAsType(source, R.id.tab_tl_indicator, "field 'mTabTlIndicator'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabVp = null;
    target.mTabTlIndicator = null;
  }
}
