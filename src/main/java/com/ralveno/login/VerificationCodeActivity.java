/*
 * Shows a verification-code entry screen for one phone number and hands the finished code on to
 * SendCodeHelper. start packs the phone and a type into the intent, and getDataFromIntent reads
 * them back into mPhone and mType. onCreate then focuses the code box, starts a resend countdown
 * and shows the formatted number. The type, one of the three constants, picks which flow both
 * nextStep and a resend follow.
 */
package com.ralveno.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.utils.CountDownTimerUtils;

public class VerificationCodeActivity extends BaseToolBarActivity {



    @BindView(R.id.et_code)
    VerificationCodeEditText etCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    private String mPhone;
    private CountDownTimerUtils mTimer;
    private int mType;
    public static final int FORGET_PWD_TYPE = 0x00;
    public static final int CHANGE_PWD_TYPE = 0x01;
    public static final int LOGIN_TYPE = 0x02;

    /**
     * The extras written here under "phone" and "type" must use the same keys that
     * getDataFromIntent reads.
     */
    public static void start(Context mContext, String phone, int type) {
        Intent intent = new Intent(mContext, VerificationCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected void getDataFromIntent() {
        mPhone = getIntent().getStringExtra("phone");
        // With no "type" extra, mType is -1, which matches none of the three constants, so a
        // resend click starts the timer but sends no request.
        mType = getIntent().getIntExtra("type", -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // etCode, tvGetCode and mPhone are used below, so they must already be set when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        initCode();
        initCountDown();
        tvPhone.setText(LoginHelper.formatPhone(mPhone));
    }

    private void initCountDown() {
        // A total of 60*1000 ms with a 1000 ms step gives 60 ticks, and the countdown runs from
        // the moment the screen opens.
        mTimer = new CountDownTimerUtils(tvGetCode, 60*1000, 1000);
        mTimer.start();
    }

    private void initCode() {
        etCode.requestFocus();
        etCode.setFocusable(true);
        etCode.setFocusableInTouchMode(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        etCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onInputCompleted(CharSequence s) {
                // Fires once the box holds a full code. The activity, type, phone and entered code
                // then go on to nextStep.
                SendCodeHelper.nextStep(VerificationCodeActivity.this, mType, mPhone, s.toString());

            }

            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }


    @OnClick(R.id.tv_getCode)
    public void clickGetCode() {
        // The countdown restarts before the request, whatever the type.
        mTimer.start();
        switch (mType) {
            case FORGET_PWD_TYPE:
                SendCodeHelper.sendCode(this, mPhone, false, FORGET_PWD_TYPE);
                break;
            case CHANGE_PWD_TYPE:
                SendCodeHelper.sendCode(this, mPhone, false, CHANGE_PWD_TYPE);
                break;
            case LOGIN_TYPE:
                SendCodeHelper.sendCode(this, mPhone, false, LOGIN_TYPE);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_code;
    }
}
