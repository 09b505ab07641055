/*
 * Binds the recyclerView field of SelectHouseActivity under the given root and nulls it on unbind.
 * There are no click handlers to detach, and a second unbind throws IllegalStateException.
 */
package com.ralveno.property;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralveno.R;

public class SelectHouseActivity_ViewBinding implements Unbinder {
  private SelectHouseActivity target;

  @UiThread
  public SelectHouseActivity_ViewBinding(SelectHouseActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHouseActivity_ViewBinding(SelectHouseActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
