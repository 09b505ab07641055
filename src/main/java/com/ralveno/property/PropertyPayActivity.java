/*
 * Lists the current room's pending property bills with per-bill and select-all selection, a
 * running total of the selected bills, and a pay button. onCreate sets up the list with an empty
 * view and loads the bill summary for App.roomId. The result fills the header and replaces the
 * contents of billParentList. Selection lives in each bill's select flag inside that shared list.
 * Any change posts or receives SelectBillEvent, whose handler refreshes the select-all icon and
 * recomputes the total. tv_pay gathers the selected bills and opens BillConfirmActivity.
 */
package com.ralveno.property;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.home.activity.DeductionActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.property.adapter.BillParentAdapter;
import com.ralveno.property.biz.PropertyBiz;
import com.ralveno.property.entity.Bill;
import com.ralveno.property.entity.SelectBillEvent;
import com.ralveno.widget.LoadingUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 【物业缴费】
 */
public class PropertyPayActivity extends BaseToolBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_cover)
    CircleImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_bill_price)
    TextView tvBillPrice;
    @BindView(R.id.tv_pay_total)
    TextView tvPayTotal;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;

    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;

    private BillParentAdapter billParentAdapter;
    /**
     * Tracks only the select-all toggle. onEvent uses a local variable of the same name, so
     * per-bill taps change the icon but not this field. For example, after selecting every bill
     * one by one, the field is still false and the next select-all tap sets everything to
     * selected.
     */
    private boolean select;
    /**
     * The same list instance is handed to the adapter. Reloads and selection changes mutate it in
     * place rather than replacing it.
     */
    private ArrayList<Bill.PendingsBean> billParentList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, PropertyPayActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getCurrentTitle() {
        return "物业缴费";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_property_pay;
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvNext.setVisibility(View.VISIBLE);
        tvNext.setText("缴费记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The view is inflated with no parent, so no layout params come from a parent. Explicit
        // MATCH_PARENT params are set to make the empty view fill the list area.
        View view = getLayoutInflater().inflate(R.layout.commom_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        billParentAdapter = new BillParentAdapter(billParentList);
        billParentAdapter.setEmptyView(view);
        recyclerView.setAdapter(billParentAdapter);

        // App.roomId is passed as is; the same value is used by the pay check in onViewClicked.
        loadData(App.roomId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_next)
    public void tv_next() {
        // 缴费记录
        DeductionActivity.start(this, "缴费记录");
    }

    @OnClick(R.id.ll_select_all)
    public void ll_select_all() {
        select = !select;
        if (select) {
            ivSelectAll.setImageResource(R.drawable.szmm_xz);
        } else {
            ivSelectAll.setImageResource(R.drawable.szmm_mr);
        }

        // Sets every bill's flag to the new toggle value, then redraws. An empty list just
        // redraws.
        try {
            for (Bill.PendingsBean dataList : billParentList) {
                dataList.select = select;
            }
            billParentAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }

        // Posted outside the try, so onEvent still recomputes the icon and total even if the
        // redraw failed. After this tap the total is either the sum of all bills or 0.
        EventBus.getDefault().post(new SelectBillEvent());
    }

    private void loadData(String roomId) {
        PropertyBiz.paymentDetails(roomId).subscribe(new ObserverAdapter<Bill>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Bill bill) {
                // A null result leaves the previously shown data in place.
                if (bill == null) {
                    return;
                }
                try {
                    tvBalance.setText("¥" + bill.balance);
                    tvName.setText(bill.name);
                    tvAddress.setText(bill.roomInfo);
                    tvBillPrice.setText("¥" + bill.totalPayment);
                    Glide.with(PropertyPayActivity.this).load(bill.headImg).placeholder(R.drawable.grzx_mrtx).error(R.drawable.grzx_mrtx).into(ivCover);
                    // A type other than 0, 1 or 2 leaves tvType with whatever text it had.
                    if (bill.type == 0) {
                        tvType.setText("业主");
                    } else if (bill.type == 1) {
                        tvType.setText("租户");
                    } else if (bill.type == 2) {
                        tvType.setText("家属");
                    }
                    // Cleared and refilled in place because the adapter holds this same list.
                    // setNewData is then called with the same instance.
                    billParentList.clear();
                    billParentList.addAll(bill.pendings);
                    billParentAdapter.setNewData(billParentList);
                } catch (Exception e) {
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectBillEvent selectAllEvent) {
        try {
            // Starts true and turns false on the first unselected bill. An empty list therefore
            // shows the select-all icon as selected.
            boolean select = true;
            for (Bill.PendingsBean dataList : billParentList) {
                if (!dataList.select) {
                    select = false;
                    break;
                }
            }

            if (select) {
                ivSelectAll.setImageResource(R.drawable.szmm_xz);
            } else {
                ivSelectAll.setImageResource(R.drawable.szmm_mr);
            }

            // Redraws so per-bill check marks match the flags that were changed before the event
            // was posted.
            billParentAdapter.notifyDataSetChanged();

            // 合计
            double money = 0;
            // Sums through add rather than plain double addition. For example, selected payments
            // 0.1 and 0.2 give add(0, 0.1) = 0.1, then add(0.1, 0.2) = 0.3, where 0.1 + 0.2 as
            // doubles prints 0.30000000000000004.
            for (Bill.PendingsBean dataList : billParentList) {
                if (dataList.select) {
                    money = add(money, dataList.payment);
                }
            }
            tvPayTotal.setText("¥" + money);
        } catch (Exception e) {
        }
    }

    /**
     * 提供（相对）精确的加法运算
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(double v1, double v2) {
        // Double.toString yields the shortest decimal that round-trips, so BigDecimal adds "0.1"
        // rather than its binary expansion. The exact sum is then rounded back to a double.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    @OnClick(2131231221)
    public void onViewClicked() {
        // The loading dialog is dismissed on both error and success. The recharge page opens only
        // after paymentListCheck succeeds for App.roomId.
        LoadingUtil.showLoadingDialog(this);
        PropertyBiz.paymentListCheck(App.roomId).subscribe(new ObserverAdapter<Empty>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingUtil.dismissDialog();
            }

            @Override
            public void onNext(Empty bill) {
                LoadingUtil.dismissDialog();
                PropertyRechargeActivity.start(PropertyPayActivity.this);
            }
        });
    }

    @OnClick(R.id.tv_balance)
    public void tv_balance() {
        // 扣费记录
        DeductionActivity.start(this, "扣费记录");
    }

    @OnClick(R.id.tv_pay)
    public void tv_pay() {
        // Builds a new list holding references to the same bill objects that are flagged as
        // selected.
        ArrayList<Bill.PendingsBean> selectList = new ArrayList<>();
        for (Bill.PendingsBean dataList : billParentList) {
            if (dataList.select) {
                selectList.add(dataList);
            }
        }
        // With nothing selected the tap does nothing and shows no message.
        if (selectList.size() == 0) {
            return;
        }
        BillConfirmActivity.start(this, selectList);

    }
}
