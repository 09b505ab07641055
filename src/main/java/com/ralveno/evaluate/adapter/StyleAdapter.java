/*
 * Binds rating icons, one AppraisalStyle per cell. Each cell is forced to itemWidth and its icon
 * to iconSize. When EvaluateHelper reports an existing result, convert fills every icon up to the
 * recorded star with the recorded star's check image and highlights only the text of the exact
 * star. Otherwise it shows default icons. convertPayloads handles live selection: a payload
 * holding the selected adapter position repaints a cell the same way without a full rebind.
 * setAppraisalResult must be called before binding in result mode, because convert reads its star.
 */
package com.ralveno.evaluate.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.evaluate.EvaluateHelper;
import com.ralveno.evaluate.entity.AppraisalRecordChildItem;
import com.ralveno.evaluate.entity.AppraisalStyle;

import java.util.List;

public class StyleAdapter extends BaseQuickAdapter<AppraisalStyle, BaseViewHolder> {
    // 是否显示内容文字
    private boolean isShowContent;

    /**
     * Only read in convert, so cells that are already bound keep their old text visibility until
     * they are bound again.
     */
    public void setShowContent(boolean showContent) {
        isShowContent = showContent;
    }

    // 评价详情，回显该结果
    private AppraisalRecordChildItem appraisalResult;

    public void setAppraisalResult(AppraisalRecordChildItem appraisalResult) {
        this.appraisalResult = appraisalResult;
    }

    /**
     * Pixel sizes chosen by the caller; convert applies both on every bind.
     */
    private int iconSize;
    private int itemWidth;
    public StyleAdapter(List<AppraisalStyle> styles, int itemWidth, int iconSize) {
        super(R.layout.item_style, styles);
        this.iconSize = iconSize;
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppraisalStyle item) {
        // The cast holds only while the item view sits in a RecyclerView. A fixed width lets a row
        // hold a set number of cells whatever their text.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        helper.itemView.setLayoutParams(layoutParams);
        // 图片大小由构造参数指定
        LinearLayout.LayoutParams ivLp = (LinearLayout.LayoutParams) helper.getView(R.id.iv_img).getLayoutParams();
        ivLp.width = iconSize;
        ivLp.height = iconSize;
        helper.getView(R.id.iv_img).setLayoutParams(ivLp);
        helper.setText(R.id.tv_content, item.content);
        // BaseViewHolder.setGone shows the view when its flag is true, so the text appears only
        // when content is non-empty and isShowContent is set.
        helper.setGone(R.id.tv_content, !(TextUtils.isEmpty(item.content) || !isShowContent));

        if (EvaluateHelper.getInstance().isHasResult()) {
            // 评价结果回显
            if (Integer.parseInt(appraisalResult.star) >= Integer.parseInt(item.star)) {
                String icon = "";
                // Every filled cell shows the same icon: the check image of the style whose star
                // string equals the recorded one.
                for (AppraisalStyle style : mData) {
                    if (TextUtils.equals(appraisalResult.star, style.star)) {
                        icon = style.checkImg;
                        break;
                    }
                }
                Glide.with(mContext).load(icon).into((ImageView) helper.getView(R.id.iv_img));
            } else {
                Glide.with(mContext).load(item.defaultImg).into((ImageView) helper.getView(R.id.iv_img));
            }

            String colorString = "#999999";
            // Only the cell whose star equals the recorded one gets the highlight colour; the rest
            // stay grey.
            if (Integer.parseInt(appraisalResult.star) == Integer.parseInt(item.star)) {
                colorString = "#FF5F00";
            }
            helper.setTextColor(R.id.tv_content, Color.parseColor(colorString));
        } else {
            // 无评价结果时显示默认图标
            Glide.with(mContext).load(item.defaultImg).into((ImageView) helper.getView(R.id.iv_img));
        }
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, AppraisalStyle item, List<Object> payloads) {
        // 每次刷新一个图标：选中位置之前（含）显示选中图标，之后显示默认图标
        if (payloads.size() == 0) { return; }

        // Only the first payload is read, and it must be the selected adapter position as an
        // Integer; any other type throws ClassCastException. With selection 2, cells 0 to 2 load
        // mData.get(2).checkImg, later cells load their own defaultImg, and only cell 2 gets the
        // highlight colour.
        int selectPosition = (int) payloads.get(0);
        String icon = helper.getAdapterPosition() > selectPosition ? item.defaultImg : mData.get(selectPosition).checkImg;
        Glide.with(mContext).load(icon).into((ImageView) helper.getView(R.id.iv_img));
        String colorString = helper.getAdapterPosition() == selectPosition ? "#FF5F00" : "#999999";
        helper.setTextColor(R.id.tv_content, Color.parseColor(colorString));
    }

}
