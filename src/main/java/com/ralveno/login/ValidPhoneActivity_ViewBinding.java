/*
 * Wires ValidPhoneActivity's phone field, code field, agreement checkbox and two clickable views
 * into the activity. Clicks on the get-code text and the login button are forwarded to the
 * activity's handlers. Every lookup is required, so the constructor needs the activity's layout in
 * place. unbind reverses the wiring, clearing the activity's fields and detaching the two kept
 * click targets.
 */
package com.ralveno.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class ValidPhoneActivity_ViewBinding implements Unbinder {
  private ValidPhoneActivity target;

  private View tvGetCodeView;

  private View btLoginView;

  public ValidPhoneActivity_ViewBinding(ValidPhoneActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ValidPhoneActivity_ViewBinding(final ValidPhoneActivity target, View source) {
    this.target = target;

    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    View view;
    // The view is looked up once and kept in tvGetCodeView so that unbind can remove the listener
    // set here. A missing id fails at once with this description.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onTvGetCodeClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvGetCodeClicked();
      }
    });
    target.chAgreement = Utils.findRequiredViewAsType(source, R.id.ch_agreement, "field 'chAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onBtLoginClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtLoginClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ValidPhoneActivity target = this.target;
    // A second unbind call fails here rather than clearing already-null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtCode = null;
    target.tvGetCode = null;
    target.chAgreement = null;
    target.btLogin = null;

    // Detaching the listeners drops their captured reference to the activity, so these views no
    // longer hold it.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
