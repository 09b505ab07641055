/*
 * Binds DiscountOrderActivity's one RecyclerView field from a root view and nulls it again in
 * unbind. By default, the root is the window's decor view.
 */
package com.ralveno.property.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralveno.R;

public class DiscountOrderActivity_ViewBinding implements Unbinder {
  private DiscountOrderActivity target;

  public DiscountOrderActivity_ViewBinding(DiscountOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscountOrderActivity_ViewBinding(DiscountOrderActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscountOrderActivity target = this.target;
    // unbind may run only once, because target is nulled before the field and a repeat call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
