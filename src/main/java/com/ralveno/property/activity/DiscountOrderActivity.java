/*
 * Shows the detail rows for one room discount. start puts a RoomDiscount into the intent,
 * getDataFromIntent reads it back, and onCreate builds the list and then fetches the room's
 * records. The fetched arrears, adjusted and existing-order records are flattened into
 * DiscountOrderItem rows, with each non-empty group under its own header row, and handed to
 * DiscountOrderAdapter.
 */
package com.ralveno.property.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.property.adapter.DiscountOrderAdapter;
import com.ralveno.property.biz.PropertyBiz;
import com.ralveno.property.entity.DiscountOrder;
import com.ralveno.property.entity.DiscountOrderItem;
import com.ralveno.property.entity.OrderInfo;
import com.ralveno.property.entity.RoomDiscount;
import com.ralveno.widget.LoadingUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscountOrderActivity extends BaseToolBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RoomDiscount mRoomDiscount;
    private List<DiscountOrderItem> mOrderList = new ArrayList<>();
    private DiscountOrderAdapter mDiscountOrderAdapter;

    /**
     * The extra key must match the one read in getDataFromIntent, and RoomDiscount travels through
     * the intent as a Serializable.
     */
    public static void start(Context context, RoomDiscount roomDiscount) {
        Intent intent = new Intent(context, DiscountOrderActivity.class);
        intent.putExtra("roomDiscount", roomDiscount);
        context.startActivity(intent);
    }

    @Override
    protected void getDataFromIntent() {
        mRoomDiscount = (RoomDiscount) getIntent().getSerializableExtra("roomDiscount");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount_order;
    }

    @Override
    protected String getCurrentTitle() {
        return "详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData because the fetch callback calls setNewData on the
        // adapter created there.
        initView();
        initData();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the same mOrderList instance that the fetch callback later
        // fills.
        mDiscountOrderAdapter = new DiscountOrderAdapter(mOrderList);
        recyclerView.setAdapter(mDiscountOrderAdapter);
    }

    private void initData() {
        LoadingUtil.showLoadingDialog(this);
        // Needs mRoomDiscount from the intent; without the extra, reading discountId throws here.
        // The loading dialog is dismissed only in onNext.
        PropertyBiz.getRoomDiscountOrderList(mRoomDiscount.discountId, App.roomId, mRoomDiscount.paymentIds)
                .subscribe(new ObserverAdapter<OrderInfo>() {
                    @Override
                    public void onNext(OrderInfo orderInfo) {
                        LoadingUtil.dismissDialog();
                        // Groups are appended in a fixed order: arrears, then adjusted bills, then
                        // existing orders. A null or empty group adds no header. For example, two
                        // arrears, no adjustments and one order give five rows: header, bill,
                        // bill, header, order.
                        if (orderInfo.arrearsRecords != null && orderInfo.arrearsRecords.size() > 0) {
                            // Only the arrears header is built with true as its third argument.
                            mOrderList.add(new DiscountOrderItem(true, "该活动需缴清全部欠缴账单，才能享受优惠哦！", true));
                            for (DiscountOrder order : orderInfo.arrearsRecords) {
                                // Arrears bills are marked type 1 and adjusted bills type 0, and
                                // both are wrapped as DISCOUNT_BILL. Order records keep their own
                                // type and use DISCOUNT_ORDER.
                                order.type = 1;
                                mOrderList.add(new DiscountOrderItem(DiscountOrderItem.DISCOUNT_BILL, order));
                            }
                        }

                        if (orderInfo.adjustRecords != null && orderInfo.adjustRecords.size() > 0) {
                            mOrderList.add(new DiscountOrderItem(true, "该房间账单已调减，不可享受优惠哦！", false));
                            for (DiscountOrder order : orderInfo.adjustRecords) {
                                order.type = 0;
                                mOrderList.add(new DiscountOrderItem(DiscountOrderItem.DISCOUNT_BILL, order));
                            }
                        }

                        if (orderInfo.orderRecords != null && orderInfo.orderRecords.size() > 0) {
                            mOrderList.add(new DiscountOrderItem(true, "该房间已参加活动，不再享受优惠哦！", false));
                            for (DiscountOrder order : orderInfo.orderRecords) {
                                mOrderList.add(new DiscountOrderItem(DiscountOrderItem.DISCOUNT_ORDER, order));
                            }
                        }
                        // Rows are appended without clearing mOrderList first, and that same list
                        // is passed back to the adapter.
                        mDiscountOrderAdapter.setNewData(mOrderList);
                    }
                });
    }
}
