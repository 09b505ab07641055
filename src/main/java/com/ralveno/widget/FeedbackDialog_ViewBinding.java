/*
 * Connects the dialog's view fields and click handlers to views found under a given root, and
 * later detaches them. Construction looks up each required view by id, assigns recyclerView,
 * tvCommit and etContent, and sends taps on the commit and close views through debouncing
 * listeners to onViewClicked and close. unbind nulls those fields and removes both listeners; a
 * second call throws.
 */
package com.ralveno.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class FeedbackDialog_ViewBinding implements Unbinder {
  private FeedbackDialog target;

  private View tvCommitView;
  private View ivCloseView;

  public FeedbackDialog_ViewBinding(FeedbackDialog target) {
    // Searches for the views under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackDialog_ViewBinding(final FeedbackDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The commit view is both a field and a click target, so it is also kept in tvCommitView for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackDialog target = this.target;
    // Nulling target right after this check makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCommit = null;
    target.etContent = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
