/*
 * Screen where a user enters a new password twice and submits it along with the phone number and
 * verification code that start passes in. Text changes from both fields feed one combined stream,
 * which enables the save button only while both fields are non-empty. Saving hides the keyboard,
 * validates both values and calls LoginBiz.forgotPassword. It then either opens the profile screen
 * (type 0) or logs in with the new password and hands the user to LoginHelper (type 1). A tap on
 * the eye icon toggles both fields between shown and hidden text.
 */
package com.ralveno.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.login.biz.LoginBiz;
import com.ralveno.login.entity.User;
import com.ralveno.utils.InputMethodUtils;
import com.ralveno.utils.ToastUtil;
import com.ralveno.widget.LoadingUtil;

import io.reactivex.Observable;

/***
 * describe: 更新密码
 */
public class UpdatePwdActivity extends BaseToolBarActivity {

    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_old_pwd)
    ImageView ivOldPwd;

    /**
     * Phone number and verification code from the launching intent; both are sent unchanged with
     * the reset request, and the phone is reused for the follow-up login.
     */
    private String mPhone;
    private String mCode;

    /**
     * Visibility state shared by both password fields: false means hidden, and each icon tap flips
     * it.
     */
    private boolean flag = false;
    /**
     * Chooses what follows a successful reset: 0 opens the profile screen and 1 logs in again; it
     * is -1 when the extra is missing.
     */
    private int mType;

    /**
     * The extra keys written here must match the ones read in getDataFromIntent.
     */
    public static void start(Context context, String phone, String code, int type) {
        Intent i = new Intent(context, UpdatePwdActivity.class);
        i.putExtra("code", code);
        i.putExtra("phone", phone);
        i.putExtra("type", type);
        context.startActivity(i);
    }

    @Override
    protected void getDataFromIntent() {
        mPhone = getIntent().getStringExtra("phone");
        mCode = getIntent().getStringExtra("code");
        mType = getIntent().getIntExtra("type", -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTextObservable();
    }

    private void initTextObservable() { //两个EditText同时有值时btLogin才可点击
        // combineLatest emits only after both fields have emitted, and textChanges emits the
        // current text on subscribe, so the button state is set right away; two empty fields give
        // false, which disables the button and greys it out.
        Observable.combineLatest(
                RxTextView.textChanges(etOldPwd), RxTextView.textChanges(etNewPwd),
                (CharSequence pwd, CharSequence pwdAgain) -> !TextUtils.isEmpty(pwd)
                        && !TextUtils.isEmpty(pwdAgain))
                .subscribe(new ObserverAdapter<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        tvSave.setEnabled(aBoolean);
                        tvSave.setBackgroundResource(aBoolean ? R.drawable.shape_commit_bg : R.drawable.shape_un_commit_bg);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        InputMethodUtils.hideSoftInput(this);

        // The first field is taken as the new password and the second as its confirmation; both
        // are trimmed, so "  abc  " is checked as "abc".
        String newPwd = etOldPwd.getText().toString().trim();
        String confirmPwd = etNewPwd.getText().toString().trim();

        // Both values must pass App.isValid before they are compared, so a mismatch is reported
        // only for well-formed input.
        if (!App.isValid(newPwd) || !App.isValid(confirmPwd)) {
            ToastUtil.show("密码为8-16位字符，仅可包含数字、字母或符号");
            return;
        }

        if (!TextUtils.equals(newPwd, confirmPwd)) {
            ToastUtil.show("两次输入密码不一致,请重新输入");
            return;
        }
        // The dialog shown here is dismissed in the success paths below.
        LoadingUtil.showLoadingDialog(this);
        LoginBiz.forgotPassword(mPhone, newPwd,mCode).subscribe(new ObserverAdapter<Empty>() {
            @Override
            public void onNext(Empty result) {
                // Only types 0 and 1 are handled.
                if (mType == 0) {
                    LoadingUtil.dismissDialog();
                    UserInfoActivity.start(UpdatePwdActivity.this);
                } else if (mType == 1) {
                    // Logs in with the password just set, so the user does not have to type it
                    // again.
                    LoginBiz.loginByUsername(mPhone, newPwd).subscribe(new ObserverAdapter<User>() {
                        @Override
                        public void onNext(User o) {
                            LoadingUtil.dismissDialog();
                            LoginHelper.jump(UpdatePwdActivity.this, o);
                        }
                    });
                }
            }
        });
    }

    @OnClick(R.id.iv_old_pwd)
    public void iv_pwd() {
        controlInputShow();
    }

    /**
     * Flips flag first, then applies the matching icon and input type to both fields, so the two
     * fields always show their text the same way.
     */
    private void controlInputShow() {
        flag = !flag;
        if (flag) {
            ivOldPwd.setImageResource(R.drawable.icon_pwd_show);
            etNewPwd.setInputType(0X0091); //显示密码
            etOldPwd.setInputType(0X0091); //显示密码
        } else {
            ivOldPwd.setImageResource(R.drawable.icon_pwd_hide);
            etNewPwd.setInputType(0X0081); //隐藏密码
            etOldPwd.setInputType(0X0081); //隐藏密码
        }

        // Puts the cursor back at the end of each field's text after the input type has been
        // changed.
        runOnUiThread(() -> {
            etOldPwd.setSelection(etOldPwd.getText().toString().length());
            etNewPwd.setSelection(etNewPwd.getText().toString().length());
        });
    }
}
