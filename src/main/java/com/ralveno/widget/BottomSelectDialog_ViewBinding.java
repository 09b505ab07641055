/*
 * Fills BottomSelectDialog's two view fields from a root view and routes cancel clicks to
 * onTvCancelClicked through a debouncing listener. unbind undoes both steps and may run only once.
 */
package com.ralveno.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class BottomSelectDialog_ViewBinding implements Unbinder {
    private BottomSelectDialog target;

    private View view7f0903b1;

    public BottomSelectDialog_ViewBinding(BottomSelectDialog target) {
        // With no root given, lookups search the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BottomSelectDialog_ViewBinding(final BottomSelectDialog target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the field and the click handler. The text names both and goes
        // into the error if the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        // Kept so unbind can remove the listener it attaches.
        view7f0903b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BottomSelectDialog target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvCancel = null;

        view7f0903b1.setOnClickListener(null);
        view7f0903b1 = null;
    }
}
