/*
 * Binds the YoungDialog's views to its fields by id. It attaches debouncing click listeners to its
 * four clickable views, and each one forwards to the dialog's single Clicked(View) handler.
 * unbind() clears every bound field and listener, and the binding may be unbound only once.
 */
package com.ralveno.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class YoungDialog_ViewBinding implements Unbinder {
  private YoungDialog target;

  private View dialogCloseView;

  private View dialogSingleButtonView;

  private View dialogCancelButtonView;

  private View dialogConfirmButtonView;

  /**
   * The decor view of the dialog's window is the lookup root, so the content layout must be set
   * before this is built.
   */
  public YoungDialog_ViewBinding(YoungDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public YoungDialog_ViewBinding(final YoungDialog target, View source) {
    this.target = target;

    View view;
    // iconDownSpace and titleDivider are plain View fields, so they are found without a type cast.
    // A missing id throws instead of leaving the field null.
    target.iconDownSpace = Utils.findRequiredView(source, R.id.icon_down_space, "field 'iconDownSpace'");
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.titleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'titleDivider'");
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
    // The close icon, single button, cancel button and confirm button are each bound as both a
    // field and a click source. Each passes the clicked view to Clicked, which switches on its id.
    view = Utils.findRequiredView(source, R.id.dialog_close, "field 'dialogClose' and method 'Clicked'");
    target.dialogClose = Utils.castView(view, R.id.dialog_close, "field 'dialogClose'", ImageView.class);
    dialogCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    // The listener passes p0, the view that was clicked, so the switch in Clicked picks the
    // single-button case for this view.
    view = Utils.findRequiredView(source, R.id.dialog_single_button, "field 'dialogSingleButton' and method 'Clicked'");
    target.dialogSingleButton = Utils.castView(view, R.id.dialog_single_button, "field 'dialogSingleButton'", Button.class);
    dialogSingleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    // dialogDoubleButton is only the container of the cancel and confirm buttons and gets no
    // listener of its own.
    target.dialogDoubleButton = Utils.findRequiredViewAsType(source, R.id.dialog_double_button, "field 'dialogDoubleButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_cancel_button, "field 'dialogCancelButton' and method 'Clicked'");
    target.dialogCancelButton = Utils.castView(view, R.id.dialog_cancel_button, "field 'dialogCancelButton'", Button.class);
    dialogCancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_confirm_button, "field 'dialogConfirmButton' and method 'Clicked'");
    target.dialogConfirmButton = Utils.castView(view, R.id.dialog_confirm_button, "field 'dialogConfirmButton'", Button.class);
    dialogConfirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Clicked(p0);
      }
    });
    // The progress bar must be a FlikerProgressBar, or castView throws when binding.
    target.downloadProgress = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'downloadProgress'", FlikerProgressBar.class);
  }

  @Override
  public void unbind() {
    YoungDialog target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten bound fields are nulled so the dialog keeps no view references through them after
    // unbinding.
    target.iconDownSpace = null;
    target.dialogTitle = null;
    target.titleDivider = null;
    target.dialogContent = null;
    target.dialogClose = null;
    target.dialogSingleButton = null;
    target.dialogDoubleButton = null;
    target.dialogCancelButton = null;
    target.dialogConfirmButton = null;
    target.downloadProgress = null;

    // Removing the four listeners drops the references the views hold to the anonymous listeners,
    // which capture the dialog.
    dialogCloseView.setOnClickListener(null);
    dialogCloseView = null;
    dialogSingleButtonView.setOnClickListener(null);
    dialogSingleButtonView = null;
    dialogCancelButtonView.setOnClickListener(null);
    dialogCancelButtonView = null;
    dialogConfirmButtonView.setOnClickListener(null);
    dialogConfirmButtonView = null;
  }
}
