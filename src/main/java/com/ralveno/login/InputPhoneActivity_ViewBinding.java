/*
 * Binds InputPhoneActivity's phone field and next-step button, and routes next-step clicks to
 * clickNext. unbind reverses this by nulling the fields and removing the listener.
 */
package com.ralveno.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;
import com.ralveno.widget.ClearEditText;

public class InputPhoneActivity_ViewBinding implements Unbinder {
  private InputPhoneActivity target;

  private View view7f09041b;

  public InputPhoneActivity_ViewBinding(InputPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputPhoneActivity_ViewBinding(final InputPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    // One lookup serves both the tvNextStep field and the click handler. findRequiredView throws,
    // using this description, if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'clickNext'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    view7f09041b = view;
    // Debouncing drops a second tap made before the first one is handled, which stops a double tap
    // from requesting two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
  }

  @Override
  public void unbind() {
    InputPhoneActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvNextStep = null;

    view7f09041b.setOnClickListener(null);
    view7f09041b = null;
  }
}
