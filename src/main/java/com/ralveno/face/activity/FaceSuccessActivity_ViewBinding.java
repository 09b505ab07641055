/*
 * Sets a debouncing click listener on the tv_see view that calls FaceSuccessActivity.onClickSee.
 * It binds no fields. unbind removes that listener, drops the target and view references, and
 * throws IllegalStateException when called a second time.
 */
package com.ralveno.face.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class FaceSuccessActivity_ViewBinding implements Unbinder {
    private FaceSuccessActivity target;

    /**
     * Kept only so that unbind can detach the listener it set.
     */
    private View view7f090462;

    public FaceSuccessActivity_ViewBinding(FaceSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FaceSuccessActivity_ViewBinding(FaceSuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no tv_see view.
        view = Utils.findRequiredView(source, R.id.tv_see, "method 'onClickSee'");
        view7f090462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSee();
            }
        });
    }

    @Override
    public void unbind() {
        FaceSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view7f090462.setOnClickListener(null);
        view7f090462 = null;
    }
}
