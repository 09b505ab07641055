/*
 * Binds the list and bottom view of the discount dialog and routes close taps to onViewClicked.
 * The close view has no field in the dialog, so it is stored only here for unbind to clear. unbind
 * nulls the two fields, detaches the listener and refuses to run twice.
 */
package com.ralveno.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class DerateDialog_ViewBinding implements Unbinder {
  private DerateDialog target;

  private View tvCloseView;

  @UiThread
  public DerateDialog_ViewBinding(DerateDialog target) {
    // Uses the dialog window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DerateDialog_ViewBinding(final DerateDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // viewBottom is a plain View, so it needs no typed lookup or cast.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    // tv_close is bound only for its click. Construction still fails if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DerateDialog target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewBottom = null;

    // Detaching the listener drops the view's reference to the dialog.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
