/*
 * Connects ChooseRoomNumActivity's recycler view, title and address fields to the views with
 * matching layout ids, and clears them again. The one-argument constructor searches from the
 * window's decor view. Each lookup fails when a view is missing or has the wrong type.
 */
package com.ralveno.certification.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralveno.R;

public class ChooseRoomNumActivity_ViewBinding implements Unbinder {
  private ChooseRoomNumActivity target;

  public ChooseRoomNumActivity_ViewBinding(ChooseRoomNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseRoomNumActivity_ViewBinding(ChooseRoomNumActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseRoomNumActivity target = this.target;
    // unbind may be called only once: target is cleared right away, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.tvAddress = null;
  }
}
