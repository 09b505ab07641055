/*
 * Draws an opinion section: a text box for the section's first child item. With a stored result,
 * the recorded opinion is shown disabled and the box height is settled after layout. Otherwise the
 * box is fixed at 120dp, input is capped at wordsMax, and every text change is written to
 * data.opinion along with a live count. The text-change subscription is kept as a tag on the
 * EditText and disposed at the start of each bind, so a reused view stops writing into the section
 * it showed before.
 */
package com.ralveno.evaluate.provider;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.ralveno.R;
import com.ralveno.evaluate.EvaluateHelper;
import com.ralveno.evaluate.entity.Appraisal;
import com.ralveno.evaluate.entity.AppraisalChildren;
import com.ralveno.utils.DensityUtils;
import com.ralveno.utils.Utils;

import io.reactivex.disposables.Disposable;

/**
 * Description: 意见评价，即一个输入框
 */
public class OpinionEvaluateProvider extends BaseItemProvider<Appraisal, BaseViewHolder> {

    @Override
    public int viewType() {
        return Appraisal.EVALUATE_OPINION;
    }

    @Override
    public int layout() {
        return R.layout.provider_advice;
    }

    @Override
    public void convert(BaseViewHolder helper, Appraisal data, int position) {
        // Only the first child item is read; an empty list throws IndexOutOfBoundsException.
        AppraisalChildren appraisalChildren = data.appraisalItemChildren.get(0);
        LinearLayout llInput = helper.getView(R.id.ll_input);
        // 最小高度设定为120dp
        int minHeight = DensityUtils.dp2px(mContext, 120);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llInput.getLayoutParams();
        helper.setText(R.id.tv_name, data.name);
        helper.setGone(R.id.tv_name, !(TextUtils.isEmpty(data.name) || data.hideTitle));

        EditText etOpinion = helper.getView(R.id.et_opinion);
        // The tag key R.id.tv_max_num only labels the stored Disposable.
        Object previous = etOpinion.getTag(R.id.tv_max_num);
        if (previous instanceof Disposable) {
            ((Disposable) previous).dispose();
        }
        TextView tvMaxNum = helper.getView(R.id.tv_max_num);
        if (EvaluateHelper.getInstance().isHasResult()) {
            // Disabled so a stored result cannot be edited.
            etOpinion.setEnabled(false);
            etOpinion.setText(appraisalChildren.appraisalRecordChildItem.opinion);
            helper.setGone(R.id.iv_edit, false);
            // INVISIBLE rather than GONE keeps the counter's space, so the layout does not shift
            // between modes.
            tvMaxNum.setVisibility(View.INVISIBLE);
            // 当前高度大于最小高度时，设置高度为warp_content，否则使用最小高度
            llInput.post(() -> {
                // Runs after layout, so the measured height exists. A box taller than 120dp wraps
                // its content, and a shorter one keeps the 120dp minimum.
                int height = llInput.getHeight() >= minHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : minHeight;
                lp.height = height;
                llInput.setLayoutParams(lp);
            });

        } else {
            // A reused view may still carry a wrap_content height from result mode, so the fixed
            // height is set again.
            lp.height = minHeight;
            llInput.setLayoutParams(lp);
            helper.setGone(R.id.iv_edit, true);
            tvMaxNum.setVisibility(View.VISIBLE);
            // 没有评价结果
            // 设置默认值
            etOpinion.setHint(appraisalChildren.defaultText);
            // Caps input at wordsMax characters; a wordsMax of 0 allows no input.
            etOpinion.setFilters(new InputFilter[] {new InputFilter.LengthFilter(appraisalChildren.wordsMax)});
            // Only a placeholder: the subscription below emits the current text at once, so
            // "0/100" becomes "3/100" when data.opinion held three characters.
            tvMaxNum.setText(String.format("0/%s", appraisalChildren.wordsMax));
            // Restores earlier input after a rebind; a null opinion shows an empty box.
            etOpinion.setText(data.opinion);

            // 输入框字数监听
            Disposable disposable = RxTextView.textChanges(etOpinion)
                    .subscribe(charSequence -> {
                        // 最终要上传的结果
                        data.opinion =  TextUtils.isEmpty(charSequence) ? "" : charSequence.toString();
                        tvMaxNum.setText(String.format("%s/%s", charSequence.length(), appraisalChildren.wordsMax));
                    });
            // Stored so the next bind of this view can dispose it.
            etOpinion.setTag(R.id.tv_max_num, disposable);
            Utils.addInputBoxTouchListener(etOpinion, R.id.et_opinion);
        }
    }
}
