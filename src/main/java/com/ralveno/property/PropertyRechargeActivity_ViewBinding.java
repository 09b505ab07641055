/*
 * Connects PropertyRechargeActivity to its six layout views and sends clicks on tv_next and
 * bt_recharge to onViewClicked and bt_recharge, through debouncing listeners. unbind nulls the
 * activity's fields, detaches both listeners, and throws if it is called a second time.
 */
package com.ralveno.property;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class PropertyRechargeActivity_ViewBinding implements Unbinder {
  private PropertyRechargeActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View tvNextView;

  private View btRechargeView;

  @UiThread
  public PropertyRechargeActivity_ViewBinding(PropertyRechargeActivity target) {
    // Defaults the root to the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyRechargeActivity_ViewBinding(final PropertyRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description names both the field and the method, and only appears in the error when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etRechargePrice = Utils.findRequiredViewAsType(source, R.id.et_recharge_price, "field 'etRechargePrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_recharge, "field 'btRecharge' and method 'bt_recharge'");
    target.btRecharge = Utils.castView(view, R.id.bt_recharge, "field 'btRecharge'", Button.class);
    btRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bt_recharge();
      }
    });
  }

  @Override
  public void unbind() {
    PropertyRechargeActivity target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvAddress = null;
    target.recyclerView = null;
    target.tvNext = null;
    target.etRechargePrice = null;
    target.btRecharge = null;

    // The listeners hold the activity, so they are cleared before the references are dropped.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    btRechargeView.setOnClickListener(null);
    btRechargeView = null;
  }
}
