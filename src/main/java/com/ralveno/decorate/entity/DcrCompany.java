/*
 * Company submission record with int type and constructionNum fields, a room id and a company id.
 * Its construction images are ConfigDraw.DrawListBean entries rather than CompanyInfo's own image
 * class.
 */
package com.ralveno.decorate.entity;

import java.util.List;

public class DcrCompany {
    public int type;
    public String name;
    public String principalName;
    public String principalMobile;
    public String license;
    public String idCard;
    public String idCardImg;
    public String idCardImgBack;
    public int constructionNum;
    public String roomId;
    public String companyId;
    public List<ConfigDraw.DrawListBean> constructionImages;
}
