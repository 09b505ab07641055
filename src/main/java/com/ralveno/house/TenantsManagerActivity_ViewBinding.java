/*
 * Binds the resident list screen's header views and RecyclerView into the activity's fields and
 * routes taps on the "移除住户" text to onViewClicked. unbind undoes all of it. The one-argument
 * constructor searches from the window's decor view. The clickable view is kept in tvNextView so
 * unbind can detach its listener after the target has been cleared.
 */
package com.ralveno.house;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TenantsManagerActivity_ViewBinding implements Unbinder {
  private TenantsManagerActivity target;

  private View tvNextView;

  public TenantsManagerActivity_ViewBinding(TenantsManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TenantsManagerActivity_ViewBinding(final TenantsManagerActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once because the same view fills tvNext and takes the click listener; the message
    // names both uses for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // DebouncingOnClickListener suppresses quick repeated taps, so a double tap does not start the
    // delete screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining views are required: a layout without any of these ids makes binding throw.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TenantsManagerActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.tvAddress = null;
    target.tvAddress1 = null;
    target.tvName = null;
    target.tvPhone = null;
    target.civAvatar = null;
    target.recyclerView = null;

    // The listener is removed so the view no longer calls into the activity after unbind.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
