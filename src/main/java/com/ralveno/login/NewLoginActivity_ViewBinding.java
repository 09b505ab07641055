/*
 * Connects NewLoginActivity's four view fields to their layout views. It attaches debounced click
 * listeners to the agreement text, get-code button, account-login link and visitor icon. Each
 * clickable view is kept in its own field so unbind can detach exactly those listeners and drop
 * the references; after that the binding cannot be reused.
 */
package com.ralveno.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;
import com.ralveno.widget.SpacingTextView;

public class NewLoginActivity_ViewBinding implements Unbinder {
  private NewLoginActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners; each is set once in the
   * constructor.
   */
  private View view7f090398;

  private View view7f0903fd;

  private View view7f09040b;

  private View view7f0901be;

  public NewLoginActivity_ViewBinding(NewLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws if its id is missing from source, so the layout must contain all six
   * views.
   */
  public NewLoginActivity_ViewBinding(final NewLoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", SpacingTextView.class);
    // tv_agreement is both a bound field and a click target, so one lookup is cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'clickAgreement'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view7f090398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAgreement();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'getVerificationCode'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    view7f0903fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerificationCode();
      }
    });
    // tv_login_account and iv_visitors have click handlers but no fields in the activity, so for
    // these two only the listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_login_account, "method 'accountLogin'");
    view7f09040b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_visitors, "method 'clickVisitor'");
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVisitor();
      }
    });
  }

  @Override
  public void unbind() {
    NewLoginActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.tvAgreement = null;
    target.etPhone = null;
    target.tvGetCode = null;

    // The listeners are removed so the views stop calling back into the activity after unbinding.
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
    view7f0903fd.setOnClickListener(null);
    view7f0903fd = null;
    view7f09040b.setOnClickListener(null);
    view7f09040b = null;
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
  }
}
