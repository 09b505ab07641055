/*
 * Connects CurrentHouseFragment's annotated view fields and its add-family click handler to views
 * found in the inflated layout, and undoes that in unbind. The constructor throws if any required
 * view is missing or has the wrong type. unbind may run only once, because it clears target first
 * and a second call finds it null and throws.
 */
package com.ralveno.house.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class CurrentHouseFragment_ViewBinding implements Unbinder {
  private CurrentHouseFragment target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View tvAddFamilyView;

  public CurrentHouseFragment_ViewBinding(final CurrentHouseFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_userNickName, "field 'tvUserNickName'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_userType, "field 'tvUserType'", TextView.class);
    target.tvHouseCode = Utils.findRequiredViewAsType(source, R.id.tv_house_code, "field 'tvHouseCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_family, "method 'clickFace'");
    tvAddFamilyView = view;
    // DebouncingOnClickListener filters quick repeated taps, so a double tap calls clickFace once
    // rather than opening the add-family screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFace();
      }
    });
  }

  @Override
  public void unbind() {
    CurrentHouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view field so the fragment holds no views after unbind.
    target.recyclerView = null;
    target.tvPhone = null;
    target.tvName = null;
    target.tvProjectName = null;
    target.tvUserNickName = null;
    target.tvUserType = null;
    target.tvHouseCode = null;

    // Removing the listener drops its reference to the fragment held through the anonymous class.
    tvAddFamilyView.setOnClickListener(null);
    tvAddFamilyView = null;
  }
}
