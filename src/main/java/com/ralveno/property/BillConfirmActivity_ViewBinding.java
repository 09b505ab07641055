/*
 * Connects BillConfirmActivity's annotated fields and click handlers to the views in its layout.
 * The one-argument constructor searches the whole window; the two-argument one looks up each id,
 * assigns it to the target's field, and for the four clickable views also keeps the view and
 * attaches a debouncing listener that calls the matching handler. unbind undoes all of this and
 * may run only once. The constructor must run after the layout is set, because each required
 * lookup throws when its id is absent.
 */
package com.ralveno.property;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class BillConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks the bindings as already released.
     */
    private BillConfirmActivity target;

    @UiThread
    public BillConfirmActivity_ViewBinding(BillConfirmActivity target) {
        // The decor view is the window's root, so every view in the activity's layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BillConfirmActivity_ViewBinding(final BillConfirmActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvBillDetail = Utils.findRequiredViewAsType(source, R.id.tv_bill_detail, "field 'tvBillDetail'", TextView.class);
        // Clickable views are looked up once and then cast, so the same view instance serves as
        // both the field and the listener host.
        view = Utils.findRequiredView(source, R.id.rl_expand, "field 'rlExpand' and method 'onRlExpandClicked'");
        target.rlExpand = Utils.castView(view, R.id.rl_expand, "field 'rlExpand'", RelativeLayout.class);
        // Kept so unbind can detach the listener after the target's field is nulled.
        rlExpandView = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so
        // a fast double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlExpandClicked();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvRechargePrice = Utils.findRequiredViewAsType(source, R.id.tv_recharge_price, "field 'tvRechargePrice'", TextView.class);
        target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
        target.ivCheck1 = Utils.findRequiredViewAsType(source, R.id.iv_check1, "field 'ivCheck1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onLlWxClicked'");
        target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
        llWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlWxClicked();
            }
        });
        target.ivCheck2 = Utils.findRequiredViewAsType(source, R.id.iv_check2, "field 'ivCheck2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onLlZfbClicked'");
        target.llZfb = Utils.castView(view, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
        llZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlZfbClicked();
            }
        });
        target.tvPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'tvPayTotal'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom' and method 'onRlBottomClicked'");
        target.rlBottom = Utils.castView(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        rlBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlBottomClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BillConfirmActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are released, so the guard above already holds if anything
        // below throws.
        this.target = null;

        target.tvAddress = null;
        target.tvBillDetail = null;
        target.rlExpand = null;
        target.recyclerView = null;
        target.tvRechargePrice = null;
        target.tvDiscountPrice = null;
        target.ivCheck1 = null;
        target.llWx = null;
        target.ivCheck2 = null;
        target.llZfb = null;
        target.tvPayTotal = null;
        target.tvPay = null;
        target.rlBottom = null;

        // Detaching the listeners lets the views stop holding the closures that reference the
        // activity.
        rlExpandView.setOnClickListener(null);
        rlExpandView = null;
        llWxView.setOnClickListener(null);
        llWxView = null;
        llZfbView.setOnClickListener(null);
        llZfbView = null;
        rlBottomView.setOnClickListener(null);
        rlBottomView = null;
    }

    /**
     * Held only so unbind can reach the views after the activity's fields are cleared.
     */
    private View rlExpandView;

    private View llWxView;

    private View llZfbView;

    private View rlBottomView;
}
