/*
 * Binds the welcome dialog's agreement text and agree button to fields. It routes the agree and
 * disagree clicks to the dialog's two handlers through debouncing listeners, and undoes all of
 * this in unbind().
 */
package com.ralveno.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class WelcomeDialog_ViewBinding implements Unbinder {
  private WelcomeDialog target;

  private View tvConfirmView;

  private View tvDisagreeView;

  /**
   * Looks views up under the window's decor view, so the dialog's content must be set first.
   */
  public WelcomeDialog_ViewBinding(WelcomeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeDialog_ViewBinding(final WelcomeDialog target, View source) {
    this.target = target;

    View view;
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    // tv_agree fills the field tvConfirm and also calls onViewClicked(), which takes no argument,
    // so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_agree, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // tv_disagree has no field. Its view is kept only so unbind() can detach the listener that
    // calls disagreeClicked().
    view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'disagreeClicked'");
    tvDisagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disagreeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeDialog target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreement = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvDisagreeView.setOnClickListener(null);
    tvDisagreeView = null;
  }
}
