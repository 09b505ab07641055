/*
 * Binds PaySuccessActivity's btComplete, tvJine and ivBack fields under a root view, and routes
 * bt_complete clicks through a debounced listener to onViewClicked. unbind runs once: it clears
 * the three fields and removes the bt_complete listener, and a second call throws.
 */
package com.ralveno.property.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    private View view7f09008b;

    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        // bt_complete is needed both as a field and as a click target. It is found once, cast to
        // Button, and kept in view7f09008b for unbind.
        view = Utils.findRequiredView(source, R.id.bt_complete, "field 'btComplete' and method 'onViewClicked'");
        target.btComplete = Utils.castView(view, R.id.bt_complete, "field 'btComplete'", Button.class);
        view7f09008b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
        // ivBack is bound as a field only, and the activity attaches its click listener itself in
        // onCreate.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        PaySuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btComplete = null;
        target.tvJine = null;
        target.ivBack = null;

        // Only bt_complete's listener is detached here. ivBack's lambda listener, which captures
        // the activity, stays on the view.
        view7f09008b.setOnClickListener(null);
        view7f09008b = null;
    }
}
