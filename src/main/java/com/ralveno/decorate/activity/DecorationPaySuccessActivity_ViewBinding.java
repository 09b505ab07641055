/*
 * Attaches DecorationPaySuccessActivity.complete to the tv_complete view and removes it again in
 * unbind. No view fields are assigned; view7f0903c1 only keeps the view so its listener can be
 * cleared. Calling unbind a second time throws IllegalStateException.
 */
package com.ralveno.decorate.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class DecorationPaySuccessActivity_ViewBinding implements Unbinder {
  private DecorationPaySuccessActivity target;

  private View view7f0903c1;

  public DecorationPaySuccessActivity_ViewBinding(DecorationPaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DecorationPaySuccessActivity_ViewBinding(final DecorationPaySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException, quoting this description, if tv_complete is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'complete'");
    view7f0903c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
  }

  @Override
  public void unbind() {
    DecorationPaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0903c1.setOnClickListener(null);
    view7f0903c1 = null;
  }
}
