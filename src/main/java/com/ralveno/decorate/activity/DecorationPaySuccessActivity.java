/*
 * Confirmation screen shown after a payment succeeds, where every way of leaving goes through
 * refreshMainPage. The toolbar back (clickBack), the complete button and the hardware back key
 * each post a RefreshDecorateEvent and open DecorateMainActivity, rather than returning to the
 * previous screen.
 */
package com.ralveno.decorate.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.OnClick;

import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.decorate.entity.RefreshDecorateEvent;

import org.greenrobot.eventbus.EventBus;

public class DecorationPaySuccessActivity extends BaseToolBarActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_confirm_pay;
    }

    @Override
    public String getCurrentTitle() {
        return "确认支付";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void clickBack() {
        refreshMainPage();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DecorationPaySuccessActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_complete)
    public void complete() {
        refreshMainPage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key-down, so the default back handling that would
        // finish this activity never runs. Other keys keep the base behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            refreshMainPage();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void refreshMainPage() {
        EventBus.getDefault().post(new RefreshDecorateEvent());
        DecorateMainActivity.start(this);
    }

}
