/*
 * Finds the door code dialog's views by id and stores them in its fields, including a list view
 * that the dialog does not use in the shown code. Only the save view gets a click listener, which
 * calls onViewClicked. That view is kept here so unbind can detach it. unbind clears all six
 * fields and may run once.
 */
package com.ralveno.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class DoorLockCodeDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as cleared.
   */
  private DoorLockCodeDialog target;

  private View saveView;

  @UiThread
  public DoorLockCodeDialog_ViewBinding(DoorLockCodeDialog target) {
    // Requires the dialog's window and content to exist, since the views are searched from its
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorLockCodeDialog_ViewBinding(final DoorLockCodeDialog target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so the layout must contain recyclerView as well as the
    // displayed views, or construction throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.barcodeImage = Utils.findRequiredViewAsType(source, R.id.barcode_image, "field 'barcodeImage'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'tvValidTime'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // tv_save has no field in the dialog, only the click handler.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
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
    DoorLockCodeDialog target = this.target;
    // Stops a second unbind before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvProjectName = null;
    target.barcodeImage = null;
    target.tvTime = null;
    target.tvValidTime = null;
    target.llRoot = null;

    // Removing the listener drops the save view's reference to the dialog.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
