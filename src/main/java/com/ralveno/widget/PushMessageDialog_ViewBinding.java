/*
 * Binds the content text as a field only. The close and status views become both fields and click
 * targets, calling onViewClicked and onNext. unbind clears these, and only once.
 */
package com.ralveno.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class PushMessageDialog_ViewBinding implements Unbinder {
  private PushMessageDialog target;

  private View tvCloseView;
  private View tvStatusView;

  @UiThread
  public PushMessageDialog_ViewBinding(PushMessageDialog target) {
    // The dialog's window must exist and its layout must be set before this lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushMessageDialog_ViewBinding(final PushMessageDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'ivClose' and method 'onViewClicked'");
    // The view under tv_close is cast to ImageView, so the layout must use that type for this id.
    target.ivClose = Utils.castView(view, R.id.tv_close, "field 'ivClose'", ImageView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onNext'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onNext reads the dialog's stored status itself, so no view is passed.
        target.onNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushMessageDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivClose = null;
    target.tvStatus = null;

    // The listeners are removed through the saved views after the dialog's fields have been
    // cleared.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
  }
}
