/*
 * Binds DecorateNoticeActivity's webView and routes taps on R.id.tv_submit to submit through a
 * debouncing listener, which ignores a click that arrives right after another. unbind clears the
 * field and detaches the submit listener; calling it again throws because target is already null.
 */
package com.ralveno.decorate.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class DecorateNoticeActivity_ViewBinding implements Unbinder {
  private DecorateNoticeActivity target;

  private View viewSubmit;

  public DecorateNoticeActivity_ViewBinding(DecorateNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DecorateNoticeActivity_ViewBinding(final DecorateNoticeActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The submit view has no field on the activity; viewSubmit is kept only so unbind can remove
    // its listener.
    View view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    DecorateNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
