/*
 * Lets the user pick residents of one room and delete them, under a header built from the
 * TenantsRoot passed in by the caller. onCreate reads that extra, drops users whose userStatus is
 * 1 and lists the rest. bt_delete collects the ids of selected entries into the ids field and
 * opens a DeleteTenantsDialog with them. When a DeleteSuccessEvent arrives on the main thread,
 * onEvent removes those same ids from the list and refreshes it, so ids must still hold the last
 * submitted selection at that moment.
 */
package com.ralveno.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.house.adapter.DeleteTenantsAdapter;
import com.ralveno.house.entity.DeleteSuccessEvent;
import com.ralveno.house.entity.Tenants;
import com.ralveno.house.entity.TenantsRoot;
import com.ralveno.widget.DeleteTenantsDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeleteTenantsManagerActivity extends BaseToolBarActivity {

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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_delete)
    Button btDelete;

    private DeleteTenantsAdapter deleteTenantsAdapter;
    private List<Tenants> tenantsList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_delete_tenants_manager;
    }

    @Override
    public String getCurrentTitle() {
        return "住户管理";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvNext.setVisibility(View.VISIBLE);
        tvNext.setText("完成");
        // With no extra the method returns early, so no adapter is installed and the header stays
        // unfilled.
        TenantsRoot tenantsRoot = (TenantsRoot) getIntent().getSerializableExtra("tenantsRoot");
        if (tenantsRoot == null) {
            return;
        }
        // ListIterator.remove drops entries during the walk without a
        // ConcurrentModificationException; the filtering edits the list held by the extra itself.
        ListIterator<Tenants> mListIterator = tenantsRoot.roomUserList.listIterator();
        while (mListIterator.hasNext()) {
            Tenants tenants = mListIterator.next();
            // Entries with userStatus 1 are left out of the list that can be selected for
            // deletion.
            if (tenants.userStatus == 1) {
                mListIterator.remove();
            }
        }
        tenantsList.addAll(tenantsRoot.roomUserList);
        deleteTenantsAdapter = new DeleteTenantsAdapter(tenantsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(deleteTenantsAdapter);
        tvAddress.setText(tenantsRoot.userRoom.projectName);
        tvAddress1.setText(tenantsRoot.userRoom.roomName);
        tvName.setText(tenantsRoot.userRoom.userNickName);
        // Role label followed by the phone suffix; for example, userType 1 with suffix "1234"
        // gives "租户(手机尾号1234)".
        tvPhone.setText(HouseUtil.getUserType(tenantsRoot.userRoom.userType) + "(手机尾号" + tenantsRoot.userRoom.mobileSuffix + ")");
    }

    /**
     * Passes the room data as a Serializable extra under the key that onCreate reads back.
     */
    public static void start(Context context, TenantsRoot tenantsRoot) {
        Intent intent = new Intent(context, DeleteTenantsManagerActivity.class);
        intent.putExtra("tenantsRoot", tenantsRoot);
        context.startActivity(intent);
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        finish();
    }

    /**
     * Ids from the most recent delete attempt, kept as a field because onEvent later uses them to
     * decide which rows to drop.
     */
    List<String> ids = new ArrayList<>();

    @OnClick(R.id.bt_delete)
    public void bt_delete() {
        // Cleared first so ids from an earlier attempt are not sent or removed again.
        ids.clear();
        for (Tenants tenants : tenantsList) {
            if (tenants.select) {
                ids.add(tenants.id);
            }
        }
        // With nothing selected no dialog opens.
        if (ids.size() == 0) {
            return;
        }
        new DeleteTenantsDialog(this, ids).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteSuccessEvent deleteSuccessEvent) {
        try {
            ListIterator<Tenants> mListIterator = tenantsList.listIterator();
            while (mListIterator.hasNext()) {
                Tenants tenants = mListIterator.next();
                // Each list entry is checked against every submitted id; break stops once the
                // entry is removed, so it is never removed twice.
                for (String id : ids) {
                    if (id.equals(tenants.id)) {
                        mListIterator.remove();
                        break;
                    }
                }
            }
            deleteTenantsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            KLog.e();
        }
    }

}
