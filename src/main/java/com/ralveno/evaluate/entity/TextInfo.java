package com.ralveno.evaluate.entity;

import java.io.Serializable;

/**
 * Description: 文字评价
 */
public class TextInfo implements Serializable {

    /**
     * textInfo : 非常满意
     * star : 5
     * textId : 15564688fd1613133b3ab75cb0b3f1aa
     * textItemId : 99c055ca5516b866f53059b4b39d7fae
     */

    public String textInfo;
    /**
     * This type is used by AppraisalChildren, the saved AppraisalRecordChildItem and the submitted
     * child item, so changing a field affects all three.
     */
    public String star;
    public String textId;
    public String textItemId;
}
