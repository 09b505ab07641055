/*
 * Connects UpdatePwdActivity to its layout. The constructor looks up four views by id, stores them
 * in the activity's fields and attaches debouncing click listeners that call onViewClicked and
 * iv_pwd. The two clickable views are also kept here, so unbind can detach their listeners. unbind
 * clears both the activity's fields and these references, and it may run only once.
 */
package com.ralveno.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  private View tvSaveClickView;

  private View ivOldPwdClickView;

  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    // Throws if the id is missing from the layout; the text names the field and the method that
    // need the view, for the error message.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    // Debouncing drops clicks that arrive right after one has been handled, so a quick double tap
    // on save submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_old_pwd, "field 'ivOldPwd' and method 'iv_pwd'");
    target.ivOldPwd = Utils.castView(view, R.id.iv_old_pwd, "field 'ivOldPwd'", ImageView.class);
    ivOldPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_pwd();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPwd = null;
    target.etNewPwd = null;
    target.tvSave = null;
    target.ivOldPwd = null;

    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    ivOldPwdClickView.setOnClickListener(null);
    ivOldPwdClickView = null;
  }
}
