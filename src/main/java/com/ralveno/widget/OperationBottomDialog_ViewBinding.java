/*
 * Finds the three action texts in the dialog's window, assigns them to its fields and attaches
 * debouncing listeners that call the matching handler. Each handler takes no argument, because
 * every id has its own method. unbind clears the fields and listeners, and only once.
 */
package com.ralveno.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class OperationBottomDialog_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind. A null value signals that the bindings are already cleared.
     */
    private OperationBottomDialog target;

    private View tvSuccessView;
    private View tvRejectView;
    private View tvCancelView;

    @UiThread
    public OperationBottomDialog_ViewBinding(OperationBottomDialog target) {
        // getWindow() must be non-null here, and the layout must already be set for the lookups to
        // succeed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OperationBottomDialog_ViewBinding(final OperationBottomDialog target, View source) {
        this.target = target;

        View view;
        // Each view is looked up once, then cast into the dialog's field and kept for removing its
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_success, "field 'tvSuccess' and method 'onTvSuccessClicked'");
        target.tvSuccess = Utils.castView(view, R.id.tv_success, "field 'tvSuccess'", TextView.class);
        tvSuccessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The click is forwarded with no view, since this id maps to its own method.
                target.onTvSuccessClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onTvRejectClicked'");
        target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
        tvRejectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvRejectClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCancelClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OperationBottomDialog target = this.target;
        // A repeated unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSuccess = null;
        target.tvReject = null;
        target.tvCancel = null;

        // Listeners are detached through the saved views, because the dialog's fields were just
        // nulled.
        tvSuccessView.setOnClickListener(null);
        tvSuccessView = null;
        tvRejectView.setOnClickListener(null);
        tvRejectView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
