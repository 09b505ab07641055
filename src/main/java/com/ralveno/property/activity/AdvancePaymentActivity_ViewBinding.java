/*
 * ButterKnife binding for AdvancePaymentActivity. The constructors look up the recycler view by id
 * and assign it to the activity's field, using the window's decor view as root when none is given.
 * unbind clears the field and throws if called a second time.
 */
package com.ralveno.property.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralveno.R;

public class AdvancePaymentActivity_ViewBinding implements Unbinder {
  private AdvancePaymentActivity target;

  public AdvancePaymentActivity_ViewBinding(AdvancePaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvancePaymentActivity_ViewBinding(AdvancePaymentActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdvancePaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
