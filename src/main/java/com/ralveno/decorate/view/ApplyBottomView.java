/*
 * Bottom action bar for the decoration application screen. It inflates view_apply_bottom and binds
 * four views, then setApplyInfo changes the main button's label, background and visibility
 * according to the status string of a DcrDetail. Clicks pass through onViewClicked to operation,
 * to pause, or to a change-confirmation dialog. operation reads the form from the hosting
 * DecorateApplyActivity and either opens another page or calls DecorateBiz. Successful server
 * calls end in refreshMainPage. The three enable flags combine in setEnable to gate the button.
 * Several paths cast getContext() to DecorateApplyActivity, so the bar must be hosted there.
 */
package com.ralveno.decorate.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.decorate.DecorateBiz;
import com.ralveno.decorate.activity.DecorateApplyActivity;
import com.ralveno.decorate.activity.DecorateMainActivity;
import com.ralveno.decorate.activity.DecorateNoticeActivity;
import com.ralveno.decorate.activity.DecorationPayActivity;
import com.ralveno.decorate.entity.AddDecorationInfo;
import com.ralveno.decorate.entity.DcrDetail;
import com.ralveno.decorate.entity.RefreshDecorateEvent;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.utils.ToastUtil;
import com.ralveno.widget.CommitSuccessDialog;
import com.ralveno.widget.CommonDialog;
import com.ralveno.widget.LoadingUtil;

import org.greenrobot.eventbus.EventBus;

public class ApplyBottomView extends LinearLayout {
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.tv_pause)
    TextView tvPause;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;
    /**
     * setEnable combines these three gates. Each starts false, so the operation button stays
     * disabled until all three have been set true, either through their setters or by change().
     */
    private boolean isTextEnable;
    private boolean isContractsEnable;
    private boolean isAgreementEnable;
    /**
     * Last detail passed to setApplyInfo. While it is null, operation treats the bar like status
     * "0" and pause does nothing.
     */
    private DcrDetail mInfo;
    /**
     * Called only after the change dialog is confirmed; when unset, confirming has no effect.
     */
    private ChangeListener mChangeListener;

    /**
     * Both shorter constructors delegate to the three-argument one, so init runs once whether the
     * view is built in code or inflated from XML.
     */
    public ApplyBottomView(Context context) {
        this(context, null);
    }

    public ApplyBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ApplyBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // Inflates without attaching, then adds the result as a child of this LinearLayout.
        // ButterKnife.bind must come after this, because it looks up the four ids inside the
        // inflated view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_apply_bottom, this, false);
        addView(view);
        ButterKnife.bind(this, view);
    }

    public void setApplyInfo(DcrDetail info) {
        // A null argument is ignored and the previous mInfo is kept. For any other status than
        // "0", the switch needs a non-null string: a null status throws NullPointerException.
        // Values with no case, such as "5", are stored but change no views.
        if (info == null) return;
        mInfo = info;
        if (!TextUtils.equals("0", info.status)) {
            switch (info.status) {
                case "1":
                    tvOperation.setText("撤回");
                    // The green background is applied after setAgreementEnable, so it replaces the
                    // background setEnable chose, while the enabled state still follows all three
                    // flags.
                    setAgreementEnable(true);
                    tvOperation.setBackgroundResource(R.drawable.shape_green_round_bg);
                    break;
                case "2":
                    tvOperation.setText("立即缴费");
                    setAgreementEnable(true);
                    tvOperation.setBackgroundResource(R.drawable.shape_green_round_bg);
                    break;
                case "3":
                    tvOperation.setText("重新提交");
                    break;
                case "4":
                    // For "4" and "9" the pause row is shown with its label and the operation
                    // button is hidden. The whole bar is also set GONE, so none of it shows until
                    // its visibility changes again.
                    tvPause.setText("装修暂停");
                    llOperation.setVisibility(VISIBLE);
                    tvOperation.setVisibility(GONE);
                    setVisibility(GONE);
                    break;
                case "9":
                    tvPause.setText("继续装修");
                    llOperation.setVisibility(VISIBLE);
                    tvOperation.setVisibility(GONE);
                    setVisibility(GONE);
                    break;
                case "19":
                    tvOperation.setText("下一步");
                    break;
            }
        }
    }

    public void setEnable() {
        // Example: text and contracts true but agreement false gives a disabled button with the
        // gray background.
        boolean enable = isTextEnable && isAgreementEnable && isContractsEnable;
        tvOperation.setEnabled(enable);
        if (enable) {
            tvOperation.setBackgroundResource(R.drawable.shape_green_round_bg);
        } else {
            tvOperation.setBackgroundResource(R.drawable.shape_gray_round_bg);
        }
    }

    /**
     * Each setter stores its flag and recomputes at once, so the three flags may be set in any
     * order.
     */
    public void setTextEnable(boolean editEnable) {
        isTextEnable = editEnable;
        setEnable();
    }

    public void setContractsEnable(boolean contractsEnable) {
        isContractsEnable = contractsEnable;
        setEnable();
    }

    public void setAgreementEnable(boolean agreementEnable) {
        isAgreementEnable = agreementEnable;
        setEnable();
    }

    @OnClick({R.id.tv_operation, R.id.tv_pause, R.id.tv_change, R.id.ll_operation})
    public void onViewClicked(View view) {
        // ll_operation is registered but has no case, so clicks delivered to that row itself do
        // nothing.
        switch (view.getId()) {
            case R.id.tv_pause:
                pause();
                break;
            case R.id.tv_operation:
                operation();
                break;
            case R.id.tv_change:
                // Casting the context throws ClassCastException under any host other than
                // DecorateApplyActivity. Only the confirm action reaches mChangeListener.
                new CommonDialog((DecorateApplyActivity) getContext())
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .setMsg("是否确认发起装修方案变更？")
                        .setTipText("变更后将重新发起装修申请审批")
                        .setCallback(new CommonDialog.DialogClickCallback() {
                            @Override
                            public void confirm() {
                                if (mChangeListener != null) {
                                    mChangeListener.change();
                                }
                            }

                            @Override
                            public void cancel() {

                            }
                        }).show();
                break;
        }
    }

    /**
     * Forcing all three flags true makes setEnable enable the button, which then shows as the
     * next-step action. mInfo.status is left unchanged, so a later click still dispatches on the
     * old status; with "4", that click sets isChange and opens the notice page.
     */
    public void change() {
        isTextEnable = true;
        isContractsEnable = true;
        isAgreementEnable = true;
        setEnable();
        llOperation.setVisibility(GONE);
        tvOperation.setText("下一步");
        tvOperation.setVisibility(VISIBLE);
        tvOperation.setBackgroundResource(R.drawable.shape_green_round_bg);
    }

    public interface ChangeListener {
        void change();
    }

    public void setChangeListener(ChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    private void operation() {
        final AddDecorationInfo info = ((DecorateApplyActivity) getContext()).getCurrentInfo();
        // A missing detail or status "0" opens the notice page with false. Statuses with no case
        // below, such as "9", do nothing.
        if (mInfo == null || TextUtils.equals("0", mInfo.status)) {
            DecorateNoticeActivity.start(getContext(), info, false);
        } else {
            switch (mInfo.status) {
                case "1":
                    new CommonDialog((DecorateApplyActivity) getContext())
                            .setCancelText("取消").setConfirmText("撤回").setMsg("是否确认撤回？")
                            .setCallback(new CommonDialog.DialogClickCallback() {
                                @Override
                                public void confirm() {
                                    // Uses the global App.roomId with this application's
                                    // decorationId. Only a successful onNext shows the success
                                    // dialog and leads on to the main page.
                                    DecorateBiz.withdraw(App.roomId, mInfo.decorationId).subscribe(new ObserverAdapter<Empty>() {
                                        @Override
                                        public void onNext(Empty empty) {
                                            showDialog();
                                        }
                                    });
                                }

                                @Override
                                public void cancel() {

                                }
                            }).show();
                    break;
                case "2":
                    DecorationPayActivity.start(getContext(), mInfo.decorationId);
                    break;
                case "3":
                    // Marks the form as a reapplication before it is resubmitted through
                    // addDecoration.
                    info.reapply = true;
                    DecorateBiz.addDecoration(info)
                            .subscribe(new ObserverAdapter<Empty>() {
                                @Override
                                public void onNext(Empty empty) {
                                    showDialog();
                                }
                            });
                    break;
                case "19":
                    // Status "19" opens the notice page with true, while "0" and "4" pass false.
                    DecorateNoticeActivity.start(getContext(), info, true);
                    break;
                case "4":
                    // Flags the form as a change, then takes the same notice path as a new
                    // application.
                    info.isChange = true;
                    DecorateNoticeActivity.start(getContext(), info, false);
                    break;
            }
        }
    }

    private void showDialog() {
        new CommitSuccessDialog((DecorateApplyActivity) getContext()).show();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread. The success dialog stays up for 500 ms before
        // refreshMainPage runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshMainPage();
            }
        }, 500);
    }

    private void pause() {
        if (mInfo == null) return;
        // Status "4" suspends only after a confirmation dialog. Every other status, including "9",
        // cancels the suspension at once, with no dialog and no loading indicator.
        if (TextUtils.equals("4", mInfo.status)) {
            new CommonDialog((DecorateApplyActivity) getContext())
                    .setCancelText("取消").setConfirmText("确认").setMsg("是否确认装修暂停？")
                    .setTipText("暂停后巡检人员会定期核实装修情况")
                    .setCallback(new CommonDialog.DialogClickCallback() {
                        @Override
                        public void confirm() {
                            LoadingUtil.showLoadingDialog(getContext());
                            DecorateBiz.suspend(mInfo.decorationId).subscribe(new ObserverAdapter<Empty>() {
                                @Override
                                public void onNext(Empty empty) {
                                    LoadingUtil.dismissDialog();
                                    ToastUtil.show("装修已暂停");
                                    refreshMainPage();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // The loading dialog is dismissed on error as well as on
                                    // success, so a failed suspend call does not leave it on
                                    // screen.
                                    LoadingUtil.dismissDialog();
                                }
                            });
                        }

                        @Override
                        public void cancel() {

                        }
                    }).show();
        } else {
            DecorateBiz.cancelSuspend(mInfo.decorationId).subscribe(new ObserverAdapter<Empty>() {
                @Override
                public void onNext(Empty empty) {
                    refreshMainPage();
                }
            });
        }
    }

    private void refreshMainPage() {
        // The event is posted before DecorateMainActivity is started, so only subscribers
        // registered at that moment receive it.
        EventBus.getDefault().post(new RefreshDecorateEvent());
        DecorateMainActivity.start(getContext());
    }
}
