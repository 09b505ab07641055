/*
 * Attaches LifeServiceActivity's annotated view fields and click handlers to views under a source
 * view, and detaches them again in unbind. For each id, the constructor finds the view and assigns
 * it to the field with its typed class. For tv_next, tv_type and tv_type1 it also keeps the view
 * and sets a DebouncingOnClickListener that calls the matching handler. unbind clears the fields,
 * removes those three listeners and drops the kept views.
 */
package com.ralveno.lifeservice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class LifeServiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null on unbind, and that null marks the binding as
   * cleared.
   */
  private LifeServiceActivity target;

  /**
   * Views that carry a click listener are kept so unbind can remove the listener. Plain field
   * bindings need no such reference.
   */
  private View tvNextView;

  private View tvTypeView;

  private View tvType1View;

  @UiThread
  public LifeServiceActivity_ViewBinding(LifeServiceActivity target) {
    // The one-argument form searches the activity's whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeServiceActivity_ViewBinding(final LifeServiceActivity target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView rather than the typed lookup because the raw view is also needed for
    // the listener. The quoted text names the field and the method in the error raised when the id
    // is absent.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'tv_next'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens the records
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_next();
      }
    });
    // A typed lookup fails if the id is missing or the view is not a TextView.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tvPayName'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onTvTypeClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTypeClicked();
      }
    });
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onTvType1Clicked'");
    target.tvType1 = Utils.castView(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
    tvType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvType1Clicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeServiceActivity target = this.target;
    // A second call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.tvNext = null;
    target.tvAddress = null;
    target.tvPayName = null;
    target.tvTitle1 = null;
    target.tvPrice1 = null;
    target.tvType = null;
    target.tvTitle2 = null;
    target.tvPrice2 = null;
    target.tvType1 = null;

    // Listeners are removed through the kept views, because the target's fields are already null
    // at this point.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvType1View.setOnClickListener(null);
    tvType1View = null;
  }
}
