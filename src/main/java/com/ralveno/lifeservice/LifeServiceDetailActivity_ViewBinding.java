/*
 * Binds LifeServiceDetailActivity's eight view fields to ids under a source view, and sets them
 * back to null in unbind. No click handlers are attached, so the target is the only reference this
 * binding keeps.
 */
package com.ralveno.lifeservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralveno.R;

public class LifeServiceDetailActivity_ViewBinding implements Unbinder {
  private LifeServiceDetailActivity target;

  @UiThread
  public LifeServiceDetailActivity_ViewBinding(LifeServiceDetailActivity target) {
    // Searches the activity's window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeServiceDetailActivity_ViewBinding(LifeServiceDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the stated class. The quoted
    // text names the field in that error.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.rlDuration = Utils.findRequiredViewAsType(source, R.id.rl_duration, "field 'rlDuration'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeServiceDetailActivity target = this.target;
    // A second call throws, so the binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call reaches the check above.
    this.target = null;

    target.ivType = null;
    target.tvPrice = null;
    target.tvHouse = null;
    target.tvName = null;
    target.tvDuration = null;
    target.tvTime = null;
    target.tvOrder = null;
    target.rlDuration = null;
  }
}
