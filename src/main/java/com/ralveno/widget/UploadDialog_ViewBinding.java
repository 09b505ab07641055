/*
 * Binds an UploadDialog's circular progress view and progress label to its fields by id, with no
 * click handling, and clears both fields when unbound.
 */
package com.ralveno.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.king.view.circleprogressview.CircleProgressView;
import com.ralveno.R;

public class UploadDialog_ViewBinding implements Unbinder {
  private UploadDialog target;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set on the
   * dialog.
   */
  public UploadDialog_ViewBinding(UploadDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadDialog_ViewBinding(UploadDialog target, View source) {
    this.target = target;

    target.cpv = Utils.findRequiredViewAsType(source, R.id.cpv, "field 'cpv'", CircleProgressView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadDialog target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpv = null;
    target.tvProgress = null;
  }
}
