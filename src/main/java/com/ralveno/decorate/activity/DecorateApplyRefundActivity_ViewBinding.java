/*
 * Binds the view fields of DecorateApplyRefundActivity to views found by id under a source view,
 * and sends taps on the refund button to target.applyRefund(). The constructor looks up each
 * required view and stores it on the target. unbind undoes this by clearing those fields and the
 * one click listener. The two must run in order: unbind comes after the constructor and may run
 * only once, because a second call finds target already null and throws.
 */
package com.ralveno.decorate.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class DecorateApplyRefundActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the target's fields. It is set to null there, which marks the
   * bindings as cleared.
   */
  private DecorateApplyRefundActivity target;

  /**
   * Holds the refund button so unbind can detach its listener. It points to the same view as
   * target.tvApplyRefund.
   */
  private View viewApplyRefund;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout.
   */
  public DecorateApplyRefundActivity_ViewBinding(DecorateApplyRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DecorateApplyRefundActivity_ViewBinding(final DecorateApplyRefundActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view is found once and used both as the tvApplyRefund field and as the click source. The
    // description names both, for the error message when the id is missing.
    View view = Utils.findRequiredView(source, R.id.tv_apply_refund, "field 'tvApplyRefund' and method 'applyRefund'");
    target.tvApplyRefund = Utils.castView(view, R.id.tv_apply_refund, "field 'tvApplyRefund'", TextView.class);
    viewApplyRefund = view;
    // The debouncing listener ignores taps that arrive before the previous tap has finished being
    // handled, so a quick double tap calls applyRefund only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyRefund();
      }
    });
    target.tvBondAmount = Utils.findRequiredViewAsType(source, R.id.tv_bondAmount, "field 'tvBondAmount'", TextView.class);
    target.tvActualReceipt = Utils.findRequiredViewAsType(source, R.id.tv_actualReceipt, "field 'tvActualReceipt'", TextView.class);
    target.tvRefundableAmount = Utils.findRequiredViewAsType(source, R.id.tv_refundable_amount, "field 'tvRefundableAmount'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The cast is checked against RelativeLayout. If the layout puts a different view type under
    // ll_subscribe, the constructor throws.
    target.rlSubscribe = Utils.findRequiredViewAsType(source, R.id.ll_subscribe, "field 'rlSubscribe'", RelativeLayout.class);
    target.llOutstanding = Utils.findRequiredViewAsType(source, R.id.ll_outstanding, "field 'llOutstanding'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DecorateApplyRefundActivity target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of a target that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvApplyRefund = null;
    target.tvBondAmount = null;
    target.tvActualReceipt = null;
    target.tvRefundableAmount = null;
    target.tvTotalMoney = null;
    target.tvStatus = null;
    target.rlSubscribe = null;
    target.llOutstanding = null;

    // The listener is removed before the reference is dropped, so the view stops holding the
    // anonymous listener, which captures target.
    viewApplyRefund.setOnClickListener(null);
    viewApplyRefund = null;
  }
}
