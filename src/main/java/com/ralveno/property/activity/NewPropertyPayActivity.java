/*
 * Shows the outstanding property bill for a room or parking space and a grid of prepay month
 * options, then creates a payment order and pays it through Alipay or WeChat. loadPaymentDetails
 * stores the server Bill in mBill, and setPaymentInfo and setPrepayInfo render it. Picking a
 * prepay month, or receiving an ArrearsOutBillCache event from the unpaid-bill chooser, makes
 * refreshPropertyAmount ask the server again for the payable amount, using the arrears ids from
 * combinePaymentId. Most click handlers and events read mBill, so they assume the first load has
 * succeeded. payMoney stores the order in mProperPayBill, which the Alipay handler and the
 * EventBus string events both read.
 */
package com.ralveno.property.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.gyf.immersionbar.ImmersionBar;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.home.activity.DeductionActivity;
import com.ralveno.home.activity.WebViewActivity;
import com.ralveno.home.entity.PropertyMonth;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.pay.PayBiz;
import com.ralveno.pay.PrePayBean;
import com.ralveno.pay.ZFBPay;
import com.ralveno.property.PropertyAndParkHelper;
import com.ralveno.property.PropertyUtil;
import com.ralveno.property.adapter.PrepayFeeAdapter;
import com.ralveno.property.biz.PropertyBiz;
import com.ralveno.property.entity.Arrears;
import com.ralveno.property.entity.ArrearsOutBillCache;
import com.ralveno.property.entity.Bill;
import com.ralveno.property.entity.ParkingSpace;
import com.ralveno.property.entity.ProperPayBill;
import com.ralveno.property.entity.RoomDiscount;
import com.ralveno.utils.CacheUtil;
import com.ralveno.utils.DensityUtils;
import com.ralveno.utils.PickerUtil;
import com.ralveno.utils.ToastUtil;
import com.ralveno.utils.Utils;
import com.ralveno.widget.GridItemDecoration;
import com.ralveno.widget.LoadingUtil;
import com.ralveno.widget.PayMoneyDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewPropertyPayActivity extends BaseToolBarActivity {

    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_top_tip)
    LinearLayout llTopTip;
    @BindView(R.id.iv_arrearsDiscount)
    ImageView ivArrearsDiscount;
    @BindView(R.id.iv_nopayDiscount)
    ImageView ivNopayDiscount;
    @BindView(R.id.tv_discountRules)
    TextView tvDiscountRules;
    @BindView(R.id.tv_discountPayment)
    TextView tvDiscountPayment;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_pendDate)
    TextView tvPendDate;
    @BindView(R.id.tv_advanceDate)
    TextView tvAdvanceDate;
    @BindView(R.id.tv_discountAmount)
    TextView tvDiscountAmount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_prepay_title)
    TextView tvPrepayTitle;
    @BindView(R.id.tv_discount_line)
    TextView tvDiscountLine;
    @BindView(R.id.view_line)
    View viewLine;

    /**
     * Set only when the user switches to another parking space; onDestroy then skips releasing the
     * shared PropertyAndParkHelper so the screen opened by goToPark can still use it.
     */
    private boolean isSelectPark = false;

    private SkeletonScreen skeletonScreen;

    private PrepayFeeAdapter mPrepayFeeAdapter;

    private Bill mBill;
    private ProperPayBill mProperPayBill;
    private PayMoneyDialog mPayMoneyDialog;
    /**
     * Message code that routes the Alipay result from the worker thread to mHandler on the main
     * thread.
     */
    private final int SDK_PAY_FLAG = 1;
    /**
     * Backing list shared with mPrepayFeeAdapter; it is cleared and refilled in place so the
     * adapter keeps the same reference.
     */
    private final ArrayList<PropertyMonth> mPropertyMonthList = new ArrayList<>();
    /**
     * The chosen prepay option, or null when none is chosen; its month is sent with the amount and
     * order requests, and an empty string is sent when it is null.
     */
    private PropertyMonth mCurrentPropertyMonth;
    /**
     * Null until the chooser posts a selection; while null, every pending bill in mBill counts as
     * selected in combinePaymentId and checkPaymentSelect.
     */
    private ArrearsOutBillCache mArrearsOutBillCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        initTitle();
        initPrePayAdapter();
        initSkeleton();
    }

    private void initTitle() {
        tvNext.setText("缴费记录");
        tvNext.setVisibility(View.VISIBLE);
        tvNext.setTextColor(Color.parseColor("#ccffffff"));
        tvNext.setOnClickListener(view -> DeductionActivity.start(this, "缴费记录"));
        tvPrepayTitle.setText(PropertyAndParkHelper.getInstance().getPrepayTitle());
    }

    private void initPrePayAdapter() {
        mPrepayFeeAdapter = new PrepayFeeAdapter(mPropertyMonthList);
        // Three prepay options per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new GridItemDecoration(DensityUtils.dp2px(this, 14), DensityUtils.dp2px(this, 6)));
        mPrepayFeeAdapter.setMonthSelectListener((position, propertyMonth) -> {
            // When arrears must be paid first, prepay cannot be toggled until every arrears bill
            // is selected; before any chooser selection, checkPaymentSelect returns true, so this
            // passes.
            if (mBill.mustPayArrears == 1 && !checkPaymentSelect()) {
                ToastUtil.show("需全选欠缴账单后，再选择预缴。");
                return;
            }
            boolean selected = !propertyMonth.isSelected;
            propertyMonth.isSelected = selected;
            // Tapping the current option deselects it, leaving no prepay month; recoveryAmount
            // resets the labels and re-requests the amount without a month.
            if (!selected) {
                recoveryAmount();
            } else {
                mCurrentPropertyMonth = propertyMonth;
                int size = mPropertyMonthList.size();
                // Keeps a single selection: tapping position 2 leaves only item 2 selected and
                // clears whatever was selected before.
                for (int i = 0; i < size; i++) {
                    mPropertyMonthList.get(i).isSelected = position == i;
                }
                refreshAmount(propertyMonth);
            }
            mPrepayFeeAdapter.notifyDataSetChanged();
        });
    }

    private void initSkeleton() {
        // Placeholder of six item_skeleton_prepay_fee rows bound to the grid until
        // loadPaymentDetails hides it.
        skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(mPrepayFeeAdapter)
                .count(6)
                .shimmer(true)
                .angle(20)
                .frozen(false)
                .duration(1500)
                .load(R.layout.item_skeleton_prepay_fee)
                .shimmer(false)
                .show();
    }

    private void initData() {
        // Resets the stored arrears selection to null before the first load, so the bill is first
        // shown from server data alone.
        CacheUtil.setArrearsOutBillCache(null);
        loadPaymentDetails();
    }

    private void loadPaymentDetails() {
        // Passing mBaseLoadService lets the base class show the load states; onNetReload repeats
        // this same request.
        PropertyBiz.paymentDetails(App.roomId).subscribe(new ObserverAdapter<Bill>(mBaseLoadService) {
            @Override
            public void onNext(Bill bill) {
                super.onNext(bill);
                // A null bill leaves the skeleton showing and mBill unchanged.
                if (bill == null) return;
                mBill = bill;
                skeletonScreen.hide();
                ImmersionBar.with(NewPropertyPayActivity.this)
                        .statusBarColor(R.color.statusbar_blue)
                        .statusBarDarkFont(false)
                        .init();
                setPaymentInfo();
                setPrepayInfo();
            }
        });
    }

    private void setPaymentInfo() {
        // In parking mode the address line shows the space name and a parking icon, the picker
        // arrow is shown and the area is hidden; in room mode it is the reverse.
        boolean isPark = PropertyAndParkHelper.getInstance().isPark();
        tvName.setText(String.format("业主姓名：%s", mBill.name));
        tvAddress.setText(isPark ? PropertyAndParkHelper.getInstance().getSpaceName() : mBill.roomInfo);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), isPark ? R.drawable.icon_wyjf_cz : R.drawable.icon_wyjf_fz, null);
        tvAddress.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        ivSelect.setVisibility(isPark ? View.VISIBLE : View.GONE);
        tvArea.setText(String.format("协议面积：%sm²", mBill.protocolArea));
        tvArea.setVisibility(isPark ? View.GONE : View.VISIBLE);

        // The discount tip is shown only when isDiscount is 0.
        llTopTip.setVisibility(mBill.isDiscount == 0 ? View.VISIBLE : View.GONE);
        ivNopayDiscount.setVisibility(mBill.nopayDiscount == 1 ? View.VISIBLE : View.GONE);
        ivArrearsDiscount.setVisibility(mBill.arrearsDiscount == 1 ? View.VISIBLE : View.GONE);

        if (mBill.discountRules != null && mBill.discountRules.size() > 0) {
            tvDiscountLine.setVisibility(View.VISIBLE);
            tvDiscountRules.setVisibility(View.VISIBLE);
            StringBuilder rules = new StringBuilder();
            // Joins the rules with a full-width semicolon, with none after the last: ["A","B"]
            // becomes "A；B".
            for (int i = 0; i < mBill.discountRules.size(); i++) {
                rules.append(mBill.discountRules.get(i));
                if (i != mBill.discountRules.size() - 1) rules.append("；");
            }
            tvDiscountRules.setText(rules.toString());
        }

        // On the first load mArrearsOutBillCache is null, so checkArrearsStatus decides from mBill
        // alone whether the no-arrears text is shown instead of the amounts.
        boolean isDefaultStyle = PropertyUtil.checkArrearsStatus(mArrearsOutBillCache, mBill);
        if (isDefaultStyle) {
            tvDiscountPayment.setText("暂无欠款");
            tvDiscountPayment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tvDiscountPayment.setTextColor(Color.parseColor("#FF2B313C"));
        } else {
            tvPendDate.setText(mBill.pendDate);
            tvDiscountPayment.setText(mBill.totalPayment);
            tvPayment.setText(Utils.setAmountTextShow(this, mBill.discountPayment, 13, 22));
            // The coupon line appears only when the parsed coupon amount is nonzero; here it is
            // never hidden again.
            if (Utils.checkParseDouble(mBill.couponAmount) != 0) {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText("优惠减¥" + mBill.couponAmount);
            }
        }
    }

    private void setPrepayInfo() {
        // With no prepay options, shows the no-standard text and returns, leaving the grid empty
        // and no month chosen.
        if (mBill.monthAmounts == null || mBill.monthAmounts.size() == 0) {
            viewLine.setVisibility(View.GONE);
            tvDiscountAmount.setText("暂无收费标准");
            tvDiscountAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            return;
        }

        mPropertyMonthList.clear();
        mPropertyMonthList.addAll(mBill.monthAmounts);
        // The first option the server marked as selected becomes current; if none was found, the
        // first option is selected, so some month is always chosen when the list is non-empty.
        for (PropertyMonth item : mPropertyMonthList) {
            if (item.isSelected) {
                mCurrentPropertyMonth = item;
                break;
            }
        }
        if (mCurrentPropertyMonth == null) {
            mCurrentPropertyMonth = mPropertyMonthList.get(0);
            mCurrentPropertyMonth.isSelected = true;
        }
        refreshAmount(mCurrentPropertyMonth);
        mPrepayFeeAdapter.setNewData(mPropertyMonthList);
    }

    /**
     * Clears the prepay choice and its labels, then asks for the amount with an empty month.
     */
    private void recoveryAmount() {
        mCurrentPropertyMonth = null;
        tvAdvanceDate.setText("暂无账期");
        tvDiscountAmount.setText("0.00");
        refreshPropertyAmount(null);
    }

    /**
     * Shows the chosen option's period and total, then fetches the combined payable amount from
     * the server.
     */
    private void refreshAmount(PropertyMonth propertyMonth) {
        tvAdvanceDate.setText(propertyMonth.advanceDate);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_wyjf_qjzq, null);
        tvAdvanceDate.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        tvDiscountAmount.setText(propertyMonth.total);
        refreshPropertyAmount(propertyMonth);
    }

    /**
     * Sends the month, the room and the selected arrears ids, then shows the returned discounted
     * payment; unlike setPaymentInfo, it hides the coupon line when the coupon parses to zero.
     */
    private void refreshPropertyAmount(PropertyMonth propertyMonth) {
        String month = propertyMonth == null ? "" : propertyMonth.month;
        PropertyBiz.getRoomPropertyAmount(month, App.roomId, combinePaymentId()).subscribe(new ObserverAdapter<Bill>() {
            @Override
            public void onNext(Bill bill) {
                tvPayment.setText(Utils.setAmountTextShow(NewPropertyPayActivity.this, bill.discountPayment, 13, 22));
                if (Utils.checkParseDouble(bill.couponAmount) != 0) {
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText(String.format("优惠减¥%s", bill.couponAmount));
                } else {
                    tvDiscount.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onNetReload(View v) {
        loadPaymentDetails();
    }

    @Override
    public String getCurrentTitle() {
        return PropertyAndParkHelper.getInstance().getPageTitle();
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_property_pay_new;
    }

    @Override
    public boolean registerLoadSir() {
        return true;
    }

    @Override
    public int getToolBarColor() {
        return R.color.statusbar_blue;
    }

    @Override
    public boolean isWhiteStyle() {
        return true;
    }

    /**
     * Receives the arrears selection posted by the unpaid-bill chooser; it becomes the source for
     * combinePaymentId and checkPaymentSelect from then on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ArrearsOutBillCache cache) {
        if (cache == null) return;
        mArrearsOutBillCache = cache;
        refreshPaymentDays(cache);
        tvDiscountPayment.setText(Utils.formatDecimal(cache.paymentDiscount.totalPayment));
        // The tip is hidden only when a discount exists and either clearing arrears isn't required
        // or all bills are selected: isDiscount 1, mustCleanArrears 1 and one bill left unselected
        // keeps it visible.
        boolean hasDiscount = mBill.isDiscount != 0;
        boolean mustCleanArrears = mBill.mustCleanArrears == 1;
        if (hasDiscount && (!mustCleanArrears || checkPaymentSelect())) {
            llTopTip.setVisibility(View.GONE);
        } else {
            llTopTip.setVisibility(View.VISIBLE);
        }
        // If a prepay month is chosen but arrears must be paid and some are now unselected, the
        // month is deselected; recoveryAmount already re-requests the amount, hence the early
        // return.
        if (mCurrentPropertyMonth != null && (mBill.mustPayArrears == 1 && !checkPaymentSelect())) {
            boolean selected = !mCurrentPropertyMonth.isSelected;
            mCurrentPropertyMonth.isSelected = selected;
            recoveryAmount();
            mPrepayFeeAdapter.notifyDataSetChanged();
            return;
        }
        refreshPropertyAmount(mCurrentPropertyMonth);
    }

    /**
     * Lists the pay periods of the selected bills with dashes turned into slashes, so "a-b"
     * becomes "a/b", then formats them for the pending-date line.
     */
    private void refreshPaymentDays(ArrearsOutBillCache cache) {
        List<String> paymentDays = new ArrayList<>();
        for (Arrears.ArrearsListBean arrearsListBean : cache.arrearsList) {
            if (arrearsListBean.isSelect) paymentDays.add(arrearsListBean.paymentDays.replace("-", "/"));
        }
        tvPendDate.setText(PropertyUtil.formatPaymentDays(paymentDays));
    }

    /**
     * WeChat success and any payment failure arrive as strings; both are ignored unless an order
     * with a recharge amount exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (TextUtils.isEmpty(event)) return;
        if (mProperPayBill == null || TextUtils.isEmpty(mProperPayBill.rechargeAmount)) return;
        if (TextUtils.equals("WX_PAY_SUCCEED", event)) {// 微信支付结果
            PaySuccessActivity.start(this, Utils.checkParseDouble(mProperPayBill.rechargeAmount));
        } else if (TextUtils.equals("pay_failed", event)) {// 支付失败或取消
            // A failed or cancelled payment asks the server to recover the order.
            PropertyBiz.recoverOrder(mProperPayBill.orderNo).subscribe(new ObserverAdapter<>());
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewPropertyPayActivity.class));
    }

    @OnClick(R.id.ll_unpaid_bills)
    public void chooseUnpaidBill() {
        ChooseUnpaidBillsActivity.start(this);
    }

    @OnClick(R.id.ll_top)
    public void selectPark() {
        // Works only in parking mode when spaces are available; mBill must already be loaded.
        if (!PropertyAndParkHelper.getInstance().isPark() || mBill.parkingSpaces == null || mBill.parkingSpaces.size() == 0) return;
        PickerUtil.showBeanPick(this, mBill.parkingSpaces, (position, object) -> {
            ParkingSpace parkingSpace = (ParkingSpace) object;
            // Copies the room id and info into the parking fields before handing the space to the
            // helper, then closes this screen with no transition animation.
            parkingSpace.parkingSpaceId = parkingSpace.roomId;
            parkingSpace.parkingSpaceName = parkingSpace.roomInfo;
            isSelectPark = true;
            PropertyAndParkHelper.getInstance().goToPark(this, PropertyAndParkHelper.TYPE_PARK, parkingSpace);
            overridePendingTransition(0, 0);
            finish();
        });
    }

    @OnClick(R.id.ll_QA)
    public void question() {
        // Opens the common-questions page in the in-app web view.
        WebViewActivity.start(this, "http://static.example/cjwt/tips.html", "物业缴费常见问题");
    }

    @OnClick(R.id.ll_payment)
    public void payMoney() {
        LoadingUtil.showLoadingDialog(this);
        // An empty month means the order covers arrears only.
        String propertyMonth = mCurrentPropertyMonth == null ? "" : mCurrentPropertyMonth.month;
        // The returned order is kept in mProperPayBill so the dialog, the payment results and the
        // dismiss listener can use its number and amount.
        PropertyBiz.arrearsPaymentsOrder(App.roomId, combinePaymentId(), propertyMonth).subscribe(new ObserverAdapter<ProperPayBill>() {
            @Override
            public void onNext(ProperPayBill payBill) {
                LoadingUtil.dismissDialog();
                mProperPayBill = payBill;
                showPayMoneyDialog(payBill);
            }
        });
    }

    /**
     * 显示支付方式
     */
    private void showPayMoneyDialog(ProperPayBill properPayBill) {
        // Keeps a second tap from stacking another dialog while one is open.
        if (mPayMoneyDialog != null && mPayMoneyDialog.isShowing()) {
            return;
        }
        mPayMoneyDialog = new PayMoneyDialog(NewPropertyPayActivity.this, properPayBill.rechargeAmount, new PayMoneyDialog.PayListener() {
            @Override
            public void pay(int type) {
                // Type 0 pays through Alipay here; type 1 starts WeChat pay, whose result arrives
                // later as an EventBus string.
                if (type == 0) {//alipay
                    aliPay(properPayBill.orderNo);
                } else if (type == 1) {
                    PayBiz.wxpayorder(properPayBill.orderNo);
                }
            }
        });
        // Closing the dialog in any way asks the server to recover the current order.
        mPayMoneyDialog.setOnDismissListener(dialog -> PropertyBiz.recoverOrder(mProperPayBill.orderNo).subscribe(new ObserverAdapter<>()));
        mPayMoneyDialog.show();
    }

    /**
     * @return 选中的欠缴账单id
     */
    private List<String> combinePaymentId() {
        // Before any chooser selection, all pending bills in mBill are included; afterwards only
        // the ids marked selected in the cache are.
        List<String> paymentIds = new ArrayList<>();
        if (mArrearsOutBillCache == null) {
            if (mBill != null && mBill.pendings != null) {
                for (Bill.PendingsBean pending : mBill.pendings) {
                    paymentIds.add(pending.paymentId);
                }
            }
            return paymentIds;
        }

        for (Arrears.ArrearsListBean listBean : mArrearsOutBillCache.arrearsList) {
            if (listBean.isSelect) paymentIds.add(listBean.id);
        }
        return paymentIds;
    }

    /**
     * 是否全选欠缴账单
     */
    public boolean checkPaymentSelect() {
        // Null cache, or an empty arrears list, counts as everything selected.
        if (mArrearsOutBillCache == null) return true;
        for (Arrears.ArrearsListBean arrearsListBean : mArrearsOutBillCache.arrearsList) {
            if (!arrearsListBean.isSelect) {
                return false;
            }
        }
        return true;
    }

    /**
     * 支付宝
     *
     * @param orderNo 订单号
     */
    private void aliPay(String orderNo) {
        PayBiz.aliPay(orderNo).subscribe(new ObserverAdapter<PrePayBean>() {
            @Override
            public void onNext(PrePayBean prePayBean) {
                // payV2 blocks while the Alipay screen runs, so it is called on a new thread and
                // its result is posted back to mHandler.
                String orderInfo = prePayBean.getLinkStr();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(NewPropertyPayActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = mHandler.obtainMessage(SDK_PAY_FLAG, result);
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and can update
     * views and start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                ZFBPay zfbPay = new ZFBPay((Map<String, String>) msg.obj);
                zfbPay.getResult();
                String resultStatus = zfbPay.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (mProperPayBill == null || TextUtils.isEmpty(mProperPayBill.rechargeAmount)) return;
                    PaySuccessActivity.start(NewPropertyPayActivity.this, Utils.checkParseDouble(mProperPayBill.rechargeAmount));
                } else if (TextUtils.equals(resultStatus, "6001")) {//取消支付
                    ToastUtil.show("支付取消");
                    EventBus.getDefault().post("pay_failed");
                } else {
                    ToastUtil.show("支付失败");
                    EventBus.getDefault().post("pay_failed");
                }
            }
        }
    };

    @OnClick(R.id.tv_advanceDate)
    public void lookAdvanceDate() {
        String advanceDate = tvAdvanceDate.getText().toString();
        // The placeholder text means no prepay month is chosen, so mCurrentPropertyMonth may be
        // null; this check keeps the next line from reading it.
        if (TextUtils.isEmpty(advanceDate) || TextUtils.equals("暂无账期", advanceDate)) return;
        AdvancePaymentActivity.start(this, mCurrentPropertyMonth.month);
    }

    @OnClick(R.id.ll_top_tip)
    public void onClickTopTip() {
        RoomDiscount roomDiscount = new RoomDiscount();
        roomDiscount.discountId = mBill.discountId;
        List<String> paymentIds = new ArrayList<>();
        // When arrears must be cleared, passes the ids of the still unselected bills to the
        // discount order screen; otherwise the list stays empty.
        if (mArrearsOutBillCache != null && mBill.mustCleanArrears == 1) {
            for (Arrears.ArrearsListBean arrearsListBean : mArrearsOutBillCache.arrearsList) {
                if (!arrearsListBean.isSelect) {
                    paymentIds.add(arrearsListBean.id);
                }
            }
        }
        roomDiscount.paymentIds = paymentIds;
        DiscountOrderActivity.start(this, roomDiscount);
    }

    @Override
    protected void onDestroy() {
        // Releases the shared helper unless this screen closed to open another parking space.
        if (!isSelectPark) PropertyAndParkHelper.getInstance().release();
        super.onDestroy();
    }
}
