/*
 * Assigns the allow and refuse image views to DoorLockDialogActivity's fields. The activity sets
 * their click listeners itself, so unbind only clears the two fields and throws
 * IllegalStateException when called a second time.
 */
package com.ralveno.face.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralveno.R;

public class DoorLockDialogActivity_ViewBinding implements Unbinder {

    private DoorLockDialogActivity target;

    public DoorLockDialogActivity_ViewBinding(DoorLockDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DoorLockDialogActivity_ViewBinding(DoorLockDialogActivity target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view is not an ImageView.
        target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        DoorLockDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivOpen = null;
        target.ivClose = null;
    }
}
