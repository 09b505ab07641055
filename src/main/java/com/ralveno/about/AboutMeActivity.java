package com.ralveno.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;

/**
 * 关于我们：服务协议与隐私政策
 */
public class AboutMeActivity extends BaseToolBarActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutMeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.rl_service).setOnClickListener(v ->
                PrivacyActivity.start(this, "1", "http://static.agreements.example/serviceagreement/"));
        findViewById(R.id.rl_privacy).setOnClickListener(v ->
                PrivacyActivity.start(this, "0", "http://static.agreements.example/privacyagreement/"));
    }

    @Override
    protected String getCurrentTitle() {
        return "关于我们";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_me;
    }
}
