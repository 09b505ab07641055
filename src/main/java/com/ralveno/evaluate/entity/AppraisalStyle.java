package com.ralveno.evaluate.entity;

import java.io.Serializable;

/**
 * One icon level. star is parsed and compared as an integer, so it must hold a number.
 */
public class AppraisalStyle implements Serializable {
    /**
     * id : 895dc11976d416aaab5eb9961680f808
     * content : 很不满意
     * star : 2
     * defaultImg : /group1/app/picture/2019-11-15/157365406775346608619.png
     * checkImg : /group1/app/picture/2019-11-15/157365406724142067364.png
     * starStyle : 1
     * styleId : ce80074c83d40e0184b56fddce545fa2
     */

    public String id;
    public String content;
    public String star;
    public String defaultImg;
    /**
     * Shown on the selected level and on every level before it.
     */
    public String checkImg;
    public Object starStyle;
    public String styleId;

}
