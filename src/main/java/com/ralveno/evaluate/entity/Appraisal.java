/*
 * One section of an evaluation page. type selects the provider that draws it, and the constants
 * below match the providers' viewType values. Providers write the user's input back into files and
 * opinion, and hideTitle hides name.
 */
package com.ralveno.evaluate.entity;

import java.io.Serializable;
import java.util.List;

public class Appraisal implements Serializable {
    public String id;

    /**
     * 项目名称
     */
    public String name;

    /**
     * 项目别名名称
     */
    public String alias;

    /**
     * 评价类型：
     * 普通评价、群组评价、整体评价、
     * 意见评价类型、附件评价类型
     */
    public int type;

    public Object remark;

    /**
     * data：项目评价列表
     */
    public List<AppraisalChildren> appraisalItemChildren;

    /**
     * 评价图片记录
     */
    public String files;

    /**
     * 评价等级
     */
    public String star;

    /**
     * 评价意见记录
     */
    public String opinion;

    /**
     * 自定义字段，用于判断是否隐藏标题
     */
    public boolean hideTitle;

    // 评价类型
    public final static int EVALUATE_SINGLE = 0;
    public final static int EVALUATE_GROUP = 1;
    public final static int EVALUATE_OVERALL = 2;
    public final static int EVALUATE_OPINION = 3;
    public final static int EVALUATE_ANNEX = 4;
}
