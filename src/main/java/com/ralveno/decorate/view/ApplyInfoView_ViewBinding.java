/*
 * Connects an `ApplyInfoView` to its inflated layout. Each annotated field is found by id in the
 * source view and cast to its declared type, and the three clickable rows are sent to
 * `onViewClicked` through debouncing listeners. The row views are kept here so `unbind` can detach
 * their listeners. `unbind` clears every reference and may run once.
 */
package com.ralveno.decorate.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class ApplyInfoView_ViewBinding implements Unbinder {
  private ApplyInfoView target;

  private View llStartTimeView;
  private View llEndTimeView;
  private View llGsdjView;

  public ApplyInfoView_ViewBinding(ApplyInfoView target) {
    // Uses the target itself as the root to search; `ApplyInfoView` instead binds against its
    // inflated child.
    this(target, target);
  }

  public ApplyInfoView_ViewBinding(final ApplyInfoView target, View source) {
    this.target = target;

    // `findRequiredView` throws, naming the field, when the id is missing from the layout.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_beginTime, "field 'tvStartTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    llStartTimeView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so a picker or
    // screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDcrCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_dcrCompanyName, "field 'tvDcrCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gsdj, "field 'llGsdj' and method 'onViewClicked'");
    target.llGsdj = Utils.castView(view, R.id.ll_gsdj, "field 'llGsdj'", LinearLayout.class);
    llGsdjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyInfoView target = this.target;
    // A second call fails here, because the first call set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.llStartTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.tvDcrCompanyName = null;
    target.llGsdj = null;
    target.recyclerView = null;
    target.tvAgreement = null;

    // Listeners are removed so that the views no longer hold a reference to the target's click
    // handler.
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
    llGsdjView.setOnClickListener(null);
    llGsdjView = null;
  }
}
