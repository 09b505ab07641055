/*
 * Connects a PropertyPayActivity to the views in its layout and routes their clicks to the
 * activity's handler methods. The two-argument constructor looks up each view id under the given
 * root and casts it to the field's type. It stores the result in the activity's field. Five
 * clickable views get debouncing listeners and are also kept here, so unbind can detach them.
 * unbind nulls every field and listener and may run only once per binding.
 */
package com.ralveno.property;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PropertyPayActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and a null value marks the binding as cleared.
   */
  private PropertyPayActivity target;

  /**
   * The clickable views are kept separately from the activity's fields so that unbind can remove
   * their listeners after it has nulled those fields.
   */
  private View tvNextView;

  private View tvBalanceView;

  private View llSelectAllView;

  private View tvPayView;

  private View tvRechargeView;

  @UiThread
  public PropertyPayActivity_ViewBinding(PropertyPayActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyPayActivity_ViewBinding(final PropertyPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string only goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'tv_next'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls tv_next once rather
    // than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_next();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'tv_balance'");
    target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    tvBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_balance();
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", CircleImageView.class);
    target.tvBillPrice = Utils.findRequiredViewAsType(source, R.id.tv_bill_price, "field 'tvBillPrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'llSelectAll' and method 'll_select_all'");
    target.llSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    llSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_select_all();
      }
    });
    target.tvPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'tvPayTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'tv_pay'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_pay();
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    // tv_recharge has a click handler but no field on the activity, so only the view reference is
    // stored, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PropertyPayActivity target = this.target;
    // A second unbind call reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views after teardown.
    target.tvNext = null;
    target.tvBalance = null;
    target.ivCover = null;
    target.tvBillPrice = null;
    target.recyclerView = null;
    target.llSelectAll = null;
    target.tvPayTotal = null;
    target.tvPay = null;
    target.rlBottom = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvType = null;
    target.ivSelectAll = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvBalanceView.setOnClickListener(null);
    tvBalanceView = null;
    llSelectAllView.setOnClickListener(null);
    llSelectAllView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
  }
}
