/*
 * Looks up the delete dialog's close icon, title, info, cancel and ok views and stores them in the
 * dialog's fields. Taps on close, cancel and ok are sent to their matching handlers. The three
 * clickable views are also kept here, so unbind can null the dialog's fields and detach those
 * listeners. unbind works once only.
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

public class DeleteTenantsDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Its null state is what makes a repeated
   * unbind throw.
   */
  private DeleteTenantsDialog target;

  private View tvCloseView;

  private View tvCancelView;

  private View tvOkView;

  @UiThread
  public DeleteTenantsDialog_ViewBinding(DeleteTenantsDialog target) {
    // Takes views from the decor view, which requires the dialog's window and layout to exist
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteTenantsDialog_ViewBinding(final DeleteTenantsDialog target, View source) {
    this.target = target;

    View view;
    // The tv_close id is bound as an ImageView into ivClose, so the cast fails if the layout puts
    // another view type there.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'ivClose' and method 'onTvCloseClicked'");
    target.ivClose = Utils.castView(view, R.id.tv_close, "field 'ivClose'", ImageView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCloseClicked();
      }
    });
    // Title and info have no click handling, so no copy of their views is kept for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onTvOkClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // Debounced, so a rapid second tap on ok does not start a second removal request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvOkClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteTenantsDialog target = this.target;
    // Guards against a double unbind before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.tvCancel = null;
    target.tvOk = null;

    // Each listener is removed before the reference is dropped, so the views no longer point to
    // the dialog.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
