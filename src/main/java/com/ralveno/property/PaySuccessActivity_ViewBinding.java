/*
 * Binds the payment-result screen. It looks up the complete button, amount text and back icon by
 * id. It wires the button to onViewClicked and the icon to iv_back through debouncing listeners.
 * Both clicked views are stored so unbind can detach their listeners after nulling the activity's
 * fields.
 */
package com.ralveno.property;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind throws.
   */
  private PaySuccessActivity target;

  private View viewBtComplete;
  private View viewIvBack;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // The lookup root is the decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the message names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'btComplete' and method 'onViewClicked'");
    target.btComplete = Utils.castView(view, R.id.bt_complete, "field 'btComplete'", Button.class);
    // Retained for unbind, which clears the activity field before removing this listener.
    viewBtComplete = view;
    // Debouncing collapses rapid repeat taps, so MainActivity.backToMain is not launched twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Plain lookup with no listener, since the amount text is display only.
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'iv_back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The back icon gets its own debounced listener, so a double tap reaches iv_back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above rejects any repeated call.
    this.target = null;

    target.btComplete = null;
    target.tvJine = null;
    target.ivBack = null;

    // Detaching the listeners drops their reference to the activity.
    viewBtComplete.setOnClickListener(null);
    viewBtComplete = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
