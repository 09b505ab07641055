/*
 * Binds OpenLockRecordActivity's RecyclerView and SmartRefreshLayout fields by id, using the decor
 * view when only the activity is given. Unbind clears target first, so a repeated call throws, and
 * then nulls both fields.
 */
package com.ralveno.face.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralveno.R;

public class OpenLockRecordActivity_ViewBinding implements Unbinder {
  private OpenLockRecordActivity target;

  @UiThread
  public OpenLockRecordActivity_ViewBinding(OpenLockRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenLockRecordActivity_ViewBinding(OpenLockRecordActivity target, View source) {
    this.target = target;

    // Either lookup throws if its id is absent from the source view or the view has the wrong
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenLockRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
