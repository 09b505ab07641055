/*
 * Binds AllApplyActivity's RecyclerView, toolbar texts and back icon from a root view, and routes
 * taps on tv_next and tv_left_text to rightIconClick and leftIconClick through debouncing
 * listeners. unbind reverses this by nulling the fields and detaching both listeners; the two
 * clicked views are kept in fields so that unbind can reach them.
 */
package com.ralveno.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class AllApplyActivity_ViewBinding implements Unbinder {
  private AllApplyActivity target;

  private View tvNextClickView;
  private View tvLeftTextClickView;

  public AllApplyActivity_ViewBinding(AllApplyActivity target) {
    // Without an explicit root, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AllApplyActivity_ViewBinding(final AllApplyActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'rightIconClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_text, "field 'tvLeftText' and method 'leftIconClick'");
    target.tvLeftText = Utils.castView(view, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    tvLeftTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftIconClick();
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    AllApplyActivity target = this.target;
    // Calling unbind a second time throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNext = null;
    target.tvLeftText = null;
    target.ivBack = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // already null.
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
    tvLeftTextClickView.setOnClickListener(null);
    tvLeftTextClickView = null;
  }
}
