/*
 * Renders the overall-evaluation row of a multi-type appraisal list. convert decides whether the
 * row shows at all, and when the first child of the Appraisal has a non-zero starStyle it hands
 * that child to convertStarEvaluate, which fills a score text and a horizontal StyleAdapter list.
 * Whether the row appears depends on shared state in the EvaluateHelper singleton, so it stays
 * hidden until isHasResult reports true. convertContentEvaluate builds a centred, wrapping tag
 * list from the record's textInfos and draws the style whose star matches the record's star.
 */
package com.ralveno.evaluate.provider;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.ralveno.R;
import com.ralveno.evaluate.EvaluateHelper;
import com.ralveno.evaluate.adapter.StyleAdapter;
import com.ralveno.evaluate.adapter.TextAdapter;
import com.ralveno.evaluate.entity.Appraisal;
import com.ralveno.evaluate.entity.AppraisalChildren;
import com.ralveno.evaluate.entity.AppraisalStyle;
import com.ralveno.evaluate.entity.AppraisalText;
import com.ralveno.evaluate.entity.TextInfo;
import com.ralveno.utils.DensityUtils;
import com.ralveno.widget.UniversalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OverallEvaluateProvider extends BaseItemProvider<Appraisal, BaseViewHolder> {


    /**
     * Ties this provider to Appraisal items whose view type is EVALUATE_OVERALL, so the adapter
     * routes only those items here.
     */
    @Override
    public int viewType() {
        return Appraisal.EVALUATE_OVERALL;
    }

    @Override
    public int layout() {
        return R.layout.provider_overall;
    }

    @Override
    public void convert(BaseViewHolder helper, Appraisal data, int position) {
        // The view holder is recycled, so the row is hidden whenever no result exists and is made
        // visible again explicitly below; without the setVisibility(VISIBLE) call, a row hidden on
        // an earlier bind would stay hidden.
        if (!EvaluateHelper.getInstance().isHasResult()){
            helper.itemView.setVisibility(View.GONE);
            return;
        }
        helper.itemView.setVisibility(View.VISIBLE);
        List<AppraisalChildren> appraisalItemChildren = data.appraisalItemChildren;
        // Null or empty children leave the row visible but unfilled.
        if (appraisalItemChildren == null || appraisalItemChildren.size() == 0) {
            return;
        }
        // Only the first child is rendered, and a starStyle of 0 skips the star section entirely.
        AppraisalChildren appraisalChildren = appraisalItemChildren.get(0);
        if (appraisalChildren.starStyle != 0) {
            convertStarEvaluate(helper, appraisalChildren);
        }
    }

    private void convertContentEvaluate(
            BaseViewHolder helper,
            AppraisalChildren data) {
        if (data.appraisalRecordChildItem == null) {
            return;
        }
        helper.setGone(R.id.content_layout,true);
        List<AppraisalStyle> appraisalStyles = data.appraisalStyleItems;
        for (AppraisalStyle style : appraisalStyles) {
            // The loop stops at the first style whose star text equals the record's star, so with
            // duplicate stars the earlier style wins; TextUtils.equals also treats two nulls as
            // equal.
            if (TextUtils.equals(data.appraisalRecordChildItem.star, style.star)) {
                helper.setText(R.id.tv_content, style.content);
                Glide.with(mContext).load(style.checkImg).into((ImageView) helper.getView(R.id.iv_img));
                break;
            }
        }
        /*设置推荐标签*/
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                int margin = DensityUtils.dp2px(mContext, 8);
                ColorDecoration decoration = new ColorDecoration();
                decoration.right = margin;
                decoration.bottom = margin;
                decoration.decorationColor = Color.WHITE;
                return decoration;
            }
        });
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        // Each TextInfo is copied into a new AppraisalText carrying only textId and textInfo, and
        // a null or empty list yields an empty adapter.
        ArrayList<AppraisalText> appraisalTexts = new ArrayList<>();
        List<TextInfo> textInfos = data.appraisalRecordChildItem.textInfos;
        if (textInfos != null && textInfos.size() > 0) {
            for (TextInfo textInfo : textInfos) {
                AppraisalText appraisalText = new AppraisalText();
                appraisalText.textId = textInfo.textId;
                appraisalText.textInfo = textInfo.textInfo;
                appraisalTexts.add(appraisalText);
            }
        }
        TextAdapter textAdapter = new TextAdapter(appraisalTexts);
        recyclerView.setAdapter(textAdapter);
    }

    private void convertStarEvaluate(BaseViewHolder helper, AppraisalChildren data) {
        // Without a record there is nothing to score, so the method returns before star_layout is
        // shown.
        if (data.appraisalRecordChildItem == null) {
            return;
        }
        helper.setGone(R.id.star_layout, true);
        helper.setText(R.id.tv_score,data.appraisalRecordChildItem.score);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Turning off nested scrolling keeps the horizontal inner list from taking part in the
        // outer list's nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        int size = DensityUtils.dp2px(mContext, 45);
        // StyleAdapter receives the style items plus WRAP_CONTENT and the pixel size from
        // DensityUtils.dp2px(mContext, 45); setAppraisalResult passes it the record before the
        // adapter is attached, so the first bind already has it.
        StyleAdapter styleAdapter = new StyleAdapter(data.appraisalStyleItems,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                size);
        styleAdapter.setAppraisalResult(data.appraisalRecordChildItem);
        recyclerView.setAdapter(styleAdapter);
    }

}
