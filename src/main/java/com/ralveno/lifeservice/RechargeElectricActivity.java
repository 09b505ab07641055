/*
 * Shows the balance, room, payer, meter number and unit price of one water or electricity account,
 * lets the user choose a recharge amount and pays it through Alipay. onCreate picks the labels
 * from the from extra, wires three preset amount buttons and a custom amount field so only one
 * choice counts, and loads the account details before enabling the recharge button. onViewClicked
 * creates a recharge order, fetches an Alipay order string for it and runs the blocking PayTask on
 * a new thread. That thread hands the result to mHandler, which opens the success screen or
 * reports failure, with localRechargeOrder carrying the order between the two.
 */
package com.ralveno.lifeservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.lifeservice.biz.LifeServiceBiz;
import com.ralveno.lifeservice.entity.LifeServiceOrderDetail;
import com.ralveno.lifeservice.entity.RechargeOrder;
import com.ralveno.pay.PayBiz;
import com.ralveno.pay.PrePayBean;
import com.ralveno.pay.ZFBPay;
import com.ralveno.property.activity.PaySuccessActivity;
import com.ralveno.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RechargeElectricActivity extends BaseToolBarActivity {

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_house_name)
    TextView tvHouseName;
    @BindView(R.id.tv_pay_name)
    TextView tvPayName;
    @BindView(R.id.tv_meter_number)
    TextView tvMeterNumber;
    @BindView(R.id.tv_type_price)
    TextView tvTypePrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_select_1)
    TextView tvSelect1;
    @BindView(R.id.tv_select_2)
    TextView tvSelect2;
    @BindView(R.id.tv_select_3)
    TextView tvSelect3;
    @BindView(R.id.et_recharge_price)
    EditText etRechargePrice;
    @BindView(R.id.iv_check1)
    ImageView ivCheck1;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.iv_check2)
    ImageView ivCheck2;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.bt_recharge)
    Button btRecharge;

    private int selectPosition = 1;
    /**
     * Index of the chosen preset amount (0 to 2), or -1 when no preset is chosen and the typed
     * amount applies.
     */
    private int selectPrice = -1;
    private List<TextView> textViewList = new ArrayList<>();
    private List<String> priceList = new ArrayList<>();

    private final int SDK_PAY_FLAG = 1;

    /**
     * Created on the main thread together with the activity, so results posted from the payment
     * thread are handled on the main thread, where views and toasts may be used.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    ZFBPay payResult = new ZFBPay((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Without a stored order, no success screen opens and nothing else
                        // happens.
                        if (localRechargeOrder != null) {
                            PaySuccessActivity.start(RechargeElectricActivity.this, localRechargeOrder.rechargeAmount);
                        }

                    } else if (TextUtils.equals(resultStatus, "6001")) {

                        // This status takes the cancel path: a cancel toast plus the same
                        // pay_failed event that other failures post.
                        ToastUtil.show("支付取消");
                        EventBus.getDefault().post("pay_failed");
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        ToastUtil.show("支付失败");
                        EventBus.getDefault().post("pay_failed");
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        String from = getIntent().getStringExtra("from");
        // Any from value other than the electricity title falls back to the water labels.
        if ("电费充值".equals(from)) {
            tvTitle2.setText("电费余额");
            tvTypePrice.setText("电费单价：");
        } else {
            tvTitle2.setText("水费余额");
            tvTypePrice.setText("水费单价：");
        }

        textViewList.add(tvSelect1);
        textViewList.add(tvSelect2);
        textViewList.add(tvSelect3);

        priceList.add("50");
        priceList.add("100");
        priceList.add("150");

        for (int i = 0; i < textViewList.size(); i++) {
            // finalI captures the loop index so each listener remembers which preset it belongs
            // to.
            final int finalI = i;
            textViewList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets all three highlights before marking the tapped one, so at most one
                    // preset is highlighted.
                    for (TextView textView : textViewList) {
                        textView.setBackgroundResource(R.drawable.dly_bj);
                    }
                    selectPrice = finalI;
                    textViewList.get(finalI).setBackgroundResource(R.drawable.bg_kuang);
                    // Clearing the field fires onTextChanged with empty text, which that listener
                    // ignores, so the preset just chosen is kept.
                    etRechargePrice.setText("");
                }
            });
        }


        etRechargePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text overrides a preset: typing 80 clears the highlights and sets
                // selectPrice to -1, so the typed amount is charged.
                if (!TextUtils.isEmpty(s)) {
                    for (TextView tv : textViewList) {
                        tv.setBackgroundResource(R.drawable.dly_bj);
                    }
                    selectPrice = -1;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The button stays disabled until the details load; if the request fails or any assignment
        // in onNext throws, it is never enabled.
        btRecharge.setEnabled(false);
        LifeServiceBiz.rechargeDetails(App.getRoomId(), getIntent().getStringExtra("id")).subscribe(new ObserverAdapter<LifeServiceOrderDetail>() {
            @Override
            public void onNext(LifeServiceOrderDetail lifeServiceOrderDetail) {
                try {
                    tvBalance.setText("¥" + lifeServiceOrderDetail.balance);
                    tvHouseName.setText(lifeServiceOrderDetail.roomInfo);
                    tvPayName.setText(lifeServiceOrderDetail.userName);
                    tvMeterNumber.setText(lifeServiceOrderDetail.archivesCode);
                    tvPrice.setText("¥" + lifeServiceOrderDetail.price);
                    btRecharge.setEnabled(true);
                } catch (Exception ignore) {
                }
            }
        });
    }

    public static void start(Context context, String from, String id) {
        Intent intent = new Intent(context, RechargeElectricActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public String getCurrentTitle() {
        return getIntent().getStringExtra("from");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_electric;
    }

    @OnClick(R.id.bt_recharge)
    public void onViewClicked() {
        // Does nothing when neither a preset nor a typed amount is present.
        if (TextUtils.isEmpty(etRechargePrice.getText().toString()) && selectPrice < 0)
            return;
        List<String> price = new ArrayList<>();
        price.add("50");
        price.add("100");
        price.add("150");
        // Example: tapping the second preset sets selectPrice to 1 and sends "100"; typing 80
        // afterwards resets selectPrice to -1 and sends "80". Typed text is passed on as entered.
        String money = selectPrice >= 0 ? price.get(selectPrice) : etRechargePrice.getText().toString();
        LifeServiceBiz.rechargeOrder(getIntent().getStringExtra("id"), App.getRoomId(), money).subscribe(new ObserverAdapter<RechargeOrder>() {
            @Override
            public void onNext(RechargeOrder rechargeOrder) {
                try {
                    // Stored before payment starts so the handler can read the order's recharge
                    // amount once the payment result arrives.
                    localRechargeOrder = rechargeOrder;
                    PayBiz.aliPay(rechargeOrder.orderNo).subscribe(new ObserverAdapter<PrePayBean>() {
                        @Override
                        public void onNext(PrePayBean prePayBean) {
                            final String orderInfo = prePayBean.getLinkStr();
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(RechargeElectricActivity.this);
                                    // payV2 blocks until the payment flow ends, which is why it
                                    // runs on payThread instead of the main thread.
                                    Map<String, String> result = alipay.payV2(orderInfo, true);

                                    // The result goes back through mHandler because this code runs
                                    // off the main thread.
                                    Message msg = mHandler.obtainMessage(SDK_PAY_FLAG, result);
                                    mHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    });
                } catch (Exception ignore) {
                }
            }
        });
    }

    /**
     * Last order created by onViewClicked; null until the first order response arrives.
     */
    private RechargeOrder localRechargeOrder;
}
