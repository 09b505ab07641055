/*
 * Connects ChooseBuildingActivity's three annotated view fields to the layout found under the
 * given view, by default the window's decor view; unbind nulls them again.
 */
package com.ralveno.certification.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralveno.R;

public class ChooseBuildingActivity_ViewBinding implements Unbinder {
  private ChooseBuildingActivity target;

  @UiThread
  public ChooseBuildingActivity_ViewBinding(ChooseBuildingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores the target so unbind can clear the same fields.
   */
  @UiThread
  public ChooseBuildingActivity_ViewBinding(ChooseBuildingActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws at once, naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBuildingActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.tvAddress = null;
  }
}
