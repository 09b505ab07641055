/*
 * Hub screen for a room's decoration process. It loads a status record for App.roomId, fills the
 * header text, and drives two step cards, an application card and an acceptance card, plus a
 * refund button. The acceptance card is filled only once the application card reports apply
 * status, and the refund button appears only when the acceptance card reports acceptance status.
 * Taps open document previews, the application or acceptance screens, a customer-service dialog or
 * the refund detail screen. Each network call shows a loading dialog and dismisses it on both
 * success and error.
 */
package com.ralveno.decorate.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.decorate.DecorateBiz;
import com.ralveno.decorate.entity.DcrFile;
import com.ralveno.decorate.entity.DecorateStatus;
import com.ralveno.decorate.entity.RefreshDecorateEvent;
import com.ralveno.decorate.entity.RefundDetail;
import com.ralveno.decorate.view.DecorateInfoCardView;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.widget.ContactCustomerDialog;
import com.ralveno.widget.DecorateApplyDialog;
import com.ralveno.widget.LoadingUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DecorateMainActivity extends BaseToolBarActivity {

    @BindView(R.id.tv_roomName)
    TextView tvRoomName;
    @BindView(R.id.tv_deliveryName)
    TextView tvDeliveryName;
    @BindView(R.id.tv_securityDepositAmount)
    TextView tvSecurityDepositAmount;
    @BindView(R.id.apply_card_view)
    DecorateInfoCardView applyCardView;
    @BindView(R.id.acceptance_card_view)
    DecorateInfoCardView acceptanceCardView;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.ll_xkz)
    LinearLayout llXkz;
    @BindView(R.id.ll_fwxy)
    LinearLayout llFwxy;
    @BindView(R.id.ll_cns)
    LinearLayout llCns;
    @BindView(R.id.ll_sqb)
    LinearLayout llSqb;
    @BindView(R.id.ll_zxxz)
    LinearLayout llZxxz;
    @BindView(R.id.tv_apply_refund)
    TextView tvApplyRefund;

    /**
     * Both ids are set by setDecorateBasicInfo and read by the document, card and refund actions.
     * They stay null until the first status load succeeds.
     */
    private String mDecorationId;  //装修编号
    private String mAcceptanceId; //电子验收申请编号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        ivRightIcon.setVisibility(View.VISIBLE);
        ivRightIcon.setImageResource(R.drawable.icon_kefu);

        ImmersionBar.with(this)
                .statusBarColor(R.color.statusbar_green)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .fitsSystemWindows(true)
                .init();
    }

    private void initData() {
        // The first load passes false because the cards have not been filled yet, so there is
        // nothing to reset.
        getDecorateStatusInfo(false);
    }

    /**
     * isRefresh is true only when called from onEvent, after a refund.
     */
    private void getDecorateStatusInfo(boolean isRefresh) {
        LoadingUtil.showLoadingDialog(this);
        DecorateBiz.getDcrStatusInfo(App.roomId).subscribe(new ObserverAdapter<DecorateStatus>() {
            @Override
            public void onNext(DecorateStatus decorateStatus) {
                LoadingUtil.dismissDialog();
                setDecorateBasicInfo(decorateStatus);   //页面基本信息
                // The reset is needed because setDecorateAcceptanceInfo only ever makes the refund
                // button visible. Hiding it here lets a fresh status hide it again when acceptance
                // no longer holds.
                if (isRefresh) {  //退款成功刷新页面，重置申请、验收的view
                    applyCardView.resetCardView();
                    acceptanceCardView.resetCardView();
                    tvApplyRefund.setVisibility(View.GONE);
                }
                // Runs before the acceptance step, so that step's isApplyStatus check runs after
                // the apply card has received the new status.
                setDecorateApplyInfo(decorateStatus);  //装修申请进度
                setDecorateAcceptanceInfo(decorateStatus); //装修验收进度
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingUtil.dismissDialog();
            }
        });
    }

    private void setDecorateBasicInfo(DecorateStatus decorateStatus) {
        mDecorationId = decorateStatus.decorationId;
        mAcceptanceId = decorateStatus.decorationApplyId;
        tvRoomName.setText(decorateStatus.roomName);
        tvDeliveryName.setText(decorateStatus.deliveryName);
        // For example, a securityDepositAmount of 5000 shows as "装修保证金：5000元".
        tvSecurityDepositAmount.setText("装修保证金：" + decorateStatus.securityDepositAmount + "元");
    }

    /**
     * The card receives the status, a label joining dcrStatusName and date with a full-width
     * colon, and stepName; build() then applies them.
     */
    private void setDecorateApplyInfo(DecorateStatus decorateStatus) {
        //装修申请进度
        applyCardView.setDecorateInfo(decorateStatus.dcrStatus, decorateStatus.dcrStatusName + "：" + decorateStatus.date, decorateStatus.stepName).build();
    }

    private void setDecorateAcceptanceInfo(DecorateStatus decorateStatus) {
        // The early return leaves the acceptance card and the refund button as they were.
        if (!applyCardView.isApplyStatus()) {
            return;
        }
        acceptanceCardView.refreshStepDrawable();
        //电子验收进度
        acceptanceCardView.setDecorateInfo(decorateStatus.decorationApplyStatus, decorateStatus.decorationApplyStep + "：" + decorateStatus.decorationApplyStatusDate, decorateStatus.decorationApplyStatusName).build();
        // This is the only place that shows the refund button; hiding it happens only in the
        // refresh branch of getDecorateStatusInfo.
        if (acceptanceCardView.isAcceptanceStatus()) {
            tvApplyRefund.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clickBack() {
        // Screens opened from a push message go back to MainActivity instead of simply closing.
        // onKeyDown applies the same rule to the hardware back key.
        if (App.getInstance().isPushMessageOperation()) {
            MainActivity.start(this);
        } else {
            finish();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DecorateMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_main;
    }

    @Override
    public String getCurrentTitle() {
        return "装修管理";
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread because the handler shows a dialog and updates views.
     * DecorateFillRefundInfoActivity posts this event after a refund succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshDecorateEvent event) {
        getDecorateStatusInfo(true);
    }

    @Override
    public int getToolBarColor() {
        return R.color.statusbar_green;
    }

    @Override
    public boolean isWhiteStyle() {
        return true;
    }

    @OnClick(R.id.ll_phone_service)
    public void callPhone() {
        LoadingUtil.showLoadingDialog(this);
        DecorateBiz.getServicePhone(App.projectId).subscribe(new ObserverAdapter<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonObject) {
                LoadingUtil.dismissDialog();
                JsonElement phone = jsonObject.get("phone");
                // When the phone field is missing or JSON null, only the loading dialog is
                // dismissed and no contact dialog appears.
                if (phone != null && !phone.isJsonNull()) {
                    new ContactCustomerDialog(DecorateMainActivity.this, phone.getAsString()).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingUtil.dismissDialog();
            }
        });
    }

    @OnClick({R.id.ll_xkz, R.id.ll_fwxy, R.id.ll_cns, R.id.ll_sqb, R.id.ll_zxxz})
    public void onViewClicked(View view) {
        // Each document tile maps to a type code: ll_xkz to "1", ll_sqb to "2", ll_cns to "3",
        // ll_fwxy to "4" and ll_zxxz to "5". The codes do not follow the order of the cases.
        switch (view.getId()) {
            case R.id.ll_xkz:
                getDcrFileUrl("1");
                break;
            case R.id.ll_fwxy:
                getDcrFileUrl("4");
                break;
            case R.id.ll_cns:
                getDcrFileUrl("3");
                break;
            case R.id.ll_sqb:
                getDcrFileUrl("2");
                break;
            case R.id.ll_zxxz:
                getDcrFileUrl("5");
                break;
        }
    }

    //获取距凭证文件地址、下载地址
    private void getDcrFileUrl(String type) {
        LoadingUtil.showLoadingDialog(this);
        // The returned DcrFile is handed whole to DecorateLicenseActivity, which previews and
        // shares it.
        DecorateBiz.getDcrFileUrl(type, mDecorationId).subscribe(new ObserverAdapter<DcrFile>() {
            @Override
            public void onNext(DcrFile dcrFile) {
                LoadingUtil.dismissDialog();
                DecorateLicenseActivity.start(DecorateMainActivity.this, dcrFile);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingUtil.dismissDialog();
            }
        });
    }

    @OnClick(R.id.tv_apply_refund)
    public void applyRefund() {
        getRefundDetail();
    }

    private void getRefundDetail() {
        LoadingUtil.showLoadingDialog(this);
        // mAcceptanceId is used both as the query key and as the id passed on to
        // DecorateApplyRefundActivity along with the detail.
        DecorateBiz.getRefundDeatil(mAcceptanceId).subscribe(new ObserverAdapter<RefundDetail>() {
            @Override
            public void onNext(RefundDetail refundDetail) {
                LoadingUtil.dismissDialog();
                DecorateApplyRefundActivity.start(DecorateMainActivity.this, mAcceptanceId, refundDetail);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingUtil.dismissDialog();
            }
        });
    }

    @OnClick({R.id.apply_card_view, R.id.acceptance_card_view})
    public void onCardClick(View view) {
        switch (view.getId()) {
            case R.id.apply_card_view:
                // The application card always opens its screen; the acceptance card opens only
                // after the application step reports apply status.
                DecorateApplyActivity.start(this, mDecorationId);
                break;
            case R.id.acceptance_card_view:
                if (applyCardView.isApplyStatus()) {
                    DecorateAcceptanceActivity.start(this, mDecorationId, mAcceptanceId);
                } else {
                    // Without apply status, a dialog asks the user to finish the application step
                    // first.
                    DecorateApplyDialog decorateApplyDialog = new DecorateApplyDialog(this, "请先完成第一步：装修申请");
                    decorateApplyDialog.show();
                }
                break;
        }
    }

    //点击返回键回到首页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back-key ACTION_DOWN on a screen opened from a push is consumed here, and it
        // opens MainActivity. Every other key event falls through to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (App.getInstance().isPushMessageOperation()) {
                    MainActivity.start(this);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
