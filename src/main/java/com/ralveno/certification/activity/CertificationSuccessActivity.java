/*
 * Shows the screen reached after certification succeeds. It greets the user by name, highlights
 * their mobile number in a notice, and sends both the button and the back key to MainActivity.
 * start packs the name into the intent, getDataFromIntent reads it back into mName, and onCreate
 * uses it, so that hook must run before onCreate's own body.
 */
package com.ralveno.certification.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.login.entity.User;

public class CertificationSuccessActivity extends BaseToolBarActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Name from the launching intent. It may be null or empty, and then onCreate falls back to the
     * logged-in user's name.
     */
    private String mName;


    @Override
    public void getDataFromIntent() {
        mName = getIntent().getStringExtra("name");
    }

    public static void start(Context context, String name) {
        Intent intent = new Intent(context, CertificationSuccessActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivBack.setVisibility(View.GONE);
        // With no logged-in user, both texts keep their layout defaults.
        User loginBean = App.getLoginBean();
        if (loginBean != null) {
            String name = TextUtils.isEmpty(mName) ? loginBean.name : mName;
            tvName.setText(String.format("%s，恭喜你认证成功！", name));
            SpannableString spannableString = new SpannableString(String.format("已将你的号码%s设置为默认联系方式", loginBean.mobile));
            // Offset 6 is the length of the six-character prefix before the number. For an
            // 11-digit mobile the colour therefore covers characters 6 to 17, exactly the number.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF08511")), 6, 6 + loginBean.mobile.length()
                    , SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPhone.setText(spannableString);
        }
    }

    @OnClick(R.id.tv_go_main)
    public void goMain() {
        MainActivity.start(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens MainActivity instead of returning to the certification pages, and the event
        // is consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            MainActivity.start(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getCurrentTitle() {
        return "认证成功";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certification_success;
    }
}
