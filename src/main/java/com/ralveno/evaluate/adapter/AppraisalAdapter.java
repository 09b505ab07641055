/*
 * Renders the sub-items of one evaluation item in two layouts chosen by view type. One is a
 * content row with a horizontal style strip and a wrapping list of tag texts; the other is a star
 * row with small stars and a score. Taps write the chosen star and the selected texts back into
 * the AppraisalChildren objects, which EvaluateHelper later reads to build the upload. When the
 * shared hasResult flag is set, rows show the saved record and every click handler returns early,
 * so the list is read-only.
 */
package com.ralveno.evaluate.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.ralveno.R;
import com.ralveno.evaluate.EvaluateHelper;
import com.ralveno.evaluate.entity.AppraisalChildren;
import com.ralveno.evaluate.entity.AppraisalText;
import com.ralveno.evaluate.entity.TextInfo;
import com.ralveno.utils.DensityUtils;
import com.ralveno.widget.UniversalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AppraisalAdapter extends BaseMultiItemQuickAdapter<AppraisalChildren, BaseViewHolder> {

    /**
     * The base adapter matches these values against each item's type; any other value reaches the
     * empty default in convert and leaves the row unbound.
     */
    private static final int VIEW_TYPE_COMPONENT = 0;
    private static final int VIEW_TYPE_APPRAISAL_STAR = 1;

    public AppraisalAdapter(List<AppraisalChildren> data) {
        super(data);
        addItemType(VIEW_TYPE_COMPONENT, R.layout.item_appraisal_content);
        addItemType(VIEW_TYPE_APPRAISAL_STAR, R.layout.item_appraisal_star);
    }

    @Override
    protected void convert(BaseViewHolder holder, AppraisalChildren appraisalChildren) {
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_COMPONENT:
                convertAppraisalContent(holder, appraisalChildren);
                break;
            case VIEW_TYPE_APPRAISAL_STAR:
                convertAppraisalStar(holder, appraisalChildren);
                break;
            default:
                break;
        }
    }

    private void convertAppraisalContent(BaseViewHolder holder, AppraisalChildren appraisalChildren) {
        RecyclerView styleRecyclerView = holder.getView(R.id.style_recyclerview);
        styleRecyclerView.setNestedScrollingEnabled(false);
        // The layout manager and adapters are created anew on every bind, so state left from a
        // recycled row is replaced.
        styleRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        styleRecyclerView.setItemAnimator(null);

        // Stays 1 when there are no style items, so the width division below does not divide by
        // zero for a null or empty list.
        int itemSize = 1;
        if (appraisalChildren.appraisalStyleItems != null && !appraisalChildren.appraisalStyleItems.isEmpty()) {
            itemSize = appraisalChildren.appraisalStyleItems.size();
        }

        // Screen width minus a 32 dp margin, split evenly among the style items. Example: a 1080
        // px screen at 3x density, where 32 dp is 96 px, with 4 items gives (1080 - 96) / 4 = 246
        // px each.
        int itemWidth = (Utils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 32)) / itemSize;
        StyleAdapter styleAdapter = new StyleAdapter(appraisalChildren.appraisalStyleItems, itemWidth, DensityUtils.dp2px(mContext, 45));
        styleAdapter.setShowContent(true);
        styleAdapter.setAppraisalResult(appraisalChildren.appraisalRecordChildItem);
        styleRecyclerView.setAdapter(styleAdapter);

        RecyclerView textRecyclerView = holder.getView(R.id.text_recyclerview);
        // Vertical scrolling is turned off so the tag list lays out in full inside the row instead
        // of scrolling by itself.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setJustifyContent(JustifyContent.CENTER);

        // Item decorations stay on the view across rebinds, so one is added only the first time;
        // otherwise the offsets would stack on each bind.
        if (textRecyclerView.getItemDecorationCount() == 0) textRecyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                int itemOffset = DensityUtils.dp2px(mContext, 8);
                ColorDecoration colorDecoration = new ColorDecoration();
                colorDecoration.right = itemOffset;
                colorDecoration.top = itemOffset;
                /** 和背景色一致，看起来没有间隔 */
                colorDecoration.decorationColor = Color.WHITE;
                return colorDecoration;
            }
        });

        textRecyclerView.setLayoutManager(layoutManager);

        // Both lists are new for each bind and are captured by the click handlers.
        // appraisalTextItems is the same list the TextAdapter holds, and it is refilled in place
        // when a star is picked.
        final List<AppraisalText> selectedTextItems = new ArrayList<>();
        final List<AppraisalText> appraisalTextItems = new ArrayList<>();
        // In result mode the tags are rebuilt from the saved record's textInfos, and the list is
        // hidden when none were saved. In edit mode the tag list starts empty and fills only after
        // a star is chosen.
        if (EvaluateHelper.getInstance().isHasResult()) {
            List<TextInfo> textInfos = appraisalChildren.appraisalRecordChildItem.textInfos;
            if (textInfos != null && textInfos.size() > 0) {
                //对应星级的亮灯
                for (TextInfo textInfo : textInfos) {
                    AppraisalText appraisalText = new AppraisalText();
                    appraisalText.textId = textInfo.textId;
                    appraisalText.textInfo = textInfo.textInfo;
                    appraisalTextItems.add(appraisalText);
                }
            }

            textRecyclerView.setVisibility(appraisalTextItems.size() > 0 ? View.VISIBLE : View.GONE);
        }

        TextAdapter textAdapter = new TextAdapter(appraisalTextItems, selectedTextItems);
        textRecyclerView.setAdapter(textAdapter);

        // Toggles the tapped tag and rebuilds appraisalChildren.textInfos from the whole selection
        // on each tap, so the stored list always follows selectedTextItems in selection order.
        textAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (EvaluateHelper.getInstance().isHasResult()) return;
            AppraisalText appraisalText = ((TextAdapter) adapter).getData().get(position);
            // 是否包含当前选中的项目
            if (selectedTextItems.contains(appraisalText)) {
                selectedTextItems.remove(appraisalText);
            } else {
                selectedTextItems.add(appraisalText);
            }

            // 整理数据结构
            List<TextInfo> textInfos = new ArrayList<>();
            for (AppraisalText selectedTextItem : selectedTextItems) {
                TextInfo textInfo = new TextInfo();
                textInfo.textId = selectedTextItem.textId;
                textInfo.textInfo = selectedTextItem.textInfo;
                textInfo.star = selectedTextItem.star;
                textInfo.textItemId = selectedTextItem.id;
                textInfos.add(textInfo);
            }

            appraisalChildren.textInfos = textInfos;
            // Only the tapped tag is redrawn, to show its new selected state.
            textAdapter.notifyItemChanged(position);
        });

        // Stores the picked star and redraws every style item, passing the tapped position as the
        // change payload.
        styleAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (EvaluateHelper.getInstance().isHasResult()) return;
            appraisalChildren.star = appraisalChildren.appraisalStyleItems.get(position).star;
            adapter.notifyItemRangeChanged(0, appraisalChildren.appraisalStyleItems.size(), position);

            if (appraisalChildren.appraisalTextItemList == null || appraisalChildren.appraisalTextItemList.size() == 0) {
                return;
            }

            // All selected tags share one star, so the selection is dropped only when the new star
            // differs from the first tag's. Example: tags chosen under star 4 and then star 2
            // tapped clears the selection and textInfos; tapping star 4 again keeps them.
            if (!selectedTextItems.isEmpty() && !TextUtils.equals(selectedTextItems.get(0).star, appraisalChildren.appraisalStyleItems.get(position).star)) {
                selectedTextItems.clear();
                appraisalChildren.textInfos = new ArrayList<>();
            }
            appraisalTextItems.clear();
            //过滤数据亮灯数据
            for (AppraisalText textItem : appraisalChildren.appraisalTextItemList) {
                if (TextUtils.equals(textItem.star, appraisalChildren.appraisalStyleItems.get(position).star)) {
                    appraisalTextItems.add(textItem);
                }
            }

            textRecyclerView.setVisibility(appraisalTextItems.size() > 0 ? View.VISIBLE : View.GONE);
            textAdapter.setNewData(appraisalTextItems);
        });
    }

    private void convertAppraisalStar(BaseViewHolder holder, AppraisalChildren appraisalChildren) {
        holder.setText(R.id.tv_name, appraisalChildren.name);
        holder.setGone(R.id.ll_score_count, !appraisalChildren.hideScore);

        RecyclerView styleRecyclerView = holder.getView(R.id.style_recyclerview);
        styleRecyclerView.setNestedScrollingEnabled(false);
        styleRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        styleRecyclerView.setItemAnimator(null);

        if (styleRecyclerView.getItemDecorationCount() == 0) styleRecyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration colorDecoration = new ColorDecoration();
                colorDecoration.left = DensityUtils.dp2px(mContext, 10);
                colorDecoration.decorationColor = Color.WHITE;
                return colorDecoration;
            }
        });

        int width = DensityUtils.dp2px(mContext, 23);
        // Unlike the content row, the width here wraps its content and the fixed 23 dp goes in the
        // last size argument.
        StyleAdapter styleAdapter = new StyleAdapter(appraisalChildren.appraisalStyleItems, ViewGroup.LayoutParams.WRAP_CONTENT, width);
        styleAdapter.setShowContent(false);
        styleAdapter.setAppraisalResult(appraisalChildren.appraisalRecordChildItem);

        if (EvaluateHelper.getInstance().isHasResult()) {
            // The saved star is parsed as an integer for display, so "4" shows as 4.0;
            // Integer.parseInt throws on a null or non-integer string.
            holder.setText(R.id.tv_score, Integer.parseInt(appraisalChildren.appraisalRecordChildItem.star) + ".0");
            holder.setTextColor(R.id.tv_score, Color.parseColor("#FF5F00"));
        }

        styleRecyclerView.setAdapter(styleAdapter);

        styleAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (EvaluateHelper.getInstance().isHasResult()) return;
            // The score shown is taken from the tapped position, while star takes that item's own
            // star string. Example: tapping the third star shows 3.0.
            holder.setText(R.id.tv_score, (position + 1) + ".0");
            holder.setTextColor(R.id.tv_score, Color.parseColor("#FF5F00"));
            appraisalChildren.star = appraisalChildren.appraisalStyleItems.get(position).star;
            adapter.notifyItemRangeChanged(0, appraisalChildren.appraisalStyleItems.size(), position);
        });
    }
}
