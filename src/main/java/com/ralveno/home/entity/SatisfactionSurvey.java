/*
 * Satisfaction survey entry that can be shown as a banner slide, with fileUrl used as the XBanner
 * image. Besides the survey title it holds start and end both as strings and as millisecond longs,
 * publish status, business and system codes and names, appraisal info, audit fields, and vote
 * counts and rates typed as Object.
 */
package com.ralveno.home.entity;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

public class SatisfactionSurvey implements BaseBannerInfo {

    public Object goodRate;
    public Object goodCount;
    public String title;
    public Object middleCount;
    public Object middleRate;
    public String publishStatus;
    public String mbusinessCode;
    public Object badCount;
    public String systemName;
    public long endTimeMillis;
    public Object count;
    public String fileUrl;
    public String appraisalInfoName;
    public Object badRate;
    public String mbusinessName;
    public long startTimeMillis;
    public String systemCode;
    public String endTime;
    public String id;
    public Object modifyName;
    public String createdTime;
    public String startTime;
    public Object modifyBy;
    public String appraisalInfoId;
    public String createdBy;
    public Object modifyTime;
    public String createdName;

    @Override
    public String getXBannerUrl() {
        return fileUrl;
    }

    /**
     * The banner title is always empty.
     */
    @Override
    public String getXBannerTitle() {
        return "";
    }
}
