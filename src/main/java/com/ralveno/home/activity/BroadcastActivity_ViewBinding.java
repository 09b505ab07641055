/*
 * Binds the single RecyclerView field of BroadcastActivity from its layout and clears it again in
 * unbind. A second unbind throws, because target is nulled on the first call.
 */
package com.ralveno.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralveno.R;

public class BroadcastActivity_ViewBinding implements Unbinder {
  private BroadcastActivity target;

  public BroadcastActivity_ViewBinding(BroadcastActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BroadcastActivity_ViewBinding(BroadcastActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or if the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BroadcastActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
