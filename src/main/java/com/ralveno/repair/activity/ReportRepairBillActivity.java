/*
 * Shows a repair work order's bill and lets the user pay it with Alipay or WeChat. onCreate reads
 * the order id from the intent and requests the pay info through RepairBiz.payInfo. When the
 * response arrives it fills the header, the charge list and the totals, and keeps the
 * RepairPayInfo whose order number both payment routes use. The two payment rows set
 * selectPosition, which onPay reads to pick a route. The Alipay route fetches an order string,
 * runs the SDK call on a worker thread and hands the result back to the main thread through
 * mHandler; a WeChat success reaches this screen only as an EventBus string in onEvent.
 */
package com.ralveno.repair.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.socks.library.KLog;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.pay.PayBiz;
import com.ralveno.pay.PrePayBean;
import com.ralveno.pay.ZFBPay;
import com.ralveno.repair.RepairBiz;
import com.ralveno.repair.adapter.RepairPayProjectAdapter;
import com.ralveno.repair.entity.RepairChargeInfo;
import com.ralveno.repair.entity.RepairEvent;
import com.ralveno.repair.entity.RepairPayInfo;
import com.ralveno.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportRepairBillActivity extends BaseToolBarActivity {
  @BindView(R.id.civ_avatar)
  CircleImageView civAvatar;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_type)
  TextView tvType;
  @BindView(R.id.tv_roominfo)
  TextView tvRoominfo;
  @BindView(R.id.tv_workNum)
  TextView tvWorkNum;
  @BindView(R.id.tv_look_detail)
  TextView tvLookDetail;
  @BindView(R.id.tv_pay_project_num)
  TextView tvPayProjectNum;
  @BindView(R.id.tv_totalAmount)
  TextView tvTotalAmount;
  @BindView(R.id.tv_yf_money)
  TextView tvYfMoney;
  @BindView(R.id.tv_pay)
  TextView tvPay;
  @BindView(R.id.rv_pay_project)
  RecyclerView rvPayProject;
  @BindView(R.id.iv_arrow)
  ImageView ivArrow;
  @BindView(R.id.tv_zfb_pay)
  TextView tvZfbPay;
  @BindView(R.id.tv_wx_pay)
  TextView tvWxPay;
  @BindView(R.id.view_amount_line)
  View viewAmountLine;

  /**
   * Work order id from the start intent. It is used for the pay-info request, the order number
   * label and the detail screen.
   */
  private String mId;
  /**
   * The adapter shares this list object, so onNext clears and refills it in place instead of
   * replacing it.
   */
  private List<RepairChargeInfo> mRepairPayProjectList = new ArrayList<>();
  private RepairPayProjectAdapter mRepairPayProjectAdapter;
  /**
   * Null until the pay-info response arrives. Both payment routes return silently while it is
   * null, so taps on pay before then do nothing.
   */
  private RepairPayInfo mRepairPayInfo;

  /**
   * onCreate reads the same "id" extra; starting the activity without it leaves mId null.
   */
  public static void start(Context context, String id) {
    Intent intent = new Intent(context, ReportRepairBillActivity.class);
    intent.putExtra("id", id);
    context.startActivity(intent);
  }

  /**
   * Runs on the main thread for any String posted on EventBus. Only the exact value WX_PAY_SUCCEED
   * acts, showing a toast and closing the screen. Any other string is ignored, including the
   * pay_failed value this class posts itself.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(String info) {
    try {
      if (TextUtils.isEmpty(info)) {
        return;
      }
      if (TextUtils.equals("WX_PAY_SUCCEED", info)) {
        ToastUtil.show("支付成功");
        finish();
      }
    } catch (Exception e) {
      KLog.e();
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The bound views are used right after super.onCreate, so the layout and view binding must
    // already be in place when it returns.
    mId = getIntent().getStringExtra("id");
    // Alipay starts selected, matching the initial selectPosition of 1.
    tvZfbPay.setSelected(true);
    tvWxPay.setSelected(false);
    rvPayProject.setLayoutManager(new LinearLayoutManager(this));
    mRepairPayProjectAdapter = new RepairPayProjectAdapter(this, mRepairPayProjectList);
    rvPayProject.setAdapter(mRepairPayProjectAdapter);
    RepairBiz.payInfo(mId, App.getRoomId()).subscribe(new ObserverAdapter<RepairPayInfo>() {
      @Override
      public void onNext(RepairPayInfo repairPayInfo) {
        super.onNext(repairPayInfo);
        mRepairPayInfo = repairPayInfo;
        Glide.with(ReportRepairBillActivity.this).load(repairPayInfo.headImg)
            .placeholder(R.drawable.grzx_mrtx).centerCrop().into(civAvatar);
        tvName.setText(repairPayInfo.name);
        // A type of 0 is shown as owner (业主), and any other value as tenant (租户).
        tvType.setText(repairPayInfo.type ==0 ? "业主":"租户");
        tvRoominfo.setText(repairPayInfo.roomInfo);
        tvWorkNum.setText("工单编号：" + mId);
        // Example: three charge items produce the label 共计3项，查看详情.
        tvPayProjectNum.setText("共计" + String.valueOf(repairPayInfo.chargeInfos.size()) + "项，查看详情");
        mRepairPayProjectList.clear();
        mRepairPayProjectList.addAll(repairPayInfo.chargeInfos);
        mRepairPayProjectAdapter.setNewData(mRepairPayProjectList);
        // Both the total label and the amount-due label show the same totalAmount, prefixed with
        // ￥.
        tvTotalAmount.setText("￥" + repairPayInfo.totalAmount);
        tvYfMoney.setText("￥" + repairPayInfo.totalAmount);
      }
    });
  }

  @Override
  public boolean openEventBus() {
    return true;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_report_repair_bill;
  }

  @Override
  public String getCurrentTitle() {
    return "账单详情";
  }

  @OnClick(R.id.tv_look_detail)
  public void onLookDetail() {
    // Opens the detail screen for the same work order id.
    ReportRepairDetailActivity.start(ReportRepairBillActivity.this, mId);
  }

  @OnClick(R.id.tv_pay_project_num)
  public void onViewClicked() {
    // Toggles the charge list: visibility holds the new state, while the divider and the arrow are
    // driven by the state before the toggle. Example: if the list is GONE, visibility becomes
    // VISIBLE, the divider is set to GONE, the arrow turns to 0 degrees, and then the list is
    // shown; the next tap reverses each value.
    int visibility = rvPayProject.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
    viewAmountLine.setVisibility(rvPayProject.getVisibility());
    ViewCompat.animate(ivArrow).setDuration(200).setInterpolator(new DecelerateInterpolator())
        .rotation(rvPayProject.getVisibility() == View.VISIBLE ? 180 : 0).start();
    rvPayProject.setVisibility(visibility);
  }

  /**
   * 1 means Alipay and 0 means WeChat; onPay treats every value other than 1 as WeChat.
   */
  private int selectPosition = 1;

  @OnClick({R.id.ll_zfb_pay, R.id.ll_wx_pay})
  public void onViewClicked(View view) {
    // Only the two bound row ids reach here. Each branch moves the selected state so that exactly
    // one payment label is highlighted.
    switch (view.getId()) {
      case R.id.ll_wx_pay:
        selectPosition = 0;
        tvZfbPay.setSelected(false);
        tvWxPay.setSelected(true);
        break;
      case R.id.ll_zfb_pay:
        selectPosition = 1;
        tvZfbPay.setSelected(true);
        tvWxPay.setSelected(false);
        break;
    }

  }

  @OnClick(R.id.tv_pay)
  public void onPay() {
    if (selectPosition == 1) {
      aliPay();
    } else {
      wxPay();
    }
  }

  /**
   * Message code that links the pay thread's result to its branch in mHandler.
   */
  private final int SDK_PAY_FLAG = 1;

  private void aliPay() {
    if (mRepairPayInfo == null) {
      return;
    }
    PayBiz.aliPay(mRepairPayInfo.orderNo).subscribe(new ObserverAdapter<PrePayBean>() {
      @Override
      public void onNext(PrePayBean bean) {
        // getLinkStr supplies the order string that is handed straight to the Alipay SDK.
        final String orderInfo = bean.getLinkStr();

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
        // sent back as the message object because the toasts and finish must run on the main
        // thread.
        Runnable payRunnable = new Runnable() {
          @Override
          public void run() {
            PayTask alipay = new PayTask(ReportRepairBillActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = mHandler.obtainMessage(SDK_PAY_FLAG, result);
            mHandler.sendMessage(msg);
          }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
      }
    });
  }

  @SuppressLint("HandlerLeak")
  private Handler mHandler = new Handler() {
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case SDK_PAY_FLAG: {
          @SuppressWarnings("unchecked")
          ZFBPay payResult = new ZFBPay((Map<String, String>) msg.obj);

          payResult.getResult();
          String resultStatus = payResult.getResultStatus();

          // Status 9000 is handled as success, 6001 as a cancel, and anything else as failure.
          // Success posts a RepairEvent and closes the screen; both other outcomes post the
          // pay_failed string and leave the screen open.
          if (TextUtils.equals(resultStatus, "9000")) {
            ToastUtil.show("支付成功");
            EventBus.getDefault().post(new RepairEvent());
            finish();
          } else if (TextUtils.equals(resultStatus, "6001")) {
            ToastUtil.show("支付取消");
            EventBus.getDefault().post("pay_failed");
          } else {
            ToastUtil.show("支付失败");
            EventBus.getDefault().post("pay_failed");
          }
          break;
        }
        default:
          break;
      }
    };
  };

  private void wxPay() {
    if (mRepairPayInfo == null) {
      return;
    }
    // Only starts the WeChat order. Its outcome is not returned here; a success arrives later
    // through onEvent.
    PayBiz.wxpayorder(mRepairPayInfo.orderNo);
  }
}
