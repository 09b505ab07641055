/*
 * Lists the bill entries for the meter id passed in the launch intent, and leads on to payment.
 * onCreate sets up the adapter with an empty-state view, shows a loading dialog and requests
 * billDetails for the "id" extra. onNext closes the dialog, fills the room, name and total,
 * refills the shared entry list, and keeps the whole response for the pay button. onError also
 * closes the dialog. The "from" extra is both the toolbar title and an adapter argument.
 */
package com.ralveno.lifeservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.lifeservice.adapter.LifeServiceBillAdapter;
import com.ralveno.lifeservice.biz.LifeServiceBiz;
import com.ralveno.lifeservice.entity.LifeServiceBill;
import com.ralveno.lifeservice.entity.LifeServiceBillRoot;
import com.ralveno.widget.LoadingUtil;

import java.util.ArrayList;
import java.util.List;

public class LifeServiceBillActivity extends BaseToolBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_pay_name)
    TextView tvPayName;
    @BindView(R.id.tv_pay_total)
    TextView tvPayTotal;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    private LifeServiceBillAdapter lifeServiceBillAdapter;
    /**
     * Backing list given to the adapter. onNext clears and refills it in place rather than
     * replacing it.
     */
    private List<LifeServiceBill> lifeServiceBillList = new ArrayList<>();
    /**
     * The response kept for onViewClicked. It is null until a request succeeds.
     */
    private LifeServiceBillRoot localLifeServiceBillRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        lifeServiceBillAdapter = new LifeServiceBillAdapter(lifeServiceBillList, getIntent().getStringExtra("from"));
        // The view is inflated with no parent, so layout params are set here to fill the list area
        // before it is given to the adapter as its empty view.
        View inflate = getLayoutInflater().inflate(R.layout.commom_empty, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lifeServiceBillAdapter.setEmptyView(inflate);
        recyclerView.setAdapter(lifeServiceBillAdapter);

        // Closed on both the success path and the error path below.
        LoadingUtil.showLoadingDialog(this);
        LifeServiceBiz.billDetails(getIntent().getStringExtra("id")).subscribe(new ObserverAdapter<LifeServiceBillRoot>() {
            @Override
            public void onNext(LifeServiceBillRoot lifeServiceBillRoot) {
                try {
                    LoadingUtil.dismissDialog();
                    localLifeServiceBillRoot = lifeServiceBillRoot;
                    tvAddress.setText(lifeServiceBillRoot.roomInfo);
                    tvPayName.setText(lifeServiceBillRoot.userName);
                    // Prefixed with the yuan sign; for example, a total of 30 shows as "¥30".
                    tvPayTotal.setText("¥" + lifeServiceBillRoot.totalAmount);
                    // Clearing before addAll keeps a repeated delivery from doubling the entries.
                    // If billInfos is null, addAll throws and the catch swallows it after the
                    // header texts are already set.
                    lifeServiceBillList.clear();
                    lifeServiceBillList.addAll(lifeServiceBillRoot.billInfos);
                    lifeServiceBillAdapter.setNewData(lifeServiceBillList);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingUtil.dismissDialog();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_life_service_bill;
    }

    @Override
    public String getCurrentTitle() {
        // The title is the "from" extra, such as "电费账单" (electricity bill) when opened from
        // LifeServiceActivity.
        return getIntent().getStringExtra("from");
    }

    /**
     * id selects which bills are fetched, and from becomes the title and the adapter's mode.
     */
    public static void start(Context context, String id, String from) {
        Intent intent = new Intent(context, LifeServiceBillActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked() {
        if(localLifeServiceBillRoot==null){
            return;
        }
        // The confirmation screen opens only when at least one bill exists. With a null or empty
        // billInfos the tap does nothing.
        if (localLifeServiceBillRoot.billInfos!=null&&localLifeServiceBillRoot.billInfos.size()>0) {
            BillConfirmActivity.start(this, localLifeServiceBillRoot);
        }
    }
}
