/*
 * Binds MyFaceActivity's name and image fields by id and wires the change-face view to
 * onClickChange. Unbind clears the target first, so a second call throws; it then nulls the fields
 * and detaches the listener.
 */
package com.ralveno.face.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class MyFaceActivity_ViewBinding implements Unbinder {
  private MyFaceActivity target;

  /**
   * Kept as a field so unbind can remove the click listener it installs.
   */
  private View tvChangeFace;

  @UiThread
  public MyFaceActivity_ViewBinding(MyFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFaceActivity_ViewBinding(final MyFaceActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    tvChangeFace = Utils.findRequiredView(source, R.id.tv_change_face, "method 'onClickChange'");
    // The debouncing listener drops rapid repeat taps, so one tap opens the picker once.
    tvChangeFace.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChange();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivImg = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    tvChangeFace.setOnClickListener(null);
    tvChangeFace = null;
  }
}
