/*
 * Fills ChangeHouseDialog's five view fields from a root view and attaches debouncing click
 * listeners for close, cancel and ok. unbind clears the fields, removes the listeners and may run
 * only once.
 */
package com.ralveno.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class ChangeHouseDialog_ViewBinding implements Unbinder {
    private ChangeHouseDialog target;

    private View view7f0903bd;
    private View view7f0903b1;
    private View view7f090420;

    public ChangeHouseDialog_ViewBinding(ChangeHouseDialog target) {
        // The root for all lookups defaults to the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeHouseDialog_ViewBinding(final ChangeHouseDialog target, View source) {
        this.target = target;

        View view;
        // tv_close is looked up once and reused for both the ivClose field and the close handler.
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'ivClose' and method 'onTvCloseClicked'");
        // castView fails with the field name in its message if the view is not an ImageView.
        target.ivClose = Utils.castView(view, R.id.tv_close, "field 'ivClose'", ImageView.class);
        // The three clicked views are stored so unbind can remove their listeners.
        view7f0903bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCloseClicked();
            }
        });
        // Title and info are plain display fields and get no click handler.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view7f0903b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onTvOkClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        view7f090420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvOkClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy keeps the dialog reachable so its fields can be cleared after this.target
        // is set to null.
        ChangeHouseDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call throw.
        this.target = null;

        target.ivClose = null;
        target.tvTitle = null;
        target.tvInfo = null;
        target.tvCancel = null;
        target.tvOk = null;

        // Listeners are removed from the same three stored views that received them.
        view7f0903bd.setOnClickListener(null);
        view7f0903bd = null;
        view7f0903b1.setOnClickListener(null);
        view7f0903b1 = null;
        view7f090420.setOnClickListener(null);
        view7f090420 = null;
    }
}
