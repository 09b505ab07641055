/*
 * Binds HousekeeperFragment's four view fields by id from the inflated view and clears them again
 * on unbind; each lookup throws if its view is missing or has the wrong type.
 */
package com.ralveno.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralveno.R;

public class HousekeeperFragment_ViewBinding implements Unbinder {
  private HousekeeperFragment target;

  public HousekeeperFragment_ViewBinding(HousekeeperFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HousekeeperFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are cleared, so this binding no longer keeps a reference
    // to the fragment.
    this.target = null;

    target.recyclerView = null;
    target.llTitle = null;
    target.tvTitle = null;
    target.swipeLayout = null;
  }
}
