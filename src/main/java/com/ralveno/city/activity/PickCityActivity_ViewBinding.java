/*
 * Butter Knife binding that finds the close view in the activity's decor view and sends its
 * debounced clicks to close(). unbind removes that listener and drops the references it holds.
 */
package com.ralveno.city.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class PickCityActivity_ViewBinding implements Unbinder {
  private PickCityActivity target;

  private View view7f090187;

  public PickCityActivity_ViewBinding(PickCityActivity target) {
    // Binds against the window's decor view, so R.id.iv_close must be present in the activity's
    // layout, or findRequiredView fails.
    this(target, target.getWindow().getDecorView());
  }

  public PickCityActivity_ViewBinding(final PickCityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    view7f090187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090187.setOnClickListener(null);
    view7f090187 = null;
  }
}
