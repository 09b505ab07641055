/*
 * Maps a user type code to a display color, a label and a badge drawable, using the codes 0, 1 and
 * 2 listed in the comment below.
 */
package com.ralveno.house;

import android.graphics.Color;

import com.ralveno.R;

public class HouseUtil {

    /**
     * 0=业主(产权人) 1=租户 2=家属
     */

    public static int getUserTypeTextColor(int userType){
        // A code outside 0–2 keeps this default, the same color as code 1.
        String color = "#BA6E08";
        switch (userType){

            case 0:
                color = "#408FFF";
                break;
            case 1:
                color = "#BA6E08";
                break;
            case 2:
                color = "#33A414";
                break;
        }
        // Color.parseColor turns the "#RRGGBB" string into a packed int color.
        return Color.parseColor(color);
    }

    public static String getUserType(int userType){
        // Unknown codes give an empty label, so a caller's phone line then starts directly with
        // the suffix text.
        String type = "";
        switch (userType){

            case 0:
                type = "业主(产权人)";
                break;
            case 1:
                type = "租户";
                break;
            case 2:
                type = "家属";
                break;
        }
        return type;
    }

    public static int getUserTypeDrawable(int userType){
        // Unknown codes fall back to the code-1 drawable.
        int drawable = R.drawable.shape_zuhu;
        switch (userType){

            case 0:
                drawable = R.drawable.shape_yezhu;
                break;
            case 1:
                drawable = R.drawable.shape_zuhu;
                break;
            case 2:
                drawable = R.drawable.shape_jiashu;
                break;
        }
        return drawable;
    }

}
