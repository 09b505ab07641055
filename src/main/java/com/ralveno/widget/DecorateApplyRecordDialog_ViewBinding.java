/*
 * Binds DecorateApplyRecordDialog's RecyclerView field and sends clicks on the close view to its
 * close method. unbind nulls the field, removes the listener and throws if called again.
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

public class DecorateApplyRecordDialog_ViewBinding implements Unbinder {
  private DecorateApplyRecordDialog target;

  private View tvCloseView;

  @UiThread
  public DecorateApplyRecordDialog_ViewBinding(DecorateApplyRecordDialog target) {
    // With no source view, lookups run in the dialog window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DecorateApplyRecordDialog_ViewBinding(final DecorateApplyRecordDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a RecyclerView throws, and the description string names
    // the field in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'close'");
    tvCloseView = view;
    // Debounced, so a quick double tap on close calls close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorateApplyRecordDialog target = this.target;
    // A repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The close view is held only so its listener can be removed here.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
