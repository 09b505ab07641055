/*
 * Binds the WebView and title TextView of DecorateLicenseActivity and sends debounced taps on the
 * tv_share view to target.share(). The share view is looked up only for its listener and is not
 * stored on the target. unbind clears the two fields, detaches the listener, and throws if called
 * twice.
 */
package com.ralveno.decorate.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class DecorateLicenseActivity_ViewBinding implements Unbinder {
  private DecorateLicenseActivity target;

  private View viewShare;

  public DecorateLicenseActivity_ViewBinding(DecorateLicenseActivity target) {
    // Searches the whole activity layout, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DecorateLicenseActivity_ViewBinding(final DecorateLicenseActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names only the method, because this view is not assigned to any field.
    View view = Utils.findRequiredView(source, R.id.tv_share, "method 'share'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    DecorateLicenseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvTitle = null;

    // Removing the listener releases the anonymous listener's reference to target.
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
