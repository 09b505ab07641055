/*
 * Binds ReportRepairBillActivity's annotated fields to its layout and wires five click targets to
 * the activity's handlers. The constructor resolves each id in the source view and assigns the
 * cast view to the activity field. It also keeps every clickable view so that unbind can remove
 * its listener later. unbind nulls all activity fields and listener views, and throws if it is
 * called a second time.
 */
package com.ralveno.repair.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReportRepairBillActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets this to null, which marks the binding as cleared.
   */
  private ReportRepairBillActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners after the activity fields
   * have been nulled.
   */
  private View viewTvLookDetail;

  private View viewTvPayProjectNum;

  private View viewTvPay;

  private View viewLlZfbPay;

  private View viewLlWxPay;

  @UiThread
  public ReportRepairBillActivity_ViewBinding(ReportRepairBillActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportRepairBillActivity_ViewBinding(final ReportRepairBillActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type, so a layout mismatch fails here at bind time.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvRoominfo = Utils.findRequiredViewAsType(source, R.id.tv_roominfo, "field 'tvRoominfo'", TextView.class);
    target.tvWorkNum = Utils.findRequiredViewAsType(source, R.id.tv_workNum, "field 'tvWorkNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_detail, "field 'tvLookDetail' and method 'onLookDetail'");
    target.tvLookDetail = Utils.castView(view, R.id.tv_look_detail, "field 'tvLookDetail'", TextView.class);
    viewTvLookDetail = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot start two detail
    // screens or two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLookDetail();
      }
    });
    // The pay-project count label calls the no-argument onViewClicked, which toggles the charge
    // list. The two payment rows further down call the View overload, which switches on the
    // clicked id.
    view = Utils.findRequiredView(source, R.id.tv_pay_project_num, "field 'tvPayProjectNum' and method 'onViewClicked'");
    target.tvPayProjectNum = Utils.castView(view, R.id.tv_pay_project_num, "field 'tvPayProjectNum'", TextView.class);
    viewTvPayProjectNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvYfMoney = Utils.findRequiredViewAsType(source, R.id.tv_yf_money, "field 'tvYfMoney'", TextView.class);
    // tvPay routes to onPay, which chooses the payment route from the current selectPosition.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onPay'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPay();
      }
    });
    target.rvPayProject = Utils.findRequiredViewAsType(source, R.id.rv_pay_project, "field 'rvPayProject'", RecyclerView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvZfbPay = Utils.findRequiredViewAsType(source, R.id.tv_zfb_pay, "field 'tvZfbPay'", TextView.class);
    target.tvWxPay = Utils.findRequiredViewAsType(source, R.id.tv_wx_pay, "field 'tvWxPay'", TextView.class);
    // viewAmountLine is taken as a plain View with no cast, so any view type with that id is
    // accepted.
    target.viewAmountLine = Utils.findRequiredView(source, R.id.view_amount_line, "field 'viewAmountLine'");
    // The payment rows have a handler but no field in the activity, so the view is found without a
    // cast and kept only for unbind.
    view = Utils.findRequiredView(source, R.id.ll_zfb_pay, "method 'onViewClicked'");
    viewLlZfbPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_pay, "method 'onViewClicked'");
    viewLlWxPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRepairBillActivity target = this.target;
    // Clearing target before the cleanup means a repeated unbind hits this check and throws
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
    target.tvName = null;
    target.tvType = null;
    target.tvRoominfo = null;
    target.tvWorkNum = null;
    target.tvLookDetail = null;
    target.tvPayProjectNum = null;
    target.tvTotalAmount = null;
    target.tvYfMoney = null;
    target.tvPay = null;
    target.rvPayProject = null;
    target.ivArrow = null;
    target.tvZfbPay = null;
    target.tvWxPay = null;
    target.viewAmountLine = null;

    // Each listener refers back to the activity; detaching them keeps these views from holding the
    // activity after unbinding.
    viewTvLookDetail.setOnClickListener(null);
    viewTvLookDetail = null;
    viewTvPayProjectNum.setOnClickListener(null);
    viewTvPayProjectNum = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewLlZfbPay.setOnClickListener(null);
    viewLlZfbPay = null;
    viewLlWxPay.setOnClickListener(null);
    viewLlWxPay = null;
  }
}
