/*
 * Shows the buildings of a project as a selectable list and moves on to the room list. The project
 * id comes in through start as an intent extra and is used to ask CertificationBiz.buildingList
 * for data. The result is copied into houseList, which the SelectHouseAdapter shares. The next
 * button forwards the first selected building's id to SelectHouseActivity.
 */
package com.ralveno.certification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
 * @ClassName: SelectBuildActivity.java
 * @Description: 选择楼栋
 */
public class SelectBuildActivity extends BaseToolBarActivity {

    /**
     * The adapter is built on this same list object, which is cleared and refilled in place when
     * data arrives.
     */
    private List<House> houseList = new ArrayList<>();
    private SelectHouseAdapter selectHouseAdapter;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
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
        tv_title2.setText("选择楼栋");

        selectHouseAdapter = new SelectHouseAdapter(houseList, 0);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(selectHouseAdapter);

        // A missing extra is passed on as null, with no check.
        loadData(getIntent().getStringExtra("projectId"));

        tvAddress.setText(App.projectName2);
    }

    private void loadData(String projectId) {
        CertificationBiz.buildingList(projectId).subscribe(new ObserverAdapter<HouseList>() {
            @Override
            public void onNext(HouseList listBean) {
                if (houseList == null) {
                    return;
                }
                // If buildingList is null, addAll throws after clear. The exception is swallowed,
                // the list stays empty and the adapter is not refreshed.
                try {
                    houseList.clear();
                    houseList.addAll(listBean.buildingList);
                    // The same list instance is handed back to the adapter so that it redraws with
                    // the new contents.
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

    public static void start(Context context, String projectId) {
        Intent intent = new Intent(context, SelectBuildActivity.class);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_next)
    public void onTvNextClicked() {
        // Only the first selected building is used. If none is selected, the tap does nothing.
        for (House bean : houseList) {
            if(bean.select){
                SelectHouseActivity.start(this,bean.buildingId);
                break;
            }
        }
    }
}
