/*
 * Second step of choosing a home. It lists the rooms of the building whose id arrives as the
 * buildId extra, fetched with CertificationBiz.roomList into the houseList that the
 * SelectHouseAdapter shares. The next button passes the building id and the first selected room's
 * id to ApplyValidActivity.
 */
package com.ralveno.certification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.certification.CertificationBiz;
import com.ralveno.certification.adapter.SelectHouseAdapter;
import com.ralveno.certification.entity.House;
import com.ralveno.certification.entity.HouseList;
import com.ralveno.http.adapter.ObserverAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: SelectHouseActivity.java
 * @Description: 选择房屋
 */
public class SelectHouseActivity extends BaseToolBarActivity {

    private List<House> houseList = new ArrayList<>();
    private SelectHouseAdapter selectHouseAdapter;
    /**
     * Kept as a field because onViewClicked forwards it to the application form after onCreate.
     */
    private String buildId;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_house;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvNext.setVisibility(View.VISIBLE);

        selectHouseAdapter = new SelectHouseAdapter(houseList, 1);
        tvTitle2.setText("选择房屋");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(selectHouseAdapter);
        buildId = getIntent().getStringExtra("buildId");
        // With no buildId, nothing is loaded and the address is left unset. The list stays empty,
        // so the next button does nothing.
        if (TextUtils.isEmpty(buildId)) {
            return;
        }
        loadData(buildId);
        // The address is set after the request is started. It is built only from App fields, not
        // from the response.
        tvAddress.setText(App.projectName2+App.buildName);
    }

    private void loadData(String buildId) {
        CertificationBiz.roomList(buildId).subscribe(new ObserverAdapter<HouseList>() {
            @Override
            public void onNext(HouseList listBean) {
                if (houseList == null) {
                    return;
                }
                // If roomList is null, addAll throws after clear. The exception is swallowed and
                // the adapter is not refreshed.
                try {
                    houseList.clear();
                    houseList.addAll(listBean.roomList);
                    selectHouseAdapter.setNewData(houseList);
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });

    }

    public static void start(Context context, String buildId) {
        Intent intent = new Intent(context, SelectHouseActivity.class);
        KLog.e("buildId: " + buildId);
        intent.putExtra("buildId", buildId);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // Only the first selected room is used. Its roomId goes to ApplyValidActivity together
        // with this screen's buildId.
        for (House bean : houseList) {
            if(bean.select){
                // The type is always 0 from this screen, and ApplyValidActivity sends it as type
                // and passes it to SubmitActivity.
                ApplyValidActivity.start(this, buildId, bean.roomId, 0);
                break;
            }
        }
    }
}
