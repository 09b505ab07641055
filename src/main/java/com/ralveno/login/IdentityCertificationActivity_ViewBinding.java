/*
 * Binds IdentityCertificationActivity's tip text view and connects the verify button to
 * clickVerify through ButterKnife. The button is kept in a field so unbind can detach its
 * listener.
 */
package com.ralveno.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class IdentityCertificationActivity_ViewBinding implements Unbinder {
  private IdentityCertificationActivity target;

  private View view7f090491;

  public IdentityCertificationActivity_ViewBinding(IdentityCertificationActivity target) {
    // Uses the window's decor view as the root for every id lookup, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IdentityCertificationActivity_ViewBinding(final IdentityCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_verify, "method 'clickVerify'");
    view7f090491 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not send two
    // codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVerify();
      }
    });
  }

  @Override
  public void unbind() {
    IdentityCertificationActivity target = this.target;
    // target also serves as the bound flag, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;

    view7f090491.setOnClickListener(null);
    view7f090491 = null;
  }
}
