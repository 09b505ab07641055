/*
 * Wires VerificationCodeActivity's code box, phone text and get-code text, and sends clicks on the
 * get-code text to clickGetCode. Only that clickable view is kept, so that unbind can detach its
 * listener after clearing the activity's three fields.
 */
package com.ralveno.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.ralveno.R;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  private View tvGetCodeView;

  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
    this.target = target;

    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", VerificationCodeEditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'clickGetCode'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so one quick double tap gives one clickGetCode call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetCode();
      }
    });
  }

  @Override
  public void unbind() {
    VerificationCodeActivity target = this.target;
    // target is cleared right after this check, so any later unbind call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvPhone = null;
    target.tvGetCode = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
  }
}
