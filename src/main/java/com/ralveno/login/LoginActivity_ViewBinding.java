/*
 * Connects LoginActivity's fields and click handlers to its layout. The two-argument constructor
 * looks up each required view in source and casts it into the matching activity field. For the six
 * clickable views it also keeps a private reference and attaches a listener that calls the
 * handler. The one-argument form uses the window's decor view as source. unbind reverses this: it
 * clears the activity fields, then detaches each listener through those private references, so no
 * view keeps the activity reachable.
 */
package com.ralveno.login;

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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btLoginView;

  private View forgetPwdView;

  private View registerView;

  private View youKeLoginView;

  private View wxLoginView;

  private View pwdView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The two EditTexts have no click handler, so they are fetched and cast in one step and not
    // kept in a private field.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // The description string becomes part of the exception message if bt_login is missing or, in
    // castView, is not a Button.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onBtLoginClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // step, posted to the main thread after the previous click, has run. This stops a quick double
    // tap from sending two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onTvForgetPwdClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvForgetPwdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_account, "field 'tvRegisterAccount' and method 'onTvRegisterAccountClicked'");
    target.tvRegisterAccount = Utils.castView(view, R.id.tv_register_account, "field 'tvRegisterAccount'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRegisterAccountClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_you_ke_login, "field 'llYouKeLogin' and method 'onLlYouKeLoginClicked'");
    target.llYouKeLogin = Utils.castView(view, R.id.ll_you_ke_login, "field 'llYouKeLogin'", LinearLayout.class);
    youKeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlYouKeLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_login, "field 'llWxLogin' and method 'onLlWxLoginClicked'");
    target.llWxLogin = Utils.castView(view, R.id.ll_wx_login, "field 'llWxLogin'", LinearLayout.class);
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlWxLoginClicked();
      }
    });
    // iv_pwd is bound to onViewClicked, the show/hide password toggle in LoginActivity.
    view = Utils.findRequiredView(source, R.id.iv_pwd, "field 'ivPwd' and method 'onViewClicked'");
    target.ivPwd = Utils.castView(view, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
    pwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtCode = null;
    target.btLogin = null;
    target.tvForgetPwd = null;
    target.tvRegisterAccount = null;
    target.llYouKeLogin = null;
    target.llWxLogin = null;
    target.ivPwd = null;

    // Listeners are removed through the saved view references because the activity's own fields
    // were just set to null.
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    youKeLoginView.setOnClickListener(null);
    youKeLoginView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    pwdView.setOnClickListener(null);
    pwdView = null;
  }
}
