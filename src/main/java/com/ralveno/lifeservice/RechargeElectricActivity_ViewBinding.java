/*
 * Assigns each view field of RechargeElectricActivity from a layout by id, routes clicks on the
 * recharge button to onViewClicked, and clears all of it in unbind. The one-argument constructor
 * binds against the activity's window; the two-argument one binds against any given root view.
 * Every lookup is required, so a layout that lacks one of these ids, or holds a view of another
 * type under one, makes construction fail instead of leaving a field null.
 */
package com.ralveno.lifeservice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class RechargeElectricActivity_ViewBinding implements Unbinder {
  private RechargeElectricActivity target;

  /**
   * Keeps the recharge button view so unbind can detach its click listener.
   */
  private View view7f090092;

  public RechargeElectricActivity_ViewBinding(RechargeElectricActivity target) {
    // The decor view is the window's root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeElectricActivity_ViewBinding(final RechargeElectricActivity target, View source) {
    this.target = target;

    View view;
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tvPayName'", TextView.class);
    target.tvMeterNumber = Utils.findRequiredViewAsType(source, R.id.tv_meter_number, "field 'tvMeterNumber'", TextView.class);
    target.tvTypePrice = Utils.findRequiredViewAsType(source, R.id.tv_type_price, "field 'tvTypePrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_select_1, "field 'tvSelect1'", TextView.class);
    target.tvSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_select_2, "field 'tvSelect2'", TextView.class);
    target.tvSelect3 = Utils.findRequiredViewAsType(source, R.id.tv_select_3, "field 'tvSelect3'", TextView.class);
    target.etRechargePrice = Utils.findRequiredViewAsType(source, R.id.et_recharge_price, "field 'etRechargePrice'", EditText.class);
    target.ivCheck1 = Utils.findRequiredViewAsType(source, R.id.iv_check1, "field 'ivCheck1'", ImageView.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    target.ivCheck2 = Utils.findRequiredViewAsType(source, R.id.iv_check2, "field 'ivCheck2'", ImageView.class);
    target.llZfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    // The recharge button is looked up once as a plain view, so the same object serves both as the
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.bt_recharge, "field 'btRecharge' and method 'onViewClicked'");
    target.btRecharge = Utils.castView(view, R.id.bt_recharge, "field 'btRecharge'", Button.class);
    view7f090092 = view;
    // Clicks pass through ButterKnife's debouncing listener, which ignores repeat clicks that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeElectricActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the activity no longer references them after
    // unbind.
    target.tvNext = null;
    target.tvTitle2 = null;
    target.tvBalance = null;
    target.tvHouseName = null;
    target.tvPayName = null;
    target.tvMeterNumber = null;
    target.tvTypePrice = null;
    target.tvPrice = null;
    target.tvSelect1 = null;
    target.tvSelect2 = null;
    target.tvSelect3 = null;
    target.etRechargePrice = null;
    target.ivCheck1 = null;
    target.llWx = null;
    target.ivCheck2 = null;
    target.llZfb = null;
    target.btRecharge = null;

    // Removing the listener drops the button's reference to the anonymous listener, which holds
    // target.
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
  }
}
