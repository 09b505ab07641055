/*
 * Connects RegisterActivity's phone, code and password fields, its agreement box and four
 * clickable views to its fields and click methods, and undoes all of it in unbind(). The four view
 * fields keep the clickable views so their listeners can still be removed after the activity's own
 * references are cleared.
 */
package com.ralveno.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

/**
 * Binds RegisterActivity's views and its click handlers; unbind() may run only once.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewTvGetCode;

  private View viewLlWxLogin;

  private View viewBtLogin;

  private View viewIvPwd;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binding against the decor view needs the content view already set, or the first required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    // Looked up once as a plain view and then cast, so the same view serves as the field, the
    // owner of the listener and the record kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onTvGetCodeClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    // ButterKnife's debouncing listener lets only the first of several rapid taps through to
    // onTvGetCodeClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvGetCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_login, "field 'llWxLogin' and method 'onLlWxLoginClicked'");
    target.llWxLogin = Utils.castView(view, R.id.ll_wx_login, "field 'llWxLogin'", LinearLayout.class);
    viewLlWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlWxLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onBtLoginClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    viewBtLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtLoginClicked();
      }
    });
    // chAgreement has no listener, so no view is kept for it.
    target.chAgreement = Utils.findRequiredViewAsType(source, R.id.ch_agreement, "field 'chAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd, "field 'ivPwd' and method 'iv_pwd'");
    target.ivPwd = Utils.castView(view, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
    viewIvPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_pwd();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() throw at the check above.
    this.target = null;

    target.edtPhone = null;
    target.edtCode = null;
    target.edtPwd = null;
    target.tvGetCode = null;
    target.llWxLogin = null;
    target.btLogin = null;
    target.chAgreement = null;
    target.ivPwd = null;

    // The listeners are removed because each one captures the activity, and the views would
    // otherwise keep it reachable after unbinding.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewLlWxLogin.setOnClickListener(null);
    viewLlWxLogin = null;
    viewBtLogin.setOnClickListener(null);
    viewBtLogin = null;
    viewIvPwd.setOnClickListener(null);
    viewIvPwd = null;
  }
}
