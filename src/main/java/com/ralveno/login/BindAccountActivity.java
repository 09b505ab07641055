/*
 * Screen whose only action, the bt_login button, opens ChooseCommunityActivity.
 * BaseToolBarActivity inflates the layout named by getLayoutId, and
 * BindAccountActivity_ViewBinding routes the button's clicks to onViewClicked.
 */
package com.ralveno.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.certification.activity.ChooseCommunityActivity;

public class BindAccountActivity extends BaseToolBarActivity {


    @BindView(R.id.bt_login)
    Button btLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Starts the screen with a plain intent that has no extras or flags, so the calling screen
     * stays on the back stack beneath it.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,BindAccountActivity.class));
    }


    @OnClick(R.id.bt_login)
    public void onViewClicked() {
        ChooseCommunityActivity.start(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_account;
    }
}
