/*
 * Binds the amount text and the two channel icons as fields. It also finds four clickable views
 * (cancel, both channel rows and pay), which are held only for their listeners. Both channel rows
 * share selectChannel, which receives the clicked view. unbind reverses everything, and only once.
 */
package com.ralveno.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class PayMoneyDialog_ViewBinding implements Unbinder {
    private PayMoneyDialog target;

    /**
     * These views have listeners but no matching field on the dialog, so references are kept here
     * for unbind.
     */
    private View tvCancelView;
    private View zfbView;
    private View wxView;
    private View payView;

    @UiThread
    public PayMoneyDialog_ViewBinding(PayMoneyDialog target) {
        // The dialog's window must exist and hold its content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayMoneyDialog_ViewBinding(final PayMoneyDialog target, View source) {
        this.target = target;

        View view;
        // Field-only views are looked up and cast in one step, with no listener.
        target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
        target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
        target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
        // For a method-only binding, nothing is assigned to the dialog. The view is kept so its
        // listener can be removed.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onTvCancelClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_zfb, "method 'selectChannel'");
        zfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The row is passed in so that selectChannel can tell zfb from wx by id.
                target.selectChannel(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wx, "method 'selectChannel'");
        wxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectChannel(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'pay'");
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pay();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PayMoneyDialog target = this.target;
        // Repeated calls fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivZfb = null;
        target.ivWx = null;
        target.tvPayment = null;

        // Each saved view loses its listener before its reference is dropped.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        zfbView.setOnClickListener(null);
        zfbView = null;
        wxView.setOnClickListener(null);
        wxView = null;
        payView.setOnClickListener(null);
        payView = null;
    }
}
