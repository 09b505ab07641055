/*
 * Connects ReportRepairFragment's fields and its add button to the inflated layout through
 * ButterKnife. The constructor looks up both required views and wires tv_add to onBtAddClicked
 * through the library's debouncing listener. unbind later clears the fields and that listener, so
 * the fragment no longer holds the views.
 */
package com.ralveno.repair.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralveno.R;

public class ReportRepairFragment_ViewBinding implements Unbinder {
  private ReportRepairFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on tv_add.
   */
  private View view7f090390;

  public ReportRepairFragment_ViewBinding(final ReportRepairFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onBtAddClicked'");
    view7f090390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtAddClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReportRepairFragment target = this.target;
    // Each binding can be unbound only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    view7f090390.setOnClickListener(null);
    view7f090390 = null;
  }
}
