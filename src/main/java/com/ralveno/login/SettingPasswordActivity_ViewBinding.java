/*
 * Binds SettingPasswordActivity's password field and confirm button, and routes confirm clicks
 * through a debounced listener to clickConfirm. unbind undoes all of it.
 */
package com.ralveno.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;
import com.ralveno.widget.ClearEditText;

public class SettingPasswordActivity_ViewBinding implements Unbinder {
  private SettingPasswordActivity target;

  private View view7f0903c3;

  public SettingPasswordActivity_ViewBinding(SettingPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingPasswordActivity_ViewBinding(final SettingPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The confirm view is fetched once and used both for the tvConfirm field and as the click
    // target kept in view7f0903c3. findRequiredView throws, using this description, if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'clickConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f0903c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    // etPwd is bound after the listener is attached, but both happen in the constructor before any
    // click can be delivered.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    SettingPasswordActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.etPwd = null;

    // Removing the listener stops confirm taps from reaching the activity after unbinding.
    view7f0903c3.setOnClickListener(null);
    view7f0903c3 = null;
  }
}
