/*
 * Assigns LifeServicePayRecordActivity's view fields from a layout by id and routes taps on
 * tv_date to onViewClicked. unbind reverses this and may run only once per binding.
 */
package com.ralveno.lifeservice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class LifeServicePayRecordActivity_ViewBinding implements Unbinder {
  private LifeServicePayRecordActivity target;

  /**
   * Holds the tv_date view so unbind can remove the click listener set on it.
   */
  private View view7f0903ce;

  public LifeServicePayRecordActivity_ViewBinding(LifeServicePayRecordActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LifeServicePayRecordActivity_ViewBinding(final LifeServicePayRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view7f0903ce = view;
    // ButterKnife's debouncing listener ignores repeat clicks arriving in quick succession, so a
    // fast double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    LifeServicePayRecordActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvDate = null;
    target.tvAmount = null;

    view7f0903ce.setOnClickListener(null);
    view7f0903ce = null;
  }
}
