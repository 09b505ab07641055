/*
 * Connects DecorationPayActivity's three view fields and its pay button to the layout under a
 * given root, and undoes that wiring in unbind. The one-argument constructor uses the activity's
 * decor view as the root. A second call to unbind throws IllegalStateException.
 */
package com.ralveno.decorate.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class DecorationPayActivity_ViewBinding implements Unbinder {
  private DecorationPayActivity target;

  private View view7f09028b;

  public DecorationPayActivity_ViewBinding(DecorationPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DecorationPayActivity_ViewBinding(final DecorationPayActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderAmount, "field 'tvOrderAmount'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice, "field 'tvOriginalPrice'", TextView.class);
    // The pay button has no field. It is looked up only to attach the listener, and view7f09028b
    // keeps it so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.pay, "method 'pay'");
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  public void unbind() {
    DecorationPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvOrderAmount = null;
    target.tvOriginalPrice = null;

    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
  }
}
