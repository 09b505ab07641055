/*
 * Request body for createRecord, nested three levels. The top level holds the evaluated object and
 * the assessor, the middle holds one AppraisalRecordChild per section, and the bottom holds one
 * AppraisalRecordChildItem per child item with its star, score, text choices, files and opinion.
 * Both lists start empty, so entries can be added without a null check. Unlike the other entities,
 * it is not Serializable.
 */
package com.ralveno.evaluate.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 提交评价实体
 */
public class EvaluateUploadInfo {

    /**
     * appraisalInfoName : xxx 收楼计划
     * appraisalInfoId : 25d983ff2e4f2120c8d8248754e12f94
     * projectId : 待替换
     * projectName :
     * homeId : xxxxx
     * assessorIdentity :
     * assessorBy : xxx
     * assessorPhoneNumber : 12345678900
     * assessorName : xxx
     * appraisalRecordChildren : [{"id":"","name":"实体样板房质量","appraisalItemName":"收楼记录","appraisalItemId":"21d20f67352f4d1edb64e9e97a9807d9","type":0,"alias":null,"star":null,"appraisalRecordChildItems":[{"appraisalItemChildName":"空鼓","appraisalItemChildId":"13b7486b4d0b4963cefa0bd06281fc72","score":"","opinion":"","star":"1","textInfos":[],"files":"/group1/M00/02/7C/rBEDClzXAB6ABsb4AAAAAAAAAAY988.jpg"}]}]
     */

    public String appraisalInfoName;
    public String appraisalInfoId;
    public String projectId;
    public String projectName;
    public String businessId;
    public String homeId;
    public int assessorIdentity;
    public String assessorBy;
    public String assessorPhoneNumber;
    public String assessorName;
    public List<AppraisalRecordChild> appraisalRecordChildren = new ArrayList<>();

    public static class AppraisalRecordChild {
        /**
         * id :
         * name : 实体样板房质量
         * appraisalItemName : 收楼记录
         * appraisalItemId : 21d20f67352f4d1edb64e9e97a9807d9
         * type : 0
         * alias : null
         * star : null
         * appraisalRecordChildItems : [{"appraisalItemChildName":"空鼓","appraisalItemChildId":"13b7486b4d0b4963cefa0bd06281fc72","score":"","opinion":"","star":"1","textInfos":[],"files":"/group1/M00/02/7C/rBEDClzXAB6ABsb4AAAAAAAAAAY988.jpg"}]
         */

        public String id;
        public String name;
        public String appraisalItemId;
        public String appraisalItemName;
        public int type;
        /**
         * Typed Object, so it may hold a string, a number or null, as in the sample.
         */
        public Object star;
        public String alias;

        /**
         * Inside this class, the simple name AppraisalRecordChildItem means the nested class
         * below, not the entity class of the same name in this package.
         */
        public List<AppraisalRecordChildItem> appraisalRecordChildItems = new ArrayList<>();

        /**
         * Differs from the entity AppraisalRecordChildItem: it adds the child item's name, id and
         * alias to the result fields.
         */
        public static class AppraisalRecordChildItem {
            /**
             * appraisalItemChildName : 空鼓
             * appraisalItemChildId : 13b7486b4d0b4963cefa0bd06281fc72
             * score :
             * opinion :
             * star : 1
             * textInfos : []
             * files : /group1/M00/02/7C/rBEDClzXAB6ABsb4AAAAAAAAAAY988.jpg
             */

            public String appraisalItemChildName;
            public String appraisalItemChildId;
            /**
             * 阶梯评分
             */
            public String star;
            /**
             * Both score and star are strings; the sample sends an empty score next to a star of
             * "1".
             */
            public String score;
            public String alias;
            /**
             * 文字评论
             */
            public List<TextInfo> textInfos;
            /**
             * 图片
             */
            public String files;

            /**
             * 评价意见
             */
            public String opinion;
        }
    }
}
