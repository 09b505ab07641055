/*
 * Confirms that a face photo was submitted. Its only action opens MyFaceActivity and finishes this
 * screen, so going back skips it.
 */
package com.ralveno.face.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;

public class FaceSuccessActivity extends BaseToolBarActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, FaceSuccessActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_success;
    }

    @OnClick(R.id.tv_see)
    public void onClickSee() {
        MyFaceActivity.start(this);
        finish();
    }
}
