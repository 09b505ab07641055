/*
 * Binds the three input EditTexts and the submit TextView of DecorateFillRefundInfoActivity by id,
 * and sends debounced taps on the submit view to target.submit(). unbind clears those fields and
 * the listener. It may run only once; a second call throws because target is already null.
 */
package com.ralveno.decorate.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class DecorateFillRefundInfoActivity_ViewBinding implements Unbinder {
  private DecorateFillRefundInfoActivity target;

  private View viewSubmit;

  public DecorateFillRefundInfoActivity_ViewBinding(DecorateFillRefundInfoActivity target) {
    // Searches from the activity's decor view, so the ids may sit anywhere in its layout.
    this(target, target.getWindow().getDecorView());
  }

  public DecorateFillRefundInfoActivity_ViewBinding(final DecorateFillRefundInfoActivity target,
      View source) {
    this.target = target;

    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // One lookup serves both the tvSubmit field and the click source; a missing id makes the
    // constructor throw with this description.
    View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'submit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    DecorateFillRefundInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBank = null;
    target.etNum = null;
    target.etName = null;
    target.tvSubmit = null;

    // The listener is detached before the reference is dropped, so the view no longer holds the
    // listener, which captures target.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
