/*
 * Wires the activity's scanner view field and back-button click handler to views found under a
 * root view, and undoes both in unbind. The one-argument constructor uses the window's decor view
 * as that root. Both lookups are required, so a missing view fails at bind time instead of leaving
 * a null field.
 */
package com.ralveno.scan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shouzhong.scanner.ScannerView;
import com.ralveno.R;

public class ScannerIdCardActivity_ViewBinding implements Unbinder {

  private ScannerIdCardActivity target;

  /**
   * Kept so unbind can detach the click listener it attached.
   */
  private View view7f09017b;

  public ScannerIdCardActivity_ViewBinding(ScannerIdCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScannerIdCardActivity_ViewBinding(final ScannerIdCardActivity target, View source) {
    this.target = target;

    View view;
    target.scannerView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'scannerView'",
        ScannerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09017b = view;
    // The debouncing listener ignores a rapid repeat click, so onViewClicked is not run twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScannerIdCardActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first means a second unbind hits the check above and throws.
    this.target = null;

    target.scannerView = null;

    view7f09017b.setOnClickListener(null);
    view7f09017b = null;
  }
}
