/*
 * Shows the agreement consent dialog. A styled string marks two bracketed agreement titles as
 * coloured links, each opening PrivacyActivity, and puts a checkbox-like image at its first
 * character. A text-click callback flips isSelect and swaps the image. The agree button then
 * confirms only while isSelect is true, and the disagree button always cancels.
 */
package com.ralveno.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.R;
import com.ralveno.about.PrivacyActivity;
import com.ralveno.utils.DensityUtils;
import com.ralveno.utils.ToastUtil;

public class WelcomeDialog extends BaseDialog{

    private ConfirmListener mConfirmListener;

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @BindView(R.id.tv_agree)
    TextView tvConfirm;

    /**
     * Starts false, matching the szmm_mr image set first in initAgreement.
     */
    private boolean isSelect = false;

    public interface ConfirmListener {
        void confirm();
        void cancel();
    }

    /**
     * confirmListener must be non-null, because both buttons call it without a check. tvAgreement
     * must already be bound when super(...) returns, since initAgreement uses it.
     */
    public WelcomeDialog(@NonNull Context context, ConfirmListener confirmListener) {
        super(context, R.layout.dialog_welcome);
        mConfirmListener = confirmListener;

        initAgreement();
    }

    private void initAgreement() {
        // The text is 23 characters long. Index 0 receives the image span. The first bracketed
        // title covers indices 7 to 15, so it uses the range 7 to 16. The second title covers 17
        // to 22, so it uses the range 17 to length().
        SpannableString spannableString = new SpannableString("我已阅读并同意《示例社服务协议》和《隐私协议》");

        setImageSpan(spannableString, R.drawable.szmm_mr);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0EDFB5")), 7, 16,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0EDFB5")), 17,
                spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Clickable span over the first title; it passes "1" and the service agreement address to
        // PrivacyActivity.
        spannableString.setSpan(new NoLineClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.start(getContext(), "1", "http://static.host.example/serviceagreement/");
            }
        }, 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Clickable span over the second title; it passes "0" and the privacy agreement address.
        spannableString.setSpan(new NoLineClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.start(getContext(), "0", "http://static.host.example/privacyagreement/");
            }
        }, 17, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        CustomLinkMovementMethod customLinkMovementMethod = (CustomLinkMovementMethod) CustomLinkMovementMethod.getInstance();
        customLinkMovementMethod.setOnTextClickListener(new CustomLinkMovementMethod.TextClickedListener() {
            @Override
            public void onTextClicked() {
                // The image is chosen from isSelect before it is flipped: szmm_mr while false,
                // szmm_xz while true. The text is then set again so the new span is drawn.
                setImageSpan(spannableString, isSelect ? R.drawable.szmm_mr : R.drawable.szmm_xz);
                tvAgreement.setText(spannableString);
                isSelect = !isSelect;
            }
        });
        tvAgreement.setMovementMethod(customLinkMovementMethod);
        // A transparent highlight keeps a tapped link from showing a coloured background.
        tvAgreement.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        tvAgreement.setText(spannableString);
    }

    private void setImageSpan(SpannableString spannableString, @DrawableRes int source) {
        // If the drawable can't be loaded, no span is added and the string is left as it was.
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), source, null);
        if(drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            CenterImageSpan span = new CenterImageSpan(drawable,
                    0, DensityUtils.dp2px(getContext(), 7.0F));
            spannableString.setSpan(span, 0, 1, 1);
        }
    }

    @OnClick(R.id.tv_agree)
    public void onViewClicked() {
        // Agree only closes the dialog after the image has been toggled to the selected state.
        // Otherwise it shows a toast asking the user to accept first.
        if (isSelect) {
            dismiss();
            mConfirmListener.confirm();
        } else {
            ToastUtil.show("请先同意相关协议");
        }
    }

    @OnClick(R.id.tv_disagree)
    public void disagreeClicked() {
        dismiss();
        mConfirmListener.cancel();
    }

    @Override
    public boolean cancelAble() {
        return false;
    }
}
