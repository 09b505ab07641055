/*
 * Registration screen. Entering a phone number and tapping tv_getCode requests a verification code
 * through LoginBiz.sendVcode, and bt_login registers with phone, code and password through
 * LoginBiz.registerByVcode. A successful registration is followed at once by loginByUsername with
 * the same phone and password. The resulting User is stored and routed as in LoginActivity. The
 * agreement checkbox carries two clickable spans that open the service and privacy pages, and it
 * must be checked before registering.
 */
package com.ralveno.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.about.PrivacyActivity;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.certification.activity.ChooseCommunityActivity;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.login.biz.LoginBiz;
import com.ralveno.login.entity.User;
import com.ralveno.utils.CountDownTimerUtils;
import com.ralveno.utils.InputMethodUtils;
import com.ralveno.utils.ToastUtil;
import com.ralveno.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseToolBarActivity {

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.ll_wx_login)
    LinearLayout llWxLogin;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.ch_agreement)
    CheckBox chAgreement;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    /**
     * Created once in onCreate around tvGetCode with 60000 and 1000, and started only after a code
     * request succeeds.
     */
    private CountDownTimerUtils timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This relies on super.onCreate having bound the views, since tvGetCode and chAgreement
        // are used right after it.
        timer = new CountDownTimerUtils(tvGetCode, 60000, 1000);

        SpannableString spannableString = new SpannableString("同意《悦邻家APP服务协议》和《隐私协议》");
        String serviceProtocol = "《悦邻家APP服务协议》";
        //设置下划线
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(RegisterActivity.this, "1", "file:///android_asset/service.html");
            }
        };
        // 设置下划线
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(RegisterActivity.this, "0", "file:///android_asset/proto.html");
            }
        };
        // The offsets follow the text: the leading word is 2 characters and the service title is
        // 12, so the first span covers 2 to 14. Index 14 holds the joining character, so the
        // second span starts at 15 and runs to the end at 21. Any change to the sentence or the
        // title must keep these offsets matching.
        spannableString.setSpan(clickableSpan1, 2, 2 + serviceProtocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, 2 + serviceProtocol.length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the spans would still be drawn, but taps would not reach
        // their onClick.
        chAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        chAgreement.setText(spannableString);


    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public boolean hideBack() {
        return true;
    }

    @OnClick(R.id.tv_getCode)
    public void onTvGetCodeClicked() {
        String phone = edtPhone.getText().toString().trim();

        // A code is requested only for a phone that passes Utils.checkPhone. If the request fails,
        // the timer is not started.
        if (!TextUtils.isEmpty(phone) && Utils.checkPhone(phone)) {
            LoginBiz.sendVcode(phone)
                    .subscribe(new ObserverAdapter<Empty>() {
                        @Override
                        public void onNext(Empty calendarBean) {
                            super.onNext(calendarBean);
                            timer.start();
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        } else {
            ToastUtil.show("请输入正确的手机号");
        }
    }

    @OnClick(R.id.ll_wx_login)
    public void onLlWxLoginClicked() {
    }

    @OnClick(R.id.bt_login)
    public void onBtLoginClicked() {
        InputMethodUtils.hideSoftInput(edtCode);
        String phoneNum = edtPhone.getText().toString().trim();
        String vcode = edtCode.getText().toString().trim();
        String password = edtPwd.getText().toString().trim();

        // Checks run in this order: phone, code, empty password, the App.isValid rule, then the
        // agreement checkbox. The first failure shows its toast and stops; for example, a valid
        // phone with an empty code never reaches the password checks.
        if (!TextUtils.isEmpty(phoneNum) && Utils.checkPhone(phoneNum)) {
            if (TextUtils.isEmpty(vcode)) {
                ToastUtil.show("请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtil.show("请输入密码");
                return;
            }
            if (!App.isValid(password)) {
                ToastUtil.show("密码为8-16位字符，仅可包含数字、字母或符号");
                return;
            }
            if (!chAgreement.isChecked()) {
                ToastUtil.show("请先同意服务协议和隐私协议");
                return;
            }

            LoginBiz.registerByVcode(phoneNum, password, vcode)
                    .subscribe(new ObserverAdapter<Empty>() {
                        @Override
                        public void onNext(Empty bean) {
                            // Registration yields no user, so a second request logs in with the
                            // just-entered credentials to obtain one.
                            LoginBiz.loginByUsername(phoneNum, password)
                                    .subscribe(new ObserverAdapter<User>() {
                                        @Override
                                        public void onNext(User user) {
                                            App.setLoginBean(user);
                                            // Without a projectId, "closeLogin" is posted so a
                                            // LoginActivity still open underneath also finishes.
                                            // The branch that opens MainActivity posts nothing.
                                            if (TextUtils.isEmpty(user.projectId)) {
                                                ChooseCommunityActivity.start(RegisterActivity.this);
                                                EventBus.getDefault().post("closeLogin");
                                            } else {
                                                App.projectId = user.projectId;
                                                App.roomId = user.roomId;
                                                App.buildId = user.buildId;
                                                MainActivity.start(RegisterActivity.this);
                                            }
                                            // finish runs in both branches, so the registration
                                            // screen never stays behind the destination.
                                            finish();
                                        }

                                        @Override
                                        public void onError(Throwable t) {
                                            super.onError(t);
                                        }
                                    });
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        } else {
            ToastUtil.show("请输入正确的手机号");
        }
    }

    /**
     * Same password toggle as in LoginActivity, applied to edtPwd; false means masked.
     */
    private boolean flag = false;

    @OnClick(R.id.iv_pwd)
    public void iv_pwd() {
        flag = !flag;
        if (flag) {
            edtPwd.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            edtPwd.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
        }
        if (flag) {
            ivPwd.setImageResource(R.drawable.show_pwd);
        } else {
            ivPwd.setImageResource(R.drawable.hide_pwd);
        }

        // Resetting the input type moves the caret, so it is returned to the end of the password.
        runOnUiThread(() -> edtPwd.setSelection(edtPwd.getText().toString().length()));
    }
}
