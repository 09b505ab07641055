/*
 * Binds ContactCustomerDialog's title, phone and working-hours TextViews and sends clicks on
 * cancel and call to the dialog's handlers. The two clickable views are kept only so unbind can
 * remove their listeners, and unbind may run only once.
 */
package com.ralveno.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class ContactCustomerDialog_ViewBinding implements Unbinder {
  private ContactCustomerDialog target;

  private View tvCancelView;

  private View tvCallView;

  @UiThread
  public ContactCustomerDialog_ViewBinding(ContactCustomerDialog target) {
    // The single-argument form searches the dialog window's decor view, so content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactCustomerDialog_ViewBinding(final ContactCustomerDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws, and the description string names the field in the
    // error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    // Cancel and call get handlers only and no field, so the dialog holds no reference to these
    // views.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onTvCancelClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onTvCallClicked'");
    tvCallView = view;
    // The debounced listener ignores repeated taps until the current click has been handled, so
    // one press dials once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCallClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactCustomerDialog target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPhone = null;
    target.tvWorkTime = null;

    // Listeners are removed so the click views no longer point at the dialog.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
