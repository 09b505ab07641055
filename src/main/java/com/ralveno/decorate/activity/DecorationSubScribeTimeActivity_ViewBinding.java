/*
 * Binds the activity's two RecyclerView fields and its submit row to views found under a source
 * view, and sends a debounced click on the submit row to target.submit(). The one-argument
 * constructor uses the window's decor view as that source. unbind() may run only once: it nulls
 * the bound fields and detaches the click listener, and a second call throws
 * IllegalStateException.
 */
package com.ralveno.decorate.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class DecorationSubScribeTimeActivity_ViewBinding implements Unbinder {
  private DecorationSubScribeTimeActivity target;

  /**
   * Keeps the submit row so unbind() can still clear its listener after the target's field has
   * been nulled.
   */
  private View view7f090218;

  public DecorationSubScribeTimeActivity_ViewBinding(
      DecorationSubScribeTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DecorationSubScribeTimeActivity_ViewBinding(
      final DecorationSubScribeTimeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewTime = Utils.findRequiredViewAsType(source, R.id.recyclerView_time, "field 'recyclerViewTime'", RecyclerView.class);
    target.recyclerViewHour = Utils.findRequiredViewAsType(source, R.id.recyclerView_hour, "field 'recyclerViewHour'", RecyclerView.class);
    // The view is looked up once, then cast for the field and reused for the listener; a missing
    // id fails here with the given description.
    view = Utils.findRequiredView(source, R.id.ll_submit, "field 'llSubmit' and method 'submit'");
    target.llSubmit = Utils.castView(view, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    view7f090218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    DecorationSubScribeTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind() fail the null check above.
    this.target = null;

    target.recyclerViewTime = null;
    target.recyclerViewHour = null;
    target.llSubmit = null;

    view7f090218.setOnClickListener(null);
    view7f090218 = null;
  }
}
