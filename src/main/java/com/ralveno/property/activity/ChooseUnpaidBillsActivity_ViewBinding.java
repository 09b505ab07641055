/*
 * Wires ChooseUnpaidBillsActivity to its layout by finding four typed views under a root view and
 * attaching debounced click listeners to the select-all and confirm views. Both listeners call the
 * activity's one onViewClicked handler. unbind reverses this exactly once.
 */
package com.ralveno.property.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class ChooseUnpaidBillsActivity_ViewBinding implements Unbinder {
  private ChooseUnpaidBillsActivity target;

  /**
   * Kept so unbind can detach the listener set on the select-all view.
   */
  private View view7f090466;

  /**
   * Kept for the same purpose for the confirm view, which has a click listener but no matching
   * field in the activity.
   */
  private View view7f0903c3;

  public ChooseUnpaidBillsActivity_ViewBinding(ChooseUnpaidBillsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseUnpaidBillsActivity_ViewBinding(final ChooseUnpaidBillsActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerViewBill = Utils.findRequiredViewAsType(source, R.id.recyclerView_bill, "field 'recyclerViewBill'", RecyclerView.class);
    // Each required lookup fails with its description text when the id is absent, so the layout
    // must contain every id used here.
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    view7f090466 = view;
    // Both listeners forward to the same onViewClicked, so that method must tell select-all from
    // confirm by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f0903c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseUnpaidBillsActivity target = this.target;
    // target is nulled before the fields are cleared, so any repeat call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewBill = null;
    target.tvSelectAll = null;
    target.tvPayment = null;
    target.rlBottom = null;

    view7f090466.setOnClickListener(null);
    view7f090466 = null;
    view7f0903c3.setOnClickListener(null);
    view7f0903c3 = null;
  }
}
