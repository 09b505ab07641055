/*
 * Wires a SuggestActivity to its views. The constructor looks up the explain field, count label,
 * submit button and list in the given root view, stores them on the activity, and routes the
 * button's click to onViewClicked. unbind clears those references and the click listener, and may
 * run only once per binding.
 */
package com.ralveno.about;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  private View view2131296406;

  @UiThread
  public SuggestActivity_ViewBinding(SuggestActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's layout must
    // already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
    this.target = target;

    View view;
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'etExplain'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    // The button is kept here so unbind can detach its listener after the activity's fields are
    // cleared.
    view2131296406 = view;
    // The debouncing listener filters out repeated clicks arriving in quick succession, so a fast
    // double tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestActivity target = this.target;
    // A second call throws, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etExplain = null;
    target.tvCount = null;
    target.btSubmit = null;
    target.recyclerView = null;

    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
