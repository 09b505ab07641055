/*
 * Wires MyHouseActivity's tab strip, pager and action text to views in the layout and routes
 * clicks on the action text to addHouse; unbind undoes both.
 */
package com.ralveno.house.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralveno.R;

public class MyHouseActivity_ViewBinding implements Unbinder {
  private MyHouseActivity target;

  private View viewTvNext;

  public MyHouseActivity_ViewBinding(MyHouseActivity target) {
    // Uses the window's decor view as the root from which all three views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public MyHouseActivity_ViewBinding(final MyHouseActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    // The view is kept in viewTvNext so that unbind can later detach the click listener installed
    // below.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'addHouse'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addHouse();
      }
    });
  }

  @Override
  public void unbind() {
    MyHouseActivity target = this.target;
    // Clearing target before anything else makes a second unbind call fail here instead of writing
    // to the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvNext = null;

    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
