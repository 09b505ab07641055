/*
 * Connects AddFamilySecondActivity's layout: it assigns ivImg, routes debounced clicks on rl_img
 * to onClickImg and on tv_commit to onClickCommit, and unbind clears the field and both listeners.
 */
package com.ralveno.face.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class AddFamilySecondActivity_ViewBinding implements Unbinder {
  private AddFamilySecondActivity target;

  private View rlImgView;
  private View tvCommitView;

  public AddFamilySecondActivity_ViewBinding(AddFamilySecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFamilySecondActivity_ViewBinding(final AddFamilySecondActivity target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // rl_img has only a click binding, so the view is kept solely so its listener can be detached
    // later.
    view = Utils.findRequiredView(source, R.id.rl_img, "method 'onClickImg'");
    rlImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClickCommit'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommit();
      }
    });
  }

  @Override
  public void unbind() {
    AddFamilySecondActivity target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;

    rlImgView.setOnClickListener(null);
    rlImgView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
