/*
 * Assigns the name, image and commit views onto FaceManagerActivity's fields. It sets debouncing
 * click listeners on the commit button and the image area, which call onClickCommit and
 * onClickImg. unbind clears the three fields, removes both listeners, and throws
 * IllegalStateException if it is called again.
 */
package com.ralveno.face.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class FaceManagerActivity_ViewBinding implements Unbinder {
    private FaceManagerActivity target;

    /**
     * The two clicked views are kept so that unbind can detach their listeners.
     */
    private View view7f0903be;
    private View view7f0902c4;

    public FaceManagerActivity_ViewBinding(FaceManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FaceManagerActivity_ViewBinding(FaceManagerActivity target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        // The commit view is both a field and a click target. It is found once as a View, then
        // cast to TextView for the field, and the same View gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClickCommit'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view7f0903be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCommit();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_img, "method 'onClickImg'");
        view7f0902c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickImg();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so its fields can still be cleared after
        // this.target is set to null.
        FaceManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.ivImg = null;
        target.tvCommit = null;

        view7f0903be.setOnClickListener(null);
        view7f0903be = null;
        view7f0902c4.setOnClickListener(null);
        view7f0902c4 = null;
    }
}
