/*
 * Binds PayFeeDetailActivity's thirteen annotated view fields by id under a root view. It wires
 * tv_look_more and tv_complete to lookMore and complete through debounced click listeners. Those
 * two views are also kept in private fields so unbind can remove their listeners; tv_complete has
 * no activity field, so its private field is the only reference to it. unbind clears the fields
 * and listeners once and throws if called again.
 */
package com.ralveno.property.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class PayFeeDetailActivity_ViewBinding implements Unbinder {
    private PayFeeDetailActivity target;

    private View view7f09040e;
    private View view7f0903c1;

    /**
     * Uses the activity window's decor view as the search root, which requires the content view to
     * be set first.
     */
    public PayFeeDetailActivity_ViewBinding(PayFeeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong class makes the lookup throw with the quoted
     * description. These ids must therefore stay in the bound layout with the declared types.
     */
    public PayFeeDetailActivity_ViewBinding(final PayFeeDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
        target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.tvPayOrder = Utils.findRequiredViewAsType(source, R.id.tv_pay_order, "field 'tvPayOrder'", TextView.class);
        target.tvPayUser = Utils.findRequiredViewAsType(source, R.id.tv_pay_user, "field 'tvPayUser'", TextView.class);
        target.tvPayRoom = Utils.findRequiredViewAsType(source, R.id.tv_pay_room, "field 'tvPayRoom'", TextView.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.llMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_more_info, "field 'llMoreInfo'", LinearLayout.class);
        // tv_look_more is both a field and a click target, so it is found once and then
        // type-checked by castView.
        view = Utils.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMore' and method 'lookMore'");
        target.tvLookMore = Utils.castView(view, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
        view7f09040e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.lookMore();
            }
        });
        target.tvBelong = Utils.findRequiredViewAsType(source, R.id.tv_belong, "field 'tvBelong'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_complete, "method 'complete'");
        view7f0903c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.complete();
            }
        });
    }

    @Override
    public void unbind() {
        PayFeeDetailActivity target = this.target;
        // A null target means unbind already ran, and clearing it on the next line makes any
        // repeat call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrice = null;
        target.tvPayPrice = null;
        target.tvDiscountPrice = null;
        target.tvPayType = null;
        target.tvCreateTime = null;
        target.tvPayTime = null;
        target.tvPayOrder = null;
        target.tvPayUser = null;
        target.tvPayRoom = null;
        target.llTime = null;
        target.llMoreInfo = null;
        target.tvLookMore = null;
        target.tvBelong = null;

        // Removing the listeners releases the activity captured by each anonymous listener.
        view7f09040e.setOnClickListener(null);
        view7f09040e = null;
        view7f0903c1.setOnClickListener(null);
        view7f0903c1 = null;
    }
}
