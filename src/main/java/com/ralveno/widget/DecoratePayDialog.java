/*
 * Bottom-sheet payment dialog. It shows an amount, lets the user pick one of two channels that act
 * like radio buttons, and passes the choice (1 or 2) to DecorationPayListener when pay is pressed.
 * Choosing nothing gives a toast and keeps the dialog open.
 */
package com.ralveno.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.R;
import com.ralveno.utils.ToastUtil;

/**
 * @description 装修缴费：选择支付方式，1 为支付宝，2 为微信
 */
public class DecoratePayDialog extends BaseDialog {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_zfb_pay)
    TextView tvZfbPay;
    @BindView(R.id.tv_wx_pay)
    TextView tvWxPay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    private final DecorationPayListener mListener;
    /**
     * 0 表示未选择
     */
    private int mTag;

    public DecoratePayDialog(Context context, String money, DecorationPayListener listener) {
        super(context, R.layout.dialog_decorate_pay);
        mListener = listener;
        // The money string is shown as given, without formatting.
        tvMoney.setText(money);
        // Both options start unchecked, which matches mTag starting at 0.
        setChecked(tvZfbPay, false);
        setChecked(tvWxPay, false);
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
    }

    @OnClick({R.id.tv_zfb_pay, R.id.tv_wx_pay})
    public void selectChannel(View view) {
        // Any clicked id other than tv_zfb_pay counts as 2, and that is only reachable from
        // tv_wx_pay through the click binding.
        mTag = view.getId() == R.id.tv_zfb_pay ? 1 : 2;
        setChecked(tvZfbPay, mTag == 1);
        setChecked(tvWxPay, mTag == 2);
    }

    private void setChecked(TextView textView, boolean checked) {
        textView.setSelected(checked);
        // Selected state and the right-hand indicator drawable are set together, so the view state
        // and icon always match.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, checked ? R.drawable.szmm_xz : R.drawable.szmm_mr, 0);
    }

    @OnClick(R.id.tv_pay)
    public void pay() {
        // 0 means no option has been picked, so the toast appears and the dialog stays open.
        if (mTag == 0) {
            ToastUtil.show("请选择支付方式");
            return;
        }
        // The dialog is dismissed before the listener runs, so the listener may open other screens
        // or dialogs.
        dismiss();
        if (mListener != null) {
            mListener.pay(mTag);
        }
    }

    @Override
    public boolean cancelAble() {
        return true;
    }

    @Override
    protected boolean isBottomGravity() {
        return true;
    }

    public interface DecorationPayListener {
        void pay(int tag);
    }
}
