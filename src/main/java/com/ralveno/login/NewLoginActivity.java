/*
 * Runs the main login screen. The user enters a phone number and, once the agreement toggle is on,
 * can request a login code or switch to account login; the visitor icon goes straight to community
 * selection. The get-code button is enabled only for 11-character input. Agreement state lives in
 * isSelect, and each tap on the agreement text flips it along with its check icon. A successful
 * code request hands off to VerificationCodeActivity through SendCodeHelper.
 */
package com.ralveno.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.certification.activity.ChooseCommunityActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.utils.HighlightAgreementUtil;
import com.ralveno.utils.InputMethodUtils;
import com.ralveno.utils.ToastUtil;
import com.ralveno.widget.SpacingTextView;

public class NewLoginActivity extends BaseToolBarActivity {
    @BindView(R.id.tv_tip)
    SpacingTextView tvTip;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;

    /**
     * Whether the agreement is accepted. It starts false, so code requests and account login are
     * refused until the first tap on the agreement text.
     */
    private boolean isSelect = false;

    public static void start(Context context) {
        // Clears the current login before opening the screen. NEW_TASK with CLEAR_TASK removes
        // every existing activity, so back cannot return to a logged-in screen.
        App.exitLogin();
        Intent intent = new Intent(context, NewLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected boolean customImmersionBar() {
        // Sizes the top_view placeholder to the status bar and switches to dark status-bar icons.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .statusBarDarkFont(true)
                .init();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvTip.setText("让服务零距离");
        tvTip.setLetterSpacing(18.8f);

        // 协议高亮处理
        HighlightAgreementUtil.setAgreement(this,
                getResources().getString(R.string.login_agreement),
                tvAgreement,
                14,
                18);
        // Uses the same 11-character rule as the phone-input screen. textChanges emits the current
        // text at once, so the button starts disabled.
        RxTextView.textChanges(etPhone)
                .map(m -> !TextUtils.isEmpty(m) && m.length() == 11)
                .subscribe(new ObserverAdapter<Boolean>() {
                    @Override
                    public void onNext(Boolean integer) {
                        tvGetCode.setEnabled(integer);
                        tvGetCode.setBackgroundResource(integer ? R.drawable.shape_commit_bg : R.drawable.shape_un_commit_bg);
                    }
                });
    }

    @OnClick(R.id.tv_getCode)
    public void getVerificationCode() {
        // The agreement is checked before the phone number, so when both are missing the user sees
        // only the agreement toast.
        if (!isSelect) {
            ToastUtil.show("请先同意相关协议");
            return;
        }
        InputMethodUtils.hideSoftInput(etPhone);
        SendCodeHelper.sendCode(this, etPhone.getText().toString().trim(), true, VerificationCodeActivity.LOGIN_TYPE);
    }

    @OnClick(R.id.tv_agreement)
    public void clickAgreement() {
        // Flips the flag and swaps the left compound drawable between the selected and default
        // icons to match.
        isSelect = !isSelect;
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), isSelect ? R.drawable.szmm_xz : R.drawable.szmm_mr, null);
        tvAgreement.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @OnClick(R.id.tv_login_account)
    public void accountLogin() {
        if (!isSelect) {
            ToastUtil.show("请先同意相关协议");
            return;
        }
        AccountLoginActivity.start(this);
    }

    /**
     * Unlike the other entry points, visitor access skips the agreement check.
     */
    @OnClick(R.id.iv_visitors)
    public void clickVisitor(){
        ChooseCommunityActivity.start(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_login;
    }
}
