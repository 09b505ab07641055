/*
 * Lets the user choose which unpaid bills to pay for the current room and shows the total the
 * server computes for that choice. Bills come from the cached earlier selection if there is one,
 * otherwise from the server. Each change to the selection, by tapping a row or the select-all
 * toggle, sends the selected bill ids for a new discount, whose result becomes the current total.
 * Confirming caches the list with that total, posts it on EventBus and closes the screen.
 */
package com.ralveno.property.activity;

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

import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.property.adapter.OutstandingBillAdapter;
import com.ralveno.property.biz.PropertyBiz;
import com.ralveno.property.entity.Arrears;
import com.ralveno.property.entity.ArrearsOutBillCache;
import com.ralveno.property.entity.PaymentDiscount;
import com.ralveno.utils.CacheUtil;
import com.ralveno.utils.Utils;
import com.ralveno.widget.LoadingUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ChooseUnpaidBillsActivity extends BaseToolBarActivity {


    @BindView(R.id.recyclerView_bill)
    RecyclerView recyclerViewBill;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;

    private ArrayList<Arrears.ArrearsListBean> mArrearsList = new ArrayList<>();
    private OutstandingBillAdapter mBillAdapter;
    /**
     * Last total received or restored from cache; confirm does nothing while it is still null.
     */
    private PaymentDiscount mCurrentDiscount;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {

        // Select-all starts on; the cache path corrects it through setSelectAllStatus.
        tvSelectAll.setSelected(true);
        mBillAdapter = new OutstandingBillAdapter(mArrearsList);
        recyclerViewBill.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewBill.setAdapter(mBillAdapter);
        emptyView = getLayoutInflater().inflate(R.layout.commom_empty, null);
        // Inflating with a null parent drops the layout's root params, so full-size params are set
        // here by hand.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBillAdapter.setBillSelectListener(new OutstandingBillAdapter.BillSelectListener() {
            // Order matters here: the selection is updated before it is counted and before
            // handleDiscount collects the selected ids.
            @Override
            public void select(int position) {
                //计算选中单子
                notifyItemSelect(position);
                //刷新全选状态
                setSelectAllStatus();
                //刷新费用
                handleDiscount();


            }
        });


    }

    private void initData() {
        loadArrearsList();
    }

    private void loadArrearsList() {
        ArrearsOutBillCache cache = CacheUtil.getArrearsOutBillCache();
        // With a cached selection, the list and total are restored without any request.
        if (cache != null) {
            rlBottom.setVisibility(View.VISIBLE);
            mArrearsList.addAll(cache.arrearsList);
            mBillAdapter.setNewData(mArrearsList);
            setPayDiscount(cache.paymentDiscount);
            setSelectAllStatus();
        } else {
            LoadingUtil.showLoadingDialog(this);
            PropertyBiz.arrearsList(App.roomId).subscribe(new ObserverAdapter<Arrears>() {
                @Override
                public void onNext(Arrears arrears) {
                    if (arrears == null) {
                        LoadingUtil.dismissDialog();
                        return;
                    }
                    mArrearsList.addAll(arrears.arrearsList);
                    mBillAdapter.setNewData(mArrearsList);
                    // An empty result shows the empty view and leaves the bottom bar as it was.
                    if (mArrearsList.size() > 0) {
                        rlBottom.setVisibility(View.VISIBLE);
                    } else {
                        mBillAdapter.setEmptyView(emptyView);
                    }
                    // The loading dialog shown above is not dismissed here; the dismiss comes from
                    // handleDiscount's callbacks.
                    handleDiscount();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    LoadingUtil.dismissDialog();
                }
            });
        }
    }

    /**
     * Tapping a selected bill deselects it and every bill after it. Tapping an unselected one
     * selects it and every bill before it, so the selection stays a leading run. Example with five
     * bills and the first three selected: tapping index 1 leaves only index 0; tapping index 3
     * then selects indexes 0 to 3.
     */
    private void notifyItemSelect(int position) {
        boolean selectState = mArrearsList.get(position).isSelect;
        if (selectState) {
            for (int i = position; i < mArrearsList.size(); i++) {
                mArrearsList.get(i).isSelect = false;
            }
        } else {
            for (int i = 0; i <= position; i++) {
                mArrearsList.get(i).isSelect = true;
            }
        }
        mBillAdapter.notifyDataSetChanged();
    }

    private void handleDiscount() {
        // Ids are collected in list order; the request is sent even when none are selected.
        ArrayList<String> ids = new ArrayList<>();
        for (Arrears.ArrearsListBean arrearsListBean : mArrearsList) {
            if (arrearsListBean.isSelect) {
                ids.add(arrearsListBean.id);

            }
        }

        LoadingUtil.showLoadingDialog(this);
        PropertyBiz.paymentDiscount(App.roomId, ids).subscribe(new ObserverAdapter<PaymentDiscount>() {
            @Override
            public void onNext(PaymentDiscount paymentDiscount) {
                setPayDiscount(paymentDiscount);
                LoadingUtil.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingUtil.dismissDialog();
            }
        });
    }

    private void setPayDiscount(PaymentDiscount paymentDiscount) {
        mCurrentDiscount = paymentDiscount;
        // String.format with %.2f shows the parsed total with two decimals, so a value of 12.5
        // appears as 12.50.
        tvPayment.setText(Utils.setAmountTextShow(this, String.format("%.2f", Utils.checkParseDouble(paymentDiscount.totalPayment)), 13, 22));
    }

    private void setSelectAllStatus() {
        int selectCount = 0;
        for (Arrears.ArrearsListBean arrearsListBean : mArrearsList) {
            if (arrearsListBean.isSelect) selectCount++;
        }
        // Select-all is on only when every bill is selected; an empty list counts as none
        // selected.
        if (selectCount == 0) tvSelectAll.setSelected(false);
        else tvSelectAll.setSelected(selectCount == mArrearsList.size());
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ChooseUnpaidBillsActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_confirm, R.id.tv_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                //需要通知上个界面刷新
                if (mCurrentDiscount == null) break;
                // The same list object goes into the cache, so the selection flags are kept for
                // the next visit, which reads this cache in loadArrearsList.
                ArrearsOutBillCache billCache = new ArrearsOutBillCache();
                billCache.paymentDiscount = mCurrentDiscount;
                billCache.arrearsList = mArrearsList;
                CacheUtil.setArrearsOutBillCache(billCache);
                EventBus.getDefault().post(billCache);
                finish();
                break;
            case R.id.tv_select_all:
                //刷新费用和列表
                refreshWhenSelectAll();
                break;
            default:
                break;
        }
    }

    private void refreshWhenSelectAll() {
        // The toggle flips first and its new state is copied to every bill, so the selection
        // becomes all or nothing before the new total is requested.
        tvSelectAll.setSelected(!tvSelectAll.isSelected());
        for (Arrears.ArrearsListBean arrearsListBean : mArrearsList) {
            arrearsListBean.isSelect = tvSelectAll.isSelected();
        }
        handleDiscount();
        mBillAdapter.notifyDataSetChanged();
    }

    @Override
    public String getCurrentTitle() {
        return "选择欠缴账单";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_unpaid_bills;
    }
}
