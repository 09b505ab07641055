/*
 * Butter Knife binder for BillConfirmActivity. The constructor assigns the fourteen bound views
 * from the source view and attaches debounced click listeners that forward to the activity's four
 * click handlers. It keeps those four views so unbind can detach their listeners. unbind nulls
 * every bound field and listener reference, and it refuses a second call.
 */
package com.ralveno.lifeservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class BillConfirmActivity_ViewBinding implements Unbinder {
  private BillConfirmActivity target;

  /**
   * The four click views are kept apart from the target's fields, so their listeners can still be
   * removed in unbind after those fields are nulled.
   */
  private View rlExpandView;

  private View llWxView;

  private View llZfbView;

  private View rlBottomView;

  public BillConfirmActivity_ViewBinding(BillConfirmActivity target) {
    // Looks views up from the activity window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public BillConfirmActivity_ViewBinding(final BillConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description when the id is missing or the view
    // has another type, so a layout change fails at bind time rather than later.
    target.tvBillDetail = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail, "field 'tvBillDetail'", TextView.class);
    // For each click view, the view is found once, cast for the field, and reused for the
    // listener. The description names both the field and the handler for the error message.
    view = Utils.findRequiredView(source, R.id.rl_expand, "field 'rlExpand' and method 'onRlExpandClicked'");
    target.rlExpand = Utils.castView(view, R.id.rl_expand, "field 'rlExpand'", RelativeLayout.class);
    rlExpandView = view;
    // Each listener calls back through the captured target, so unbind must detach it to drop the
    // view's path to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlExpandClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivCheck1 = Utils.findRequiredViewAsType(source, R.id.iv_check1, "field 'ivCheck1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onLlWxClicked'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlWxClicked();
      }
    });
    target.ivCheck2 = Utils.findRequiredViewAsType(source, R.id.iv_check2, "field 'ivCheck2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onLlZfbClicked'");
    target.llZfb = Utils.castView(view, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    llZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlZfbClicked();
      }
    });
    target.tvPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'tvPayTotal'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom' and method 'onRlBottomClicked'");
    target.rlBottom = Utils.castView(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    rlBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlBottomClicked();
      }
    });
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tvHouseName'", TextView.class);
    target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tvPayName'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BillConfirmActivity target = this.target;
    // target is nulled before the fields are cleared, so any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBillDetail = null;
    target.rlExpand = null;
    target.recyclerView = null;
    target.ivCheck1 = null;
    target.llWx = null;
    target.ivCheck2 = null;
    target.llZfb = null;
    target.tvPayTotal = null;
    target.tvPay = null;
    target.rlBottom = null;
    target.tvHouseName = null;
    target.tvPayName = null;
    target.tvDiscountPrice = null;
    target.bottom = null;

    // The saved view references are needed here because the target's matching fields were already
    // set to null above.
    rlExpandView.setOnClickListener(null);
    rlExpandView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    rlBottomView.setOnClickListener(null);
    rlBottomView = null;
  }
}
