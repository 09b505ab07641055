/*
 * Property-fee top-up screen. The user either picks a preset option from a three-column grid or
 * types an amount, then continues to ConfirmPayActivity. onCreate starts two requests:
 * paymentListCheck, which on success enables the recharge button and loads the options and
 * balance, and arrearsCheck, whose result can block the top-up with a dialog. Typing an amount
 * clears any grid selection, and a SelectMonthEvent clears the typed amount, so only one of the
 * two inputs is normally in effect. A CallBackEvent closes the screen.
 */
package com.ralveno.property;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.home.activity.DeductionActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.property.adapter.RechargeAdapter;
import com.ralveno.property.biz.PropertyBiz;
import com.ralveno.property.entity.ArrearsCheck;
import com.ralveno.property.entity.CallBackEvent;
import com.ralveno.property.entity.Recharge;
import com.ralveno.property.entity.SelectMonthEvent;
import com.ralveno.widget.RechargeDialog;
import com.ralveno.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropertyRechargeActivity extends BaseToolBarActivity {
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.et_recharge_price)
    EditText etRechargePrice;
    @BindView(R.id.bt_recharge)
    Button btRecharge;
    /**
     * The same list instance is given to the adapter; loadData refills it in place instead of
     * replacing it.
     */
    private List<Recharge.PaysBean> rechargeList = new ArrayList<>();
    private RechargeAdapter rechargeAdapter;
    /**
     * Month of the chosen option as text, or "" when none is chosen; bt_recharge sets it and
     * onTextChanged resets it.
     */
    private String month = "";
    /**
     * Stays null until the arrears reply arrives; while it is null, bt_recharge does not block.
     */
    private ArrearsCheck arrearsCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvNext.setVisibility(View.VISIBLE);
        tvNext.setText("缴费记录");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        rechargeAdapter = new RechargeAdapter(rechargeList);
        // The span of 3 matches the GridLayoutManager above, so the spacing lines up with the
        // columns.
        recyclerView.addItemDecoration(new SpacesItemDecoration(3, getResources().getDimensionPixelOffset(R.dimen.qb_px_4), false));
        recyclerView.setAdapter(rechargeAdapter);
        etRechargePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text clears the selections; deleting the text back to empty does
                // not restore them.
                if (!TextUtils.isEmpty(s)) {
                    for (Recharge.PaysBean paysBean : rechargeList) {
                        paysBean.select = false;
                    }
                    month = "";
                    rechargeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        paymentListCheck();
        valid();
        // The button starts disabled; only paymentListCheck's onNext enables it.
        btRecharge.setEnabled(false);
    }

    private void paymentListCheck() {
        PropertyBiz.paymentListCheck(App.roomId).subscribe(new ObserverAdapter<Empty>(){
            @Override
            public void onNext(Empty value) {
                // The button is enabled and the options loaded only after the check emits a value.
                btRecharge.setEnabled(true);
                loadData(App.roomId);
            }
        });
    }

    private void loadData(String roomId) {
        PropertyBiz.upInfo(roomId).subscribe(new ObserverAdapter<Recharge>() {
            @Override
            public void onNext(Recharge recharge) {
                // A null reply keeps whatever list and labels are already shown.
                if (recharge == null) {
                    return;
                }
                // Exceptions are swallowed; for example, a null pays makes addAll throw after
                // clear, which leaves the grid empty and the price and address unchanged.
                try {
                    rechargeList.clear();
                    rechargeList.addAll(recharge.pays);
                    rechargeAdapter.setNewData(rechargeList);
                    // For example, a balance of 120.5 is shown as "¥120.5".
                    tvPrice.setText("¥" + recharge.balance);
                    tvAddress.setText(recharge.roomInfo);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public String getCurrentTitle() {
        return "物业充值";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_property_recharge;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PropertyRechargeActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        DeductionActivity.start(this, "缴费记录");
    }

    @OnClick(R.id.bt_recharge)
    public void bt_recharge() {
        // When the room is in arrears, the dialog is shown and the screen never reaches the
        // payment step.
        if (arrearsCheck != null && arrearsCheck.isArrears) {
            new RechargeDialog(this).show();
            return;
        }
        boolean select = false;
        int month = 0;
        // Only the first selected option counts, found in list order.
        for (Recharge.PaysBean paysBean : rechargeList) {
            if (paysBean.select) {
                month = paysBean.month;
                select = true;
                break;
            }
        }
        // If option month 3 is selected, this.month becomes "3"; if none is selected, the previous
        // value stays.
        if (select) {
            this.month = String.valueOf(month);
        }
        // Stops when there is neither a typed amount nor a chosen month.
        if (TextUtils.isEmpty(etRechargePrice.getText().toString()) && TextUtils.isEmpty(this.month)) {
            return;
        }
        // Passes the month text and the typed amount; either one may be empty.
        ConfirmPayActivity.start(this, this.month, etRechargePrice.getText().toString());
    }

    private void valid() {
        PropertyBiz.arrearsCheck(App.roomId).subscribe(new ObserverAdapter<ArrearsCheck>() {

            @Override
            public void onNext(ArrearsCheck value) {
                // Stored only for the check in bt_recharge.
                arrearsCheck = value;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectMonthEvent event) {
        // Clearing the text fires onTextChanged with empty text, which leaves the grid selections
        // alone.
        etRechargePrice.setText("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CallBackEvent event) {
        // Closes this screen when a CallBackEvent is posted.
        finish();
    }
}
