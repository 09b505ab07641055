/*
 * Wires ApplyBottomView's four fields to the views found by id under a source view. Each of those
 * views gets a click listener that forwards to onViewClicked. unbind reverses all of this, and it
 * can run only once.
 */
package com.ralveno.decorate.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class ApplyBottomView_ViewBinding implements Unbinder {
    private ApplyBottomView target;

    /**
     * Each clicked view is kept so that unbind can remove its listener.
     */
    private View view2131297320;
    private View view2131297329;
    private View view2131297206;
    private View view2131296773;

    public ApplyBottomView_ViewBinding(ApplyBottomView target) {
        // Uses the target view itself as the root for the id lookups.
        this(target, target);
    }

    public ApplyBottomView_ViewBinding(final ApplyBottomView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when an id is missing under source, so the layout must contain
        // all four ids. DebouncingOnClickListener ignores repeat clicks that arrive in quick
        // succession before they reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_operation, "field 'tvOperation' and method 'onViewClicked'");
        target.tvOperation = Utils.castView(view, R.id.tv_operation, "field 'tvOperation'", TextView.class);
        view2131297320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pause, "field 'tvPause' and method 'onViewClicked'");
        target.tvPause = Utils.castView(view, R.id.tv_pause, "field 'tvPause'", TextView.class);
        view2131297329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
        target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
        view2131297206 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_operation, "field 'llOperation' and method 'onViewClicked'");
        target.llOperation = Utils.castView(view, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
        view2131296773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyBottomView target = this.target;
        // A second call finds target already null and throws. Fields are nulled and listeners
        // removed, so the views stop calling back into the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOperation = null;
        target.tvPause = null;
        target.tvChange = null;
        target.llOperation = null;
        view2131297320.setOnClickListener(null);
        view2131297320 = null;
        view2131297329.setOnClickListener(null);
        view2131297329 = null;
        view2131297206.setOnClickListener(null);
        view2131297206 = null;
        view2131296773.setOnClickListener(null);
        view2131296773 = null;

    }
}
