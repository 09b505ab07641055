/*
 * Shows a single-column wheel picker over any list, hides its top line, applies the wheel style
 * and a white background, and reports the choice through the listener. The context must be an
 * Activity, or the cast throws ClassCastException.
 */
package com.ralveno.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.ralveno.R;

import java.util.List;

public class PickerUtil {

    public static void showBeanPick(Context context, List<?> datas, OnOptionPickedListener listener) {
        OptionPicker picker = new OptionPicker((Activity) context);
        picker.setData(datas);

        picker.getTopLineView().setVisibility(View.GONE);

        picker.getWheelView().setStyle(R.style.WheelStyleDemo);
        picker.setBackgroundColor(1, 8, 0xFFFFFFFF);

        // The listener is set before show, so the first pick is not missed.
        picker.setOnOptionPickedListener(listener);

        picker.show();
    }
}
