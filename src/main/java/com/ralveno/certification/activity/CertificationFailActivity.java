/*
 * Failure screen for an owner certification. It shows the message from the intent and restarts the
 * form as a tenant or family member for the same room and building.
 */
package com.ralveno.certification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;

/**
 * 业主认证未通过：显示原因，可改为租户或家属认证
 */
public class CertificationFailActivity extends BaseToolBarActivity {
    private String mRoomId;
    private String mBuildingId;

    public static void start(Context context, String roomId, String msg, String buildingId) {
        Intent intent = new Intent(context, CertificationFailActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("msg", msg);
        intent.putExtra("buildingId", buildingId);
        context.startActivity(intent);
    }

    @Override
    protected void getDataFromIntent() {
        // Only the ids are kept; msg is read straight from the intent in onCreate.
        mRoomId = getIntent().getStringExtra("roomId");
        mBuildingId = getIntent().getStringExtra("buildingId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_msg)).setText(getIntent().getStringExtra("msg"));
        // Type 1 opens the tenant form and type 2 the family form; this screen stays on the back
        // stack beneath it.
        findViewById(R.id.tv_tenant).setOnClickListener(v -> FillPersonInfoActivity.start(this, 1, mRoomId, mBuildingId));
        findViewById(R.id.tv_family).setOnClickListener(v -> FillPersonInfoActivity.start(this, 2, mRoomId, mBuildingId));
    }

    @Override
    protected String getCurrentTitle() {
        return "认证失败";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_fail;
    }
}
