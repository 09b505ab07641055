/*
 * Binds AccountLoginActivity's views and click handlers with ButterKnife, and can clear them
 * again. The one-argument constructor uses the window's decor view as the source. The two-argument
 * one looks up each required view by id, stores it in the target's field and attaches a
 * DebouncingOnClickListener that calls the matching method. Each clickable view is also kept in
 * its own field so unbind can detach the listener, and unbind works once, throwing
 * IllegalStateException on a second call.
 */
package com.ralveno.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;
import com.ralveno.widget.ClearEditText;

public class AccountLoginActivity_ViewBinding implements Unbinder {
    private AccountLoginActivity target;

    private View view2131296343;
    private View view2131296461;
    private View view2131296454;
    private View view2131296806;

    public AccountLoginActivity_ViewBinding(AccountLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountLoginActivity_ViewBinding(final AccountLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // string names the field in that message.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", ClearEditText.class);
        // tv_login is both the tvLogin field and the login click target, so one lookup serves
        // both.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'login'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        view2131296806 = view;
        // The debouncing listener drops repeat clicks that arrive before the next frame, so a
        // quick double tap calls login once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.login();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pwd, "field 'ivPwd' and method 'isShowPwd'");
        target.ivPwd = Utils.castView(view, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
        view2131296454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.isShowPwd();
            }
        });
        // tv_getCode and tv_forget_pwd have no field in the activity; they are looked up only to
        // attach listeners.
        view = Utils.findRequiredView(source, R.id.tv_getCode, "method 'getVerificationCode'");
        view2131296461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.getVerificationCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'forgetPwd'");
        view2131296343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.forgetPwd();
            }
        });
    }

    @Override
    public void unbind() {
        AccountLoginActivity target = this.target;
        // target is nulled right after this check, so any later unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled so it holds no views after unbinding.
        target.etPhone = null;
        target.etPwd = null;
        target.tvLogin = null;
        target.ivPwd = null;

        // Each listener is removed, and then the field is cleared, so the views no longer call
        // back into the activity.
        view2131296806.setOnClickListener(null);
        view2131296806 = null;
        view2131296454.setOnClickListener(null);
        view2131296454 = null;
        view2131296461.setOnClickListener(null);
        view2131296461 = null;
        view2131296343.setOnClickListener(null);
        view2131296343 = null;
    }
}
