/*
 * Confirmation shown after a certification request is sent; its one button opens MainActivity
 * through MainActivity.start.
 */
package com.ralveno.certification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.home.activity.MainActivity;

/**
 * 认证申请已提交，等待物业审核
 */
public class SubmitActivity extends BaseToolBarActivity {

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, SubmitActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.tv_go_main).setOnClickListener(v -> MainActivity.start(this));
    }

    @Override
    protected String getCurrentTitle() {
        return "提交成功";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit;
    }
}
