package com.ralveno.evaluate.entity;

import java.io.Serializable;

/**
 * Description: 文本评价实体
 */
public class AppraisalText implements Serializable {


    /**
     * id : 0364233537f0cf9d610c0097a8c0f113
     * textInfo : 非常差
     * star : 1
     * sortNum : 1
     * textId : 15564688fd1613133b3ab75cb0b3f1aa
     */

    public String id;
    /**
     * Label drawn by TextAdapter. equals is not overridden, so selection matches by instance.
     */
    public String textInfo;
    public String star;
    public String sortNum;
    public String textId;
}
