/*
 * Binds the next button and the recycler view into HouseManagerActivity's fields and routes clicks
 * on the button to onViewClicked through a debouncing listener. unbind nulls both fields and
 * detaches that listener. It can run once only; a second call throws because the target is already
 * cleared.
 */
package com.ralveno.house;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class HouseManagerActivity_ViewBinding implements Unbinder {
  private HouseManagerActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's tvNext field has been nulled.
   */
  private View tvNextView;

  /**
   * Uses the window's decor view as the lookup root, so the ids are searched across the whole
   * activity layout.
   */
  public HouseManagerActivity_ViewBinding(HouseManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseManagerActivity_ViewBinding(HouseManagerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_next is missing; the description names both the field and the handler that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HouseManagerActivity target = this.target;
    // A null target means the bindings were already cleared, so repeat calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.recyclerView = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
