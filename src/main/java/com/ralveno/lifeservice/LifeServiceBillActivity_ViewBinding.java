/*
 * Binds LifeServiceBillActivity's six view fields to ids under a source view, and sends taps on
 * tv_pay through a DebouncingOnClickListener to onViewClicked. unbind reverses both. tv_pay is the
 * only view with a click handler, so it is the only view kept.
 */
package com.ralveno.lifeservice;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class LifeServiceBillActivity_ViewBinding implements Unbinder {
  private LifeServiceBillActivity target;

  /**
   * Kept only so unbind can remove the pay button's listener.
   */
  private View tvPayView;

  @UiThread
  public LifeServiceBillActivity_ViewBinding(LifeServiceBillActivity target) {
    // Looks the ids up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeServiceBillActivity_ViewBinding(final LifeServiceBillActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup fails if the id is missing or the view has another class. The quoted text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tvPayName'", TextView.class);
    target.tvPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'tvPayTotal'", TextView.class);
    // The raw view is fetched first because it is both cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeServiceBillActivity target = this.target;
    // A second unbind throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call reaches the check above.
    this.target = null;

    target.recyclerView = null;
    target.tvAddress = null;
    target.tvPayName = null;
    target.tvPayTotal = null;
    target.tvPay = null;
    target.rlBottom = null;

    // The listener is removed through the kept view, since target.tvPay was already set to null.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
