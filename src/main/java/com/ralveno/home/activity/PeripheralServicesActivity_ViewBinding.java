/*
 * Wires the two RecyclerView fields of PeripheralServicesActivity to their layout views and clears
 * them again. The constructor looks up each view by id under the given root, which defaults to the
 * activity window's decor view. unbind() nulls both fields and may run only once, since a second
 * call finds no target and throws.
 */
package com.ralveno.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralveno.R;

public class PeripheralServicesActivity_ViewBinding implements Unbinder {
  private PeripheralServicesActivity target;

  @UiThread
  public PeripheralServicesActivity_ViewBinding(PeripheralServicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeripheralServicesActivity_ViewBinding(PeripheralServicesActivity target, View source) {
    this.target = target;

    target.serviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.service_recyclerView, "field 'serviceRecyclerView'", RecyclerView.class);
    target.hotShopRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotShop_recyclerView, "field 'hotShopRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeripheralServicesActivity target = this.target;
    // A null target means unbind() already ran; throwing reports the double release instead of
    // ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceRecyclerView = null;
    target.hotShopRecyclerView = null;
  }
}
