/*
 * Connects NewPropertyPayActivity to its layout. The constructor looks up each required view under
 * a root view and stores it in the matching activity field. It also attaches debounced click
 * listeners that forward taps to the activity's handler methods. Six views carry listeners, and
 * each is kept in a private field so unbind can detach it later. unbind reverses this work once:
 * it clears the activity's view fields and removes every listener, and a second call throws.
 */
package com.ralveno.property.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class NewPropertyPayActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private NewPropertyPayActivity target;

    private View view7f090392;
    private View view7f090394;
    private View view7f090222;
    private View view7f090223;
    private View view7f0901ae;
    private View view7f090432;

    /**
     * Binds against the window's decor view, so every lookup searches the whole window. The
     * activity's content view must already be set, or the first required view is not found and the
     * lookup throws.
     */
    public NewPropertyPayActivity_ViewBinding(NewPropertyPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an exception naming the quoted field or method if the id is absent from
     * source or the view has the wrong class. A layout change that drops or retypes one of these
     * ids therefore breaks binding immediately rather than leaving a null field.
     */
    public NewPropertyPayActivity_ViewBinding(final NewPropertyPayActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // ll_top is a click target only. The View is held in view7f090392 so unbind() can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.ll_top, "method 'selectPark'");
        view7f090392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectPark();
            }
        });
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDiscountPayment = Utils.findRequiredViewAsType(source, R.id.tv_discountPayment, "field 'tvDiscountPayment'", TextView.class);
        target.tvPendDate = Utils.findRequiredViewAsType(source, R.id.tv_pendDate, "field 'tvPendDate'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discountAmount, "field 'tvDiscountAmount'", TextView.class);
        target.tvPrepayTitle = Utils.findRequiredViewAsType(source, R.id.tv_prepay_title, "field 'tvPrepayTitle'", TextView.class);
        // One lookup serves both the tvAdvanceDate field and its click handler, and castView then
        // checks that this same view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_advanceDate, "field 'tvAdvanceDate' and method 'lookAdvanceDate'");
        target.tvAdvanceDate = Utils.castView(view, R.id.tv_advanceDate, "field 'tvAdvanceDate'", TextView.class);
        view7f090394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.lookAdvanceDate();
            }
        });
        target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        // viewLine is stored as a plain View, so no class check applies to it.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvDiscountRules = Utils.findRequiredViewAsType(source, R.id.tv_discountRules, "field 'tvDiscountRules'", TextView.class);
        target.tvDiscountLine = Utils.findRequiredViewAsType(source, R.id.tv_discount_line, "field 'tvDiscountLine'", TextView.class);
        target.ivArrearsDiscount = Utils.findRequiredViewAsType(source, R.id.iv_arrearsDiscount, "field 'ivArrearsDiscount'", ImageView.class);
        target.ivNopayDiscount = Utils.findRequiredViewAsType(source, R.id.iv_nopayDiscount, "field 'ivNopayDiscount'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_top_tip, "field 'llTopTip' and method 'onClickTopTip'");
        target.llTopTip = Utils.castView(view, R.id.ll_top_tip, "field 'llTopTip'", LinearLayout.class);
        view7f090222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTopTip();
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        // Click-only binding: ll_unpaid_bills has no activity field, so this is the only reference
        // used to detach its listener.
        view = Utils.findRequiredView(source, R.id.ll_unpaid_bills, "method 'chooseUnpaidBill'");
        view7f090223 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseUnpaidBill();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_QA, "method 'question'");
        view7f0901ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.question();
            }
        });
        // Debouncing here keeps a quick double tap on ll_payment from calling payMoney twice.
        view = Utils.findRequiredView(source, R.id.ll_payment, "method 'payMoney'");
        view7f090432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.payMoney();
            }
        });
    }

    @Override
    public void unbind() {
        NewPropertyPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else means a second unbind hits the exception above
        // instead of touching the views twice.
        this.target = null;

        // Nulling these fields drops the activity's references to views of the released layout.
        // Any later use of them in the activity will throw a NullPointerException.
        target.recyclerView = null;
        target.tvAddress = null;
        target.tvArea = null;
        target.tvName = null;
        target.tvDiscountPayment = null;
        target.tvPendDate = null;
        target.tvNext = null;
        target.tvDiscountAmount = null;
        target.tvPrepayTitle = null;
        target.tvAdvanceDate = null;
        target.tvPayment = null;
        target.tvDiscount = null;
        target.viewLine = null;
        target.tvDiscountRules = null;
        target.tvDiscountLine = null;
        target.ivArrearsDiscount = null;
        target.ivNopayDiscount = null;
        target.llTopTip = null;
        target.scrollView = null;
        target.ivSelect = null;

        // The listeners are removed as well because each anonymous listener captures the activity
        // as target. A view that survives unbinding would otherwise keep the activity reachable.
        view7f090392.setOnClickListener(null);
        view7f090392 = null;
        view7f090394.setOnClickListener(null);
        view7f090394 = null;
        view7f090222.setOnClickListener(null);
        view7f090222 = null;
        view7f090223.setOnClickListener(null);
        view7f090223 = null;
        view7f0901ae.setOnClickListener(null);
        view7f0901ae = null;
        view7f090432.setOnClickListener(null);
        view7f090432 = null;
    }
}
