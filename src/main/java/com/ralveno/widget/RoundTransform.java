/*
 * Rounds image corners by passing the radius to GlideRoundTransform.
 */
package com.ralveno.widget;

import android.content.Context;

/**
 * 居中裁剪后圆角，半径单位 dp
 */
public class RoundTransform extends GlideRoundTransform {

    public RoundTransform(Context context, int dp) {
        super(dp);
    }
}
