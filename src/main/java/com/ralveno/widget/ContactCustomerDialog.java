/*
 * Dialog that shows a phone number with an optional title and working hours. Cancel dismisses it,
 * and the call button dismisses it and opens the dialer with the stored number. It can be closed
 * with back or an outside tap.
 */
package com.ralveno.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.R;
import com.ralveno.utils.Utils;

/**
 * @description 联系电话弹框：显示号码（及标题、工作时间），拨打进入拨号界面
 */
public class ContactCustomerDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;

    private final String mPhone;

    public ContactCustomerDialog(Context context, String phone) {
        this(context, phone, null, null);
    }

    public ContactCustomerDialog(Context context, String phone, String title) {
        this(context, phone, title, null);
    }

    public ContactCustomerDialog(Context context, String phone, String title, String workTime) {
        // The base constructor binds the views, so tvPhone and the others are usable from the next
        // line.
        super(context, R.layout.dialog_contact_customer);
        mPhone = phone;
        tvPhone.setText(phone);
        // An empty or null title keeps the title text from the layout.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(workTime)) {
            // Working hours are formatted and shown only when given. Otherwise the view keeps the
            // layout's visibility.
            tvWorkTime.setText(String.format("工作时间：%s", workTime));
            tvWorkTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean cancelAble() {
        return true;
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_call)
    public void onTvCallClicked() {
        // The dialog is dismissed first. The base class's context then starts the dialer through
        // Utils.callPhone.
        dismiss();
        Utils.callPhone(mPhone, context);
    }
}
