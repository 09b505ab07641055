/*
 * Response holding a code, a msg and a list of drawing entries, each with an image URL, a name and
 * an isMust flag; DcrCompany reuses DrawListBean for its construction images.
 */
package com.ralveno.decorate.entity;

import java.util.List;

public class ConfigDraw {

    public String code;
    public String msg;
    public List<DrawListBean> drawList;

    public static class DrawListBean {

        public String id;
        public String imagesUrl;
        public boolean isMust;
        public String imageName;
    }
}
