/*
 * Shows one household member's details, taken from a Tenants object passed in the intent under
 * "tenants" and read back by getDataFromIntent into mTenants. onCreate first reveals the room and
 * emergency-contact rows when userType is 1, then asks FaceBiz for the member's record by id and
 * userType. When the reply arrives, onNext copies its fields into the bound text views and loads
 * the face photo with Glide. Without a Tenants extra, both steps return early and the screen stays
 * as the layout defines it.
 */
package com.ralveno.face.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.face.entity.FaceBiz;
import com.ralveno.face.entity.Resident;
import com.ralveno.house.entity.Tenants;
import com.ralveno.http.adapter.ObserverAdapter;

public class HouseholdDetailActivity extends BaseToolBarActivity {

    @BindView(R.id.ll_room_info)
    LinearLayout llRoomInfo;
    @BindView(R.id.ll_emergency_man)
    LinearLayout llEmergencyMan;
    @BindView(R.id.ll_emergency_mobile)
    LinearLayout llEmergencyMobile;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.tv_cert_type)
    TextView tvCert;
    @BindView(R.id.tv_certNo)
    TextView tvCertNo;
    @BindView(R.id.tv_emergency_man)
    TextView tvEmergencyMan;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.tv_emergency_mobile)
    TextView tvEmergencyMobile;
    private Tenants mTenants;

    /**
     * The key "tenants" must match the one read in getDataFromIntent, and the object travels as a
     * Serializable extra.
     */
    public static void start(Context context, Tenants tenants) {
        Intent intent = new Intent(context, HouseholdDetailActivity.class);
        intent.putExtra("tenants", tenants);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_household_detail;
    }

    @Override
    protected String getCurrentTitle() {
        return "住户详情";
    }

    @Override
    protected void getDataFromIntent() {
        // getSerializableExtra returns null when the extra is absent, which is why initView and
        // initData both check mTenants before using it.
        mTenants = (Tenants) getIntent().getSerializableExtra("tenants");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        if (null == mTenants) {
            return;
        }
        // Only userType 1 shows these three rows; any other value leaves them at the visibility
        // set in the layout.
        if (mTenants.userType == 1) {
            llRoomInfo.setVisibility(View.VISIBLE);
            llEmergencyMan.setVisibility(View.VISIBLE);
            llEmergencyMobile.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        if (null == mTenants) {
            return;
        }
        // Only onNext is overridden, so errors get whatever handling ObserverAdapter gives by
        // default and the fields stay empty.
        FaceBiz.getHolderDetail(mTenants.id, mTenants.userType).subscribe(new ObserverAdapter<Resident>() {
            @Override
            public void onNext(Resident residentInfo) {
                tvRoom.setText(residentInfo.roomName);
                tvName.setText(residentInfo.realName);
                tvPhone.setText(residentInfo.mobile);
                tvGender.setText(residentInfo.genderName);
                tvRelation.setText(residentInfo.relationName);
                tvCert.setText(residentInfo.certTypeName);
                tvCertNo.setText(residentInfo.certNo);
                tvEmergencyMan.setText(residentInfo.crashContact);
                tvEmergencyMobile.setText(residentInfo.crashPhone);
                // Glide is tied to this activity, so the image request follows the activity's
                // lifecycle.
                Glide.with(HouseholdDetailActivity.this).load(residentInfo.faceImgUrl).into(ivFace);
            }
        });
    }
}
