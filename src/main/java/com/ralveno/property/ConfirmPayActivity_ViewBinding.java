/*
 * Binds the confirm-payment screen's views to the activity's fields by id. It also wires the two
 * payment-option rows and the pay button to the activity's click handlers. Either constructor
 * looks each required view up under the source view and assigns it to the target. For the three
 * clickable views, it also keeps the view so unbind can detach the listener later. unbind reverses
 * everything and may run only once per binding.
 */
package com.ralveno.property;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class ConfirmPayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is what the unbind guard checks.
   */
  private ConfirmPayActivity target;

  private View viewWx;
  private View viewZfb;
  private View viewPay;

  public ConfirmPayActivity_ViewBinding(ConfirmPayActivity target) {
    // With only the activity given, the lookup root is the window's decor view, so the content
    // view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmPayActivity_ViewBinding(final ConfirmPayActivity target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRechargePrice = Utils.findRequiredViewAsType(source, R.id.tv_recharge_price, "field 'tvRechargePrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent. The description names both the field and the
    // handler, so the error says which binding broke.
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onLlWxClicked'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    // Kept separately because unbind nulls the activity field first and still needs this view to
    // remove its listener.
    viewWx = view;
    // The debouncing listener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlWxClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onLlZfbClicked'");
    target.llZfb = Utils.castView(view, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    viewZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlZfbClicked();
      }
    });
    target.tvPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'tvPayTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onTvPayClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPayClicked();
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.ivCheck1 = Utils.findRequiredViewAsType(source, R.id.iv_check1, "field 'ivCheck1'", ImageView.class);
    target.ivCheck2 = Utils.findRequiredViewAsType(source, R.id.iv_check2, "field 'ivCheck2'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConfirmPayActivity target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvRechargePrice = null;
    target.tvDiscountPrice = null;
    target.llWx = null;
    target.llZfb = null;
    target.tvPayTotal = null;
    target.tvPay = null;
    target.rlBottom = null;
    target.ivCheck1 = null;
    target.ivCheck2 = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that reference the
    // activity.
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewZfb.setOnClickListener(null);
    viewZfb = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
