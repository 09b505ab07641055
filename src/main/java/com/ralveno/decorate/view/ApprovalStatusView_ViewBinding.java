/*
 * Connects ApprovalStatusView's annotated fields and its onViewClicked handler to the views inside
 * a given source view, and undoes that on unbind. The constructor looks up every id as required,
 * so a layout lacking any of them fails at bind time with a message naming the field or method.
 * The three clickable views are kept in fields so unbind can remove their listeners, and unbind
 * may run only once.
 */
package com.ralveno.decorate.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;
import com.ralveno.widget.MarqueeTextView;

public class ApprovalStatusView_ViewBinding implements Unbinder {
  private ApprovalStatusView target;

  /**
   * Held only so unbind can detach these listeners.
   */
  private View tvStatusView;
  private View tvUrgeView;
  private View tvFailDetailView;

  public ApprovalStatusView_ViewBinding(ApprovalStatusView target) {
    // Uses the target itself as the view to search for ids; ApprovalStatusView instead binds
    // against its inflated child.
    this(target, target);
  }

  public ApprovalStatusView_ViewBinding(final ApprovalStatusView target, View source) {
    this.target = target;

    View view;
    tvStatusView = view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    tvUrgeView = view = Utils.findRequiredView(source, R.id.tv_urge, "field 'tvUrge' and method 'onViewClicked'");
    target.tvUrge = Utils.castView(view, R.id.tv_urge, "field 'tvUrge'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llApprove = Utils.findRequiredViewAsType(source, R.id.ll_approve, "field 'llApprove'", LinearLayout.class);
    target.llFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
    target.marqueeTextView = Utils.findRequiredViewAsType(source, R.id.marqueeTextView, "field 'marqueeTextView'", MarqueeTextView.class);
    // tv_fail_detail has a listener but no field, so only its view reference is kept for unbind.
    tvFailDetailView = view = Utils.findRequiredView(source, R.id.tv_fail_detail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second call throw instead of running the cleanup twice.
    ApprovalStatusView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvTip = null;
    target.tvUrge = null;
    target.llApprove = null;
    target.llFail = null;
    target.marqueeTextView = null;

    // Listeners are removed so the child views no longer hold a reference back to the target.
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    tvUrgeView.setOnClickListener(null);
    tvUrgeView = null;
    tvFailDetailView.setOnClickListener(null);
    tvFailDetailView = null;
  }
}
