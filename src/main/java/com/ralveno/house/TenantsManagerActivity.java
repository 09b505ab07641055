/*
 * Lists the residents of a room given by the "roomId" extra, with the room and main user shown
 * above, and links to the removal screen. The list is reloaded in onResume, so returning from
 * DeleteTenantsManagerActivity refetches it. The loaded TenantsRoot is stored in tenantsRoot only
 * after every view is filled. The "移除住户" action passes that stored TenantsRoot on, and until a
 * load succeeds the tap does nothing.
 */
package com.ralveno.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.house.adapter.TenantsAdapter;
import com.ralveno.house.entity.Tenants;
import com.ralveno.house.entity.TenantsRoot;
import com.ralveno.http.adapter.ObserverAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TenantsManagerActivity extends BaseToolBarActivity {

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private TenantsAdapter tenantsAdapter;
    /**
     * Null until the first successful load; onViewClicked uses it to decide whether there is data
     * to pass on.
     */
    private TenantsRoot tenantsRoot;
    /**
     * The adapter is built over this list, so loads refill it in place.
     */
    private List<Tenants> tenantsList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_tenants_manager;
    }

    @Override
    public String getCurrentTitle() {
        return "住户管理";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvNext.setVisibility(View.VISIBLE);
        tvNext.setText("移除住户");
        tenantsAdapter = new TenantsAdapter(tenantsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(tenantsAdapter = new TenantsAdapter(tenantsList));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list after returning from the delete
        // screen, at the cost of one request on every resume.
        loadData();
    }

    private void loadData() {
        HouseBiz.roomHolderList(getIntent().getStringExtra("roomId")).subscribe(new ObserverAdapter<TenantsRoot>() {
            @Override
            public void onNext(TenantsRoot tenantsRoot) {
                try {
                    // Cleared and refilled in place because the adapter was created over this same
                    // list.
                    tenantsList.clear();
                    tenantsList.addAll(tenantsRoot.roomUserList);
                    tenantsAdapter.setNewData(tenantsList);
                    tvAddress.setText(tenantsRoot.userRoom.projectName);
                    tvAddress1.setText(tenantsRoot.userRoom.roomName);
                    tvName.setText(tenantsRoot.userRoom.userNickName);
                    // Same format as the delete screen, for example "租户(手机尾号1234)" for userType 1
                    // with suffix "1234".
                    tvPhone.setText(HouseUtil.getUserType(tenantsRoot.userRoom.userType) + "(手机尾号" + tenantsRoot.userRoom.mobileSuffix + ")");
                    Glide.with(TenantsManagerActivity.this).load(tenantsRoot.userRoom.headImg).into(civAvatar);
                    // Assigned last, so if any earlier step throws, tenantsRoot keeps its previous
                    // value, or null, and the remove action sees no partial data.
                    TenantsManagerActivity.this.tenantsRoot = tenantsRoot;
                } catch (Exception e) {
                }
            }
        });
    }

    public static void start(Context context, String roomId) {
        Intent intent = new Intent(context, TenantsManagerActivity.class);
        intent.putExtra("roomId", roomId);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // Before any successful load there is nothing to pass, so the tap is ignored.
        if (tenantsRoot == null) {
            return;
        }
        DeleteTenantsManagerActivity.start(this, tenantsRoot);
    }
}
