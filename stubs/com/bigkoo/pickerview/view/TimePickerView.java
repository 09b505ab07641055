// Stand-in for Android-PickerView (com.bigkoo.pickerview): wheels for the enabled fields of a date and time,
// kept within the builder's range; fields without a wheel keep the values of the date set.
package com.bigkoo.pickerview.view;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder builder;
    private final Calendar current = Calendar.getInstance();
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context);
        this.builder = builder;
        if (builder.startDate != null) {
            start.setTimeInMillis(builder.startDate.getTimeInMillis());
        } else {
            start.set(1900, 0, 1, 0, 0, 0);
        }
        if (builder.endDate != null) {
            end.setTimeInMillis(builder.endDate.getTimeInMillis());
        } else {
            end.set(2100, 11, 31, 23, 59, 59);
        }
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) {
                continue;
            }
            NumberPicker wheel = wheel();
            if (builder.contentTextSize > 0) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                        context.getResources().getDisplayMetrics()));
            }
            final int field = i;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> set(field, newVal));
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        ViewGroup holder = root;
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, root, false);
            root.addView(custom);
            int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View timePicker = id == 0 ? null : custom.findViewById(id);
            if (timePicker instanceof ViewGroup) {
                holder = (ViewGroup) timePicker;
            }
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        } else {
            root.addView(titleBar("", "确定", builder.cancelColor, builder.submitColor, builder.titleBgColor, v -> {
                builder.listener.onTimeSelect(current.getTime(), v);
                dismiss();
            }));
        }
        holder.addView(row);
        update();
    }

    /**
     * Puts the wheels at this date (brought within the range).
     */
    public void setDate(Calendar date) {
        current.setTimeInMillis(date.getTimeInMillis());
        update();
    }

    /**
     * Hands the date on the wheels to the OnTimeSelectListener.
     */
    public void returnData() {
        builder.listener.onTimeSelect(current.getTime(), null);
    }

    private void set(int field, int value) {
        if (field == 2) {
            current.set(Calendar.DAY_OF_MONTH, value);
        } else {
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(FIELDS[field], field == 1 ? value - 1 : value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        update();
    }

    private static int value(Calendar calendar, int field) {
        return calendar.get(FIELDS[field]) + (field == 1 ? 1 : 0);
    }

    private void update() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int value = value(current, i);
            int lo = atStart ? value(start, i) : (i == 1 || i == 2 ? 1 : 0);
            int hi = atEnd ? value(end, i)
                    : new int[]{0, 12, current.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59}[i];
            if (wheels[i] != null) {
                String label = builder.label != null && builder.label.length > i && builder.label[i] != null ? builder.label[i] : "";
                String[] text = new String[hi - lo + 1];
                for (int k = 0; k < text.length; k++) {
                    // The label is appended to every item's text here, whatever isCenterLabel was
                    // given.
                    text[k] = (lo + k) + label;
                }
                setRange(wheels[i], lo, hi, text);
                wheels[i].setValue(value);
            }
            atStart &= value == value(start, i);
            atEnd &= value == value(end, i);
        }
    }
}
