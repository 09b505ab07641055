/*
 * One upload cell. getItemType returns type so that a multi-item adapter picks the add-button
 * layout or the image layout.
 */
package com.ralveno.picupload;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * type 0 为添加按钮，1 为图片
 */
public class UploadInfo implements MultiItemEntity {
    public int type;
    public String url;

    public UploadInfo(int type) {
        this.type = type;
    }

    public UploadInfo(int type, String url) {
        this.type = type;
        this.url = url;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
