/*
 * Finds the stepper's three views, stores them in its fields and routes a debounced click on each
 * to onViewClicked with the clicked view. The single-argument constructor uses the stepper itself
 * as the search root. unbind reverses the binding and may run only once.
 */
package com.ralveno.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class OperationAlgorithmView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the binding as already released.
     */
    private OperationAlgorithmView target;

    /**
     * Kept so that unbind can detach the listeners after the target's fields have been nulled.
     */
    private View ivReduceView;
    private View numView;
    private View ivPlusView;

    @UiThread
    public OperationAlgorithmView_ViewBinding(OperationAlgorithmView target) {
        this(target, target);
    }

    @UiThread
    public OperationAlgorithmView_ViewBinding(final OperationAlgorithmView target, View source) {
        this.target = target;

        View view;
        // If the id is missing, the description string goes into the error that is raised.
        view = Utils.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce' and method 'onViewClicked'");
        target.ivReduce = Utils.castView(view, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
        ivReduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed along so that onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_num, "field 'evNum' and method 'onViewClicked'");
        target.evNum = Utils.castView(view, R.id.et_num, "field 'evNum'", EditText.class);
        numView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
        target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
        ivPlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OperationAlgorithmView target = this.target;
        // A second unbind fails here instead of touching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReduce = null;
        target.evNum = null;
        target.ivPlus = null;

        // The listeners are removed through the kept references, because the target's fields are
        // now null.
        ivReduceView.setOnClickListener(null);
        ivReduceView = null;
        numView.setOnClickListener(null);
        numView = null;
        ivPlusView.setOnClickListener(null);
        ivPlusView = null;
    }
}
