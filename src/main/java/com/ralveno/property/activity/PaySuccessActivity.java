/*
 * Shows the paid amount passed in by start. The complete button, the back arrow and the system
 * back key each send the user to MainActivity and finish this screen.
 */
package com.ralveno.property.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.home.activity.MainActivity;

/**
 * 支付成功
 */

public class PaySuccessActivity extends BaseToolBarActivity {

    @BindView(R.id.bt_complete)
    Button btComplete;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getDoubleExtra returns 0.00 if "balance" is missing, and the double is appended with
        // Java's default formatting. For example, 12.5 shows as "¥12.5", and the missing-extra
        // default shows as "¥0.0".
        tvJine.setText("¥" + getIntent().getDoubleExtra("balance", 0.00));
        // The back arrow's listener is set here rather than by the binding class, so unbind does
        // not remove it.
        ivBack.setOnClickListener(v -> {
            goMain();
        });
    }


    @OnClick(R.id.bt_complete)
    public void onViewClicked() {
        MainActivity.start(this);
        finish();
    }

    public static void start(Context ctx, double money) {
        Intent intent = new Intent(ctx, PaySuccessActivity.class);
        intent.putExtra("balance", money);
        ctx.startActivity(intent);
    }

    @Override
    public String getCurrentTitle() {
        return "支付结果";
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    /**
     * Overrides the default back behaviour: instead of just finishing, this screen opens
     * MainActivity and then finishes.
     */
    @Override
    public void onBackPressed() {
        goMain();
    }

    public void goMain() {
        MainActivity.start(this);
        finish();
    }
}
