/*
 * Binds CommitSuccessDialog's tv_message view into tvMessage, with no click handlers. unbind
 * clears the field and throws if it already ran.
 */
package com.ralveno.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralveno.R;

public class CommitSuccessDialog_ViewBinding implements Unbinder {
    private CommitSuccessDialog target;

    public CommitSuccessDialog_ViewBinding(CommitSuccessDialog target) {
        // Lookups default to the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CommitSuccessDialog_ViewBinding(CommitSuccessDialog target, View source) {
        this.target = target;

        // A required lookup fails with the field name if tv_message is absent or not a TextView.
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        CommitSuccessDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the one field needs clearing because no listeners were attached.
        target.tvMessage = null;
    }
}
