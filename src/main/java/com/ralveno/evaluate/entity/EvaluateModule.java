/*
 * Evaluation page returned by getAppraisalPage. Its appraisalItemList holds the sections that the
 * providers draw, and hasResult tells whether an evaluation already exists for it.
 */
package com.ralveno.evaluate.entity;

import java.io.Serializable;
import java.util.List;

public class EvaluateModule implements Serializable {
    public String id;

    /**
     * 评价项目详情名称
     */
    public String title;

    /**
     * 评价项目列表
     */
    public List<Appraisal> appraisalItemList;

    /**
     * 类型编码
     */
    public String systemCode;

    /**
     * 类型名称
     */
    public Object systemName;

    /**
     * 功能/业务编码
     * */
    public String businessCode;

    /**
     * 功能/业务名称
     */
    public Object businessName;

    /**
     * 模块编码
     */
    public String moduleCode;

    /**
     * 模块名称
     */
    public Object moduleName;

    /**
     * 信息编码（存文档编号、业务编号，用于查询详情）
     */
    public String infoCode;

    /**
     * 备注
     */
    public Object remark;

    /**
     * 隶属哪个页面
     */
    public String pageCode;

    /**
     * 是否评价
     */
    public boolean hasResult;
}
