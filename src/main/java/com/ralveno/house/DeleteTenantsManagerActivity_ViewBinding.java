/*
 * Binds the delete screen's views into the activity's fields and routes taps on the "done" text
 * and the delete button to the activity's handlers. unbind undoes all of it. The one-argument
 * constructor searches from the window's decor view. The two clickable views are kept in fields so
 * unbind can detach their listeners after the target has been cleared.
 */
package com.ralveno.house;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DeleteTenantsManagerActivity_ViewBinding implements Unbinder {
  private DeleteTenantsManagerActivity target;

  private View tvNextView;

  private View btDeleteView;

  public DeleteTenantsManagerActivity_ViewBinding(DeleteTenantsManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteTenantsManagerActivity_ViewBinding(final DeleteTenantsManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up once with findRequiredView because the same view fills tvNext and takes the click
    // listener; the message names both uses for the error raised when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // DebouncingOnClickListener suppresses quick repeated taps, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Same single-lookup pattern as tv_next: the view becomes btDelete and also gets the listener
    // that calls bt_delete.
    view = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'bt_delete'");
    target.btDelete = Utils.castView(view, R.id.bt_delete, "field 'btDelete'", Button.class);
    btDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bt_delete();
      }
    });
  }

  @Override
  public void unbind() {
    DeleteTenantsManagerActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call fails on this check
    // instead of touching stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.tvAddress = null;
    target.tvAddress1 = null;
    target.tvName = null;
    target.tvPhone = null;
    target.civAvatar = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.btDelete = null;

    // Listeners are removed so the views no longer call into the activity after unbind.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    btDeleteView.setOnClickListener(null);
    btDeleteView = null;
  }
}
