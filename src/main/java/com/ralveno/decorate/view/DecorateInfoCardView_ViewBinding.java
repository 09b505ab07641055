/*
 * Assigns DecorateInfoCardView's six view fields from the given source and clears them on unbind.
 * Every lookup is required, so a missing id or a view of the wrong type throws while binding, with
 * a message naming the field. No listeners are attached, so unbind only nulls the fields, and a
 * second unbind throws.
 */
package com.ralveno.decorate.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralveno.R;

public class DecorateInfoCardView_ViewBinding implements Unbinder {
  private DecorateInfoCardView target;

  public DecorateInfoCardView_ViewBinding(DecorateInfoCardView target) {
    // Searches the target's own children; DecorateInfoCardView instead binds against its inflated
    // child view.
    this(target, target);
  }

  public DecorateInfoCardView_ViewBinding(DecorateInfoCardView target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStepName = Utils.findRequiredViewAsType(source, R.id.tv_step_name, "field 'tvStepName'", TextView.class);
    target.ivStep = Utils.findRequiredViewAsType(source, R.id.iv_step, "field 'ivStep'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
  }

  @Override
  public void unbind() {
    DecorateInfoCardView target = this.target;
    // Guards against a second unbind; target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvStepName = null;
    target.ivStep = null;
    target.ivArrow = null;
    target.tvNext = null;
    target.ivFinish = null;
  }
}
