/*
 * Binds DeductionActivity's list, amount text and date text, and sends taps on the date view to
 * onViewClicked. The date view is found once and used both for the field, through castView, and
 * for the listener. tvDateView keeps it so unbind can detach that listener after clearing the
 * three fields.
 */
package com.ralveno.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class DeductionActivity_ViewBinding implements Unbinder {
  private DeductionActivity target;

  private View tvDateView;

  public DeductionActivity_ViewBinding(DeductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeductionActivity_ViewBinding(DeductionActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so it cannot tell which view was tapped; only the date
        // view is wired to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvAmount = null;
    target.tvDate = null;

    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
