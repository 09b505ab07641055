/*
 * Phone verification screen. The user requests a verification code for a number, then submits the
 * number and code to LoginBiz.verifyMobile, and the screen closes once verification succeeds. Both
 * actions first require a non-empty number that passes Utils.checkPhone. A countdown on the
 * get-code label starts only after a code has been sent successfully.
 */
package com.ralveno.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.login.biz.LoginBiz;
import com.ralveno.utils.CountDownTimerUtils;
import com.ralveno.utils.ToastUtil;
import com.ralveno.utils.Utils;

public class ValidPhoneActivity extends BaseToolBarActivity {
    @BindView(R.id.ch_agreement)
    CheckBox chAgreement;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.bt_login)
    Button btLogin;
    /**
     * Created in onCreate with tvGetCode, running 60000 ms in 1000 ms ticks; it must not be used
     * before onCreate.
     */
    private CountDownTimerUtils timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate, which this screen relies on to have tvGetCode ready.
        timer = new CountDownTimerUtils(tvGetCode, 60000, 1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_valid_phone;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ValidPhoneActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.bt_login)
    public void onBtLoginClicked() {
        String phone = edtPhone.getText().toString().trim();
        String code = edtCode.getText().toString().trim();
        // The number is checked first, so an empty code is reported only once the number is valid.
        if (TextUtils.isEmpty(phone) || !Utils.checkPhone(phone)) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("请输入验证码");
            return;
        }
        LoginBiz.verifyMobile(phone, code).subscribe(new ObserverAdapter<Empty>() {
            @Override
            public void onNext(Empty o) {
                // Closes only on success; errors go to the adapter's own handling.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @OnClick(R.id.tv_getCode)
    public void onTvGetCodeClicked() {
        String phone = edtPhone.getText().toString().trim();
        // Requests a code only for a non-empty number that passes checkPhone; any other input just
        // shows the same toast as a failed login check.
        if (!TextUtils.isEmpty(phone) && Utils.checkPhone(phone)) {
            LoginBiz.sendVcode(phone).subscribe(new ObserverAdapter<Empty>() {
                @Override
                public void onNext(Empty o) {
                    // Starts only after the send succeeds, so a failed request does not start the
                    // countdown.
                    timer.start();
                }
            });
        } else {
            ToastUtil.show("请输入正确的手机号");
        }
    }
}
