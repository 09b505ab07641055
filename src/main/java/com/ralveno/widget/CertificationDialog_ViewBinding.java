/*
 * Wires CertificationDialog's tv_ok and tv_close to onTvOkClicked and close through debouncing
 * listeners. It assigns no fields, and unbind detaches both listeners.
 */
package com.ralveno.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class CertificationDialog_ViewBinding implements Unbinder {
    private CertificationDialog target;

    private View view7f090420;
    private View view7f0903bd;

    public CertificationDialog_ViewBinding(CertificationDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public CertificationDialog_ViewBinding(final CertificationDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onTvOkClicked'");
        // Each clicked view is stored so unbind can clear its listener later.
        view7f090420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvOkClicked();
            }
        });
        // The local view variable is reused for the second lookup; the first view is already held
        // in its field.
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'close'");
        view7f0903bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f090420.setOnClickListener(null);
        view7f090420 = null;
        view7f0903bd.setOnClickListener(null);
        view7f0903bd = null;
    }
}
