/*
 * Binds NewHouseManagerActivity's switch text and shadow layout to the layout's views and sends
 * clicks on the switch text to switchHouse; unbind clears the fields and the listener.
 */
package com.ralveno.house.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.ralveno.R;

public class NewHouseManagerActivity_ViewBinding implements Unbinder {
  private NewHouseManagerActivity target;

  private View viewTvSwitchHouse;

  public NewHouseManagerActivity_ViewBinding(NewHouseManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewHouseManagerActivity_ViewBinding(final NewHouseManagerActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click handler, and it is what gets
    // reported if the view is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_switch_house, "field 'tvSwitchHouse' and method 'switchHouse'");
    target.tvSwitchHouse = Utils.castView(view, R.id.tv_switch_house, "field 'tvSwitchHouse'", TextView.class);
    viewTvSwitchHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchHouse();
      }
    });
    target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadow_layout, "field 'shadowLayout'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    NewHouseManagerActivity target = this.target;
    // A second unbind finds target already null and throws rather than touching the cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSwitchHouse = null;
    target.shadowLayout = null;

    // Removing the listener drops the view's reference to the old activity.
    viewTvSwitchHouse.setOnClickListener(null);
    viewTvSwitchHouse = null;
  }
}
