/*
 * Shows the amount received in the "balance" double extra and offers a complete button. The
 * complete button, the back icon and the system back key all end in the same step:
 * MainActivity.backToMain followed by finish. onBackPressed is routed into iv_back so the key
 * follows that path too.
 */
package com.ralveno.property;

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
 * 支付结果页面
 */
public class PaySuccessActivity extends BaseToolBarActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.bt_complete)
    Button btComplete;

    /**
     * The amount travels as a primitive double extra, read back in onCreate with the same key.
     */
    public static void start(Context context, double balance) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("balance", balance);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra falls back to 0, which renders as "¥0.0" because a double is
        // concatenated.
        double balance = intent.getDoubleExtra("balance", 0);
        tvJine.setText("¥" + balance);
    }

    @Override
    public String getCurrentTitle() {
        return "支付结果";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @OnClick(R.id.bt_complete)
    public void onViewClicked() {
        // finish runs after the main screen is requested, so this page leaves the back stack.
        MainActivity.backToMain(this);
        finish();
    }

    /**
     * The toolbar back is turned off. Both back paths open MainActivity.backToMain and finish this
     * page.
     */
    @Override
    public boolean openBack() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, which would only finish this page, with the same
        // return-to-main path as the back icon.
        iv_back();
    }

    @OnClick(R.id.iv_back)
    public void iv_back() {
        MainActivity.backToMain(this);
        finish();
    }

}
