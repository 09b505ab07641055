// Stand-in for Android-PickerView (com.bigkoo.pickerview): options of a time wheel dialog.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener listener;
    public Calendar startDate, endDate;
    public int layoutRes, contentTextSize, cancelColor = 0xff057dff, submitColor = 0xff057dff, titleBgColor = 0xfff5f5f5;
    public CustomListener customListener;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] label = {"年", "月", "日", "时", "分", "秒"};

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A null bound means the default: 1900-01-01 for the start, 2100-12-31 for the end.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /**
     * The layout is shown above the wheels, or holds them in its view with id "timepicker" if it has one.
     */
    public TimePickerBuilder setLayoutRes(int res, CustomListener listener) {
        layoutRes = res;
        customListener = listener;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int sp) {
        contentTextSize = sp;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String... label) {
        this.label = label;
        return this;
    }

    /**
     * The multiplier is ignored here, while the library spaces the wheel items by it.
     */
    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    /**
     * The offsets are ignored here, while the library shifts each wheel's text sideways by them.
     */
    public TimePickerBuilder setTextXOffset(int... offsets) {
        return this;
    }

    /**
     * The flag is ignored here, so labels follow every item as set in TimePickerView, while the
     * library can show the label only at the centre row.
     */
    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    /**
     * The colour is ignored here, while the library draws the wheel dividers in it.
     */
    public TimePickerBuilder setDividerColor(int color) {
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        titleBgColor = color;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
