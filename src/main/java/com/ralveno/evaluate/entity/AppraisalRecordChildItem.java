/*
 * Stored result of one child item, shown read-only. StyleAdapter compares its star,
 * AnnexEvaluateProvider splits its files on commas, and OpinionEvaluateProvider shows its opinion.
 */
package com.ralveno.evaluate.entity;

import java.io.Serializable;
import java.util.List;

public class AppraisalRecordChildItem implements Serializable {
    public String score;

    /**
     * 阶梯评级
     */
    public String star;

    /**
     * 文字评级
     */
    public List<TextInfo> textInfos;

    /**
     * 图片评级
     */
    public String files;

    /**
     * 评价意见
     */
    public String opinion;

}
