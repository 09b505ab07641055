/*
 * Binds FindPwdActivity's views and click handlers with ButterKnife, and can clear them again. The
 * one-argument constructor uses the window's decor view as the source. The two-argument one finds
 * each required view by id, assigns the target's field and, for the code button, submit button and
 * eye icon, attaches a DebouncingOnClickListener calling tv_getCode, bt_login or iv_pwd. Those
 * three views are kept here so unbind can detach their listeners, and unbind can run only once.
 */
package com.ralveno.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class FindPwdActivity_ViewBinding implements Unbinder {
    private FindPwdActivity target;

    private View view2131296461;
    private View view2131296342;
    private View view2131296454;

    public FindPwdActivity_ViewBinding(FindPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type throws, and the quoted field name goes into that
        // message.
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        // tv_getCode is both the tvGetCode field, which the countdown uses, and the click target,
        // so a single lookup feeds both.
        view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'tv_getCode'");
        target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
        view2131296461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.tv_getCode();
            }
        });
        target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'bt_login'");
        target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
        view2131296342 = view;
        // The debouncing listener ignores clicks arriving before the next frame, so a double tap
        // submits the reset once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.bt_login();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pwd, "field 'ivPwd' and method 'iv_pwd'");
        target.ivPwd = Utils.castView(view, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
        view2131296454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.iv_pwd();
            }
        });
    }

    @Override
    public void unbind() {
        FindPwdActivity target = this.target;
        // After the first unbind target is null, so a second call throws here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are cleared so it keeps no references to destroyed views.
        target.edtPhone = null;
        target.edtCode = null;
        target.tvGetCode = null;
        target.edtPwd = null;
        target.btLogin = null;
        target.ivPwd = null;

        // Listeners are detached before the stored views are dropped, so no click reaches the
        // released target.
        view2131296461.setOnClickListener(null);
        view2131296461 = null;
        view2131296342.setOnClickListener(null);
        view2131296342 = null;
        view2131296454.setOnClickListener(null);
        view2131296454 = null;
    }
}
