/*
 * Binds the review screen's name, phone and note views and the deal button into the activity's
 * fields, routes taps on the button to onViewClicked and undoes all of it in unbind. The
 * one-argument constructor searches from the window's decor view.
 */
package com.ralveno.house;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class ReviewRequestActivity_ViewBinding implements Unbinder {
  private ReviewRequestActivity target;

  private View btDealView;

  public ReviewRequestActivity_ViewBinding(ReviewRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReviewRequestActivity_ViewBinding(final ReviewRequestActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    // Looked up once because this view becomes btDeal and also takes the listener; the message
    // names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.bt_deal, "field 'btDeal' and method 'onViewClicked'");
    target.btDeal = Utils.castView(view, R.id.bt_deal, "field 'btDeal'", Button.class);
    btDealView = view;
    // DebouncingOnClickListener suppresses quick repeated taps, so the dialog is not opened twice
    // by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReviewRequestActivity target = this.target;
    // target is nulled before the fields are cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvExplain = null;
    target.btDeal = null;

    // The listener is removed so the button no longer calls into the activity after unbind.
    btDealView.setOnClickListener(null);
    btDealView = null;
  }
}
