/*
 * Binds MainFragment's list, refresh layout, address label and status-bar view from the fragment's
 * root view and clears them in unbind(); the fragment may use them only between the two calls.
 */
package com.ralveno.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralveno.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Takes an explicit root because a fragment has no window of its own; each lookup fails if its
   * id is absent from that root.
   */
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Kept as a plain View, so no type is checked.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.tvAddress = null;
    target.statusBarView = null;
  }
}
