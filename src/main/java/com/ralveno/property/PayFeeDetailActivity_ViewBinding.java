/*
 * Binds the eleven views of the fee-detail screen to the activity's fields by id and clears them
 * again on unbind. There are no click handlers here, so, unlike the other bindings, unbind only
 * has to null fields and keeps no extra view references.
 */
package com.ralveno.property;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralveno.R;

public class PayFeeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on this.
   */
  private PayFeeDetailActivity target;

  public PayFeeDetailActivity_ViewBinding(PayFeeDetailActivity target) {
    // Searches the whole window, so it must run after the activity's content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  public PayFeeDetailActivity_ViewBinding(PayFeeDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted field name identifies which lookup failed.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayOrder = Utils.findRequiredViewAsType(source, R.id.tv_pay_order, "field 'tvPayOrder'", TextView.class);
    target.tvPayUser = Utils.findRequiredViewAsType(source, R.id.tv_pay_user, "field 'tvPayUser'", TextView.class);
    target.tvPayRoom = Utils.findRequiredViewAsType(source, R.id.tv_pay_room, "field 'tvPayRoom'", TextView.class);
    target.rlRoom = Utils.findRequiredViewAsType(source, R.id.rl_room, "field 'rlRoom'", RelativeLayout.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PayFeeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call trips the guard above rather than
    // nulling fields twice.
    this.target = null;

    // Nulling the fields lets the activity drop its view references once it is done with them.
    target.tvPrice = null;
    target.tvPayPrice = null;
    target.tvDiscountPrice = null;
    target.tvPayType = null;
    target.tvCreateTime = null;
    target.tvPayTime = null;
    target.tvPayOrder = null;
    target.tvPayUser = null;
    target.tvPayRoom = null;
    target.rlRoom = null;
    target.rlTime = null;
  }
}
