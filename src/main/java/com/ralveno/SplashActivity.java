/*
 * Launch screen that gates the app on the agreement dialog, then hands off to login, community
 * choice or the main screen and finishes itself. The agreement flag is kept in preferences, so the
 * dialog appears only until the user confirms once. goOn is the one exit that both paths share.
 */
package com.ralveno;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralveno.base.BaseActivity;
import com.ralveno.certification.activity.ChooseCommunityActivity;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.login.NewLoginActivity;
import com.ralveno.login.entity.User;
import com.ralveno.utils.PrefUtils;
import com.ralveno.widget.WelcomeDialog;

/**
 * Launcher: asks once for the agreements, then routes by the stored login. A push opened while no
 * screen was alive arrives here with its extras under "extraMap", which go on to the main screen.
 */
public class SplashActivity extends BaseActivity {
    private static final String PREF_AGREED = "agreement_accepted";
    private static final String EXTRA_MAP = "extraMap";

    public static void start(Context context, String extraMap) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(EXTRA_MAP, extraMap);
        // NEW_TASK lets start be called from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public boolean fullScreen() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Agreed on an earlier launch: skip the dialog and route at once.
        if (PrefUtils.getBoolean(this, PREF_AGREED, false)) {
            goOn();
            return;
        }
        new WelcomeDialog(this, new WelcomeDialog.ConfirmListener() {
            @Override
            public void confirm() {
                PrefUtils.putBoolean(SplashActivity.this, PREF_AGREED, true);
                goOn();
            }

            @Override
            public void cancel() {
                // Cancelling stores nothing, so the dialog returns on the next launch.
                finish();
            }
        }).show();
    }

    private void goOn() {
        // The result is not awaited; routing goes on at once.
        HomeBiz.startApp().subscribe(new ObserverAdapter<>());
        User user = App.getLoginBean();
        if (user == null) {
            NewLoginActivity.start(this);
        } else {
            HomeBiz.activeUser().subscribe(new ObserverAdapter<>());
            // A logged-in user with no community must pick one before reaching the main screen.
            if (TextUtils.isEmpty(user.projectId)) {
                ChooseCommunityActivity.start(this, true);
            } else {
                // extraMap is forwarded as it is; on a normal launch it is null.
                startActivity(new Intent(this, MainActivity.class).putExtra(EXTRA_MAP, getIntent().getStringExtra(EXTRA_MAP)));
            }
        }
        // Finished on every route, so Back never returns to the splash.
        finish();
    }
}
