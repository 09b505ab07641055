/*
 * Dialog showing the user's steward details with close and call actions. View fields and click
 * handlers are attached by StewardDialog_ViewBinding.
 */
package com.ralveno.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralveno.R;
import com.ralveno.home.entity.Steward;
import com.ralveno.utils.Utils;

/**
 * @description 我的管家
 */
public class StewardDialog extends BaseDialog {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Kept so call() can read the phone number after the constructor returns.
     */
    private final Steward mSteward;

    public StewardDialog(Context context, Steward steward) {
        super(context, R.layout.dialog_steward);
        mSteward = steward;
        // The bound views must already be set when the super constructor returns, or these calls
        // fail.
        tvName.setText(steward.seneschalName);
        tvPhone.setText(steward.seneschalPhone);
        tvAddress.setText(steward.address);
        Glide.with(context).load(steward.seneschalHeadImg).placeholder(R.drawable.icon_housekeeper_portrait).into(ivHead);
    }

    @Override
    public boolean cancelAble() {
        // Lets the dialog be dismissed with back or outside touches, as handled by BaseDialog.
        return true;
    }

    @OnClick(R.id.iv_close)
    public void close() {
        dismiss();
    }

    @OnClick(R.id.tv_call)
    public void call() {
        // Dismisses before dialing, so the dialog is gone when the user returns from the phone
        // app.
        dismiss();
        Utils.callPhone(mSteward.seneschalPhone, context);
    }
}
