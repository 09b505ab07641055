/*
 * Binds OtherHouseFragment's RecyclerView from the given root view and clears it in unbind(),
 * which may run only once.
 */
package com.ralveno.house.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralveno.R;

public class OtherHouseFragment_ViewBinding implements Unbinder {
  private OtherHouseFragment target;

  public OtherHouseFragment_ViewBinding(OtherHouseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OtherHouseFragment target = this.target;
    // A second unbind() finds target null and throws, so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
