/*
 * About screen that shows the installed versionName and opens the service agreement or the privacy
 * policy in PrivacyActivity. It passes type "1" or "0" together with the page URL.
 */
package com.ralveno.about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;

/**
 * 关于我们：版本号、服务协议与隐私政策
 */
public class AboutMeActivity extends BaseToolBarActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutMeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookup is for this app's own package; if NameNotFoundException is thrown, the
        // version text stays as the layout has it.
        try {
            ((TextView) findViewById(R.id.tv_version)).setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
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
