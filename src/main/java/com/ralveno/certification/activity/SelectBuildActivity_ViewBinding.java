/*
 * ButterKnife binder for SelectBuildActivity. It finds tv_next, recyclerView, tv_title2 and
 * tv_address in the source view, assigns them to the activity's fields and routes debounced clicks
 * on tv_next to onTvNextClicked. unbind clears those fields and removes the listener, and it
 * throws if called twice.
 */
package com.ralveno.certification.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class SelectBuildActivity_ViewBinding implements Unbinder {
  private SelectBuildActivity target;

  private View tvNextClickView;

  public SelectBuildActivity_ViewBinding(SelectBuildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectBuildActivity_ViewBinding(final SelectBuildActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used both for the field and for the click listener. It is
    // kept in tvNextClickView so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onTvNextClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvNextClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectBuildActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.recyclerView = null;
    target.tv_title2 = null;
    target.tvAddress = null;

    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
  }
}
