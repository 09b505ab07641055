/*
 * Public-field description of a company: its principal, identity document images and a list of
 * named construction images. constructionNum is a string here, while DcrCompany holds a field of
 * the same name as an int.
 */
package com.ralveno.decorate.entity;

import java.util.List;

public class CompanyInfo {

    public String id;
    public String name;
    public String principalName;
    public String principalMobile;
    public String type;
    public String license;
    public String idCard;
    public String idCardImg;
    public String idCardImgBack;
    public String constructionNum;
    public List<ConstructionImagesBean> constructionImages;

    public static class ConstructionImagesBean {

        public String imageUrl;
        public String imageName;
    }
}
