/*
 * Binds the door lock screen's banner and address views onto DoorLockActivity's fields. It also
 * routes clicks on the contact, record, code and room views to the activity's handlers through
 * debouncing listeners. The one-argument constructor binds against the activity's window decor
 * view. unbind clears the fields and listeners and throws IllegalStateException if it is called a
 * second time.
 */
package com.ralveno.face.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.androidx.XBanner;
import com.ralveno.R;

public class DoorLockActivity_ViewBinding implements Unbinder {
    private DoorLockActivity target;

    /**
     * Each clicked view is kept so that unbind can remove the listener set on it.
     */
    private View view7f0903c6;
    private View view7f090425;
    private View view7f090424;
    private View view7f090215;

    public DoorLockActivity_ViewBinding(DoorLockActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DoorLockActivity_ViewBinding(DoorLockActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the layout lacks the id or the view has another type.
        target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", XBanner.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_contact_property, "method 'onClickContactProperty'");
        view7f0903c6 = view;
        // The debouncing listener drops clicks that come in while a previous debounced click is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickContactProperty();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open_record, "method 'onClickOpenRecord'");
        view7f090425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOpenRecord();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open_code, "method 'onClickOpenCode'");
        view7f090424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOpenCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_room, "method 'onClickSelectRoom'");
        view7f090215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSelectRoom();
            }
        });
    }

    @Override
    public void unbind() {
        DoorLockActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the views, so a repeated unbind fails at the check above.
        this.target = null;

        target.bannerLayout = null;
        target.tvAddress = null;

        view7f0903c6.setOnClickListener(null);
        view7f0903c6 = null;
        view7f090425.setOnClickListener(null);
        view7f090425 = null;
        view7f090424.setOnClickListener(null);
        view7f090424 = null;
        view7f090215.setOnClickListener(null);
        view7f090215 = null;
    }
}
