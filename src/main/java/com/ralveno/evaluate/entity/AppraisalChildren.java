package com.ralveno.evaluate.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One child row. getItemType returns starStyle, so its value picks the layout.
 */
public class AppraisalChildren implements Serializable, MultiItemEntity {
    /**
     * id : 35f7a13d9d3349f4addc95d6c4fd542b
     * name : 现场称赞服务态度、服务质量
     * alias : null
     * point : 210
     * sortNum : null
     * textName : null
     * styleId : ce80074c83d40e0184b56fddce545fa2
     * patternStyle : null
     * wordsMax : 100 (最顶级的文字评价一定要标明)
     * maxQuantity : 5 评价的图片的最大数量
     * maxSize : 20 上传的图片、文件的最大尺寸
     */
    /** 评价类型 */
    public static final int APPRAISAL_CONTENT = 0;
    /**
     * starStyle values: 0 for text rating, 1 for icon rating.
     */
    public static final int APPRAISAL_STAR = 1;

    public boolean hideScore;
    public String id;
    public String name;
    public String alias;
    /**
     * 当前分值
     */
    public String point;
    public Object sortNum;
    public Object textId;
    /**
     * 顶级评价文字名称
     */
    public Object textName;
    public String styleId;
    /**
     * 默认显示评语,如果不显示就显示 点击进行评价
     */
    public String defaultText;
    public Object patternStyle;
    /**
     * 评价文字最大输入长度
     */
    public int wordsMax;
    /**
     * Caps the picture count and is the denominator of the annex counter, for example "（2/5）".
     */
    public int maxQuantity;
    public int maxSize;
    /**
     * 详细评价
     */
    public List<AppraisalText> appraisalTextItemList;
    /**
     * type：0 为文字评价、1为图标切换评价
     */
    public int starStyle;
    public List<TextInfo> textInfos;
    public List<AppraisalStyle> appraisalStyleItems;
    /**
     * 上级推荐评级星标
     */
    public String star;
    /**
     * 评价详情
     */
    public AppraisalRecordChildItem appraisalRecordChildItem;

    /**
     * Multi-type adapters choose the row layout from this value.
     */
    @Override
    public int getItemType() {
        return starStyle;
    }
}
