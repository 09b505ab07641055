/*
 * Looks up BroadcastDetailActivity's two TextViews and its WebView by id when constructed, and
 * nulls those fields in unbind. A second unbind throws IllegalStateException, because target is
 * cleared on the first.
 */
package com.ralveno.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralveno.R;

public class BroadcastDetailActivity_ViewBinding implements Unbinder {
  private BroadcastDetailActivity target;

  public BroadcastDetailActivity_ViewBinding(BroadcastDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BroadcastDetailActivity_ViewBinding(BroadcastDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so all three views must
    // exist in the layout.
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    BroadcastDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle2 = null;
    target.tvTime = null;
    target.webView = null;
  }
}
