package com.ralveno.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class DecorateApplyDialog_ViewBinding implements Unbinder {
  private DecorateApplyDialog target;

  private View tvOkView;

  @UiThread
  public DecorateApplyDialog_ViewBinding(DecorateApplyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DecorateApplyDialog_ViewBinding(final DecorateApplyDialog target, View source) {
    this.target = target;

    View view;
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onTvOkClicked'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvOkClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorateApplyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
