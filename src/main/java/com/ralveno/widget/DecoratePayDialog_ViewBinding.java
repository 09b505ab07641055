/*
 * Binds the payment dialog's views by id into its fields and routes taps on cancel, the two
 * channel options and pay to the dialog's handlers. Each clickable view is also kept in a field
 * here so that unbind can detach its listener later. The money text is bound without a listener.
 * Every lookup is required, so construction fails if the layout lacks any of these ids. unbind may
 * run only once.
 */
package com.ralveno.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class DecoratePayDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null. A later unbind call uses that null to detect that
   * the bindings are already cleared.
   */
  private DecoratePayDialog target;

  private View tvCancelView;

  private View tvZfbPayView;

  private View tvWxPayView;

  private View tvPayView;

  @UiThread
  public DecoratePayDialog_ViewBinding(DecoratePayDialog target) {
    // The lookup root is the window's decor view, so the dialog must already have a window whose
    // content includes these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DecoratePayDialog_ViewBinding(final DecoratePayDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent. castView then throws if
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener drops a tap that follows another one too quickly, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCancelClicked();
      }
    });
    // Both channel views call the same selectChannel and pass the tapped view, so the handler
    // tells the channels apart by that argument.
    view = Utils.findRequiredView(source, R.id.tv_zfb_pay, "field 'tvZfbPay' and method 'selectChannel'");
    target.tvZfbPay = Utils.castView(view, R.id.tv_zfb_pay, "field 'tvZfbPay'", TextView.class);
    tvZfbPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectChannel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_pay, "field 'tvWxPay' and method 'selectChannel'");
    target.tvWxPay = Utils.castView(view, R.id.tv_wx_pay, "field 'tvWxPay'", TextView.class);
    tvWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectChannel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'pay'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pay();
      }
    });
    // The money text only displays data, so its view is not stored for unbind.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecoratePayDialog target = this.target;
    // A second unbind fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvZfbPay = null;
    target.tvWxPay = null;
    target.tvPay = null;
    target.tvMoney = null;

    // Clearing each listener breaks the reference from the view back to the dialog through the
    // anonymous handler.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvZfbPayView.setOnClickListener(null);
    tvZfbPayView = null;
    tvWxPayView.setOnClickListener(null);
    tvWxPayView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
