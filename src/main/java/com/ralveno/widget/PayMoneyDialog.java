/*
 * Bottom payment sheet that shows an amount and two channel rows. The chosen row, 0 or 1, is saved
 * in preferences under PAY_WAY and preselected the next time the sheet opens. The pay button
 * reports the chosen position to the listener, or shows a toast while nothing is chosen. Paying
 * does not dismiss the sheet.
 */
package com.ralveno.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.R;
import com.ralveno.utils.PrefUtils;
import com.ralveno.utils.ToastUtil;

public class PayMoneyDialog extends BaseDialog {
    /**
     * Preference key. The stored value is 0 for the zfb row and 1 for the wx row, and a missing
     * value is read as -1.
     */
    private static final String PAY_WAY = "payment_way";
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    private PayListener mPayListener;
    /**
     * -1 means nothing is chosen, and pay refuses to proceed until this is 0 or 1.
     */
    private int selectPosition = -1;

    public PayMoneyDialog(Context context, String money, PayListener payListener) {
        super(context, R.layout.dialog_pay_money);
        // tvPayment is used right after the super constructor, so the views must already be bound
        // by then.
        tvPayment.setText(money);
        this.mPayListener = payListener;
        initPay();
    }

    private void initPay() {
        // Any stored value other than 0 or 1 leaves both icons unselected and selectPosition at
        // -1.
        int position = PrefUtils.getInt(getContext(), PAY_WAY, -1);
        if (position == 0) {
            ivWx.setSelected(false);
            ivZfb.setSelected(true);
            selectPosition = position;
        } else if (position == 1) {
            ivWx.setSelected(true);
            ivZfb.setSelected(false);
            selectPosition = position;
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
    }

    @OnClick({R.id.rl_zfb, R.id.rl_wx})
    public void selectChannel(View view) {
        switch (view.getId()) {
            case R.id.rl_zfb:
                selectPosition = 0;
                ivZfb.setSelected(true);
                ivWx.setSelected(false);
                // The choice is saved the moment it is tapped, whether or not payment follows.
                PrefUtils.putInt(getContext(), PAY_WAY, 0);
                break;
            case R.id.rl_wx:
                selectPosition = 1;
                ivZfb.setSelected(false);
                ivWx.setSelected(true);
                PrefUtils.putInt(getContext(), PAY_WAY, 1);
                break;
        }
    }

    @OnClick(R.id.tv_pay)
    public void pay() {
        if (selectPosition == -1) {
            ToastUtil.show("请选择支付方式");
            return;
        }
        // With no listener, a tap on pay with a channel chosen does nothing.
        if (mPayListener != null) {
            mPayListener.pay(selectPosition);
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

    public interface PayListener {
        void pay(int position);
    }
}
