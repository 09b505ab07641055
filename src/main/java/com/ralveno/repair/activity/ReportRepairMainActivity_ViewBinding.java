/*
 * Binds ReportRepairMainActivity's tab layout and ViewPager fields to their views by id, and
 * unbind nulls them again. The one-argument constructor searches the window's decor view. Each
 * lookup is required, so a missing view fails at bind time; calling unbind twice throws.
 */
package com.ralveno.repair.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralveno.R;

public class ReportRepairMainActivity_ViewBinding implements Unbinder {
  private ReportRepairMainActivity target;

  @UiThread
  public ReportRepairMainActivity_ViewBinding(ReportRepairMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportRepairMainActivity_ViewBinding(ReportRepairMainActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRepairMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
