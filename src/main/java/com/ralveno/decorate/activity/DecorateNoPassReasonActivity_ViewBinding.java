/*
 * Connects DecorateNoPassReasonActivity's recyclerView field to the R.id.recyclerView view and
 * clears it again on unbind. findRequiredViewAsType throws if that view is missing or is not a
 * RecyclerView. A second unbind throws because target is already null.
 */
package com.ralveno.decorate.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralveno.R;

public class DecorateNoPassReasonActivity_ViewBinding implements Unbinder {
  private DecorateNoPassReasonActivity target;

  public DecorateNoPassReasonActivity_ViewBinding(DecorateNoPassReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DecorateNoPassReasonActivity_ViewBinding(DecorateNoPassReasonActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DecorateNoPassReasonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
