// Stand-in for Android-PickerView (com.bigkoo.pickerview): one wheel of options (each shown by its toString()).
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context);
        wheel = wheel();
        root.addView(titleBar(builder.titleText, builder.submitText, 0xff057dff, 0xff057dff, builder.titleBgColor, v -> {
            // The second and third positions are always 0 here, while the library fills them from
            // its linked second and third wheels.
            builder.listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
            dismiss();
        }));
        root.addView(wheel);
    }

    public void setPicker(List<T> items) {
        String[] text = new String[items.size()];
        for (int i = 0; i < text.length; i++) {
            text[i] = String.valueOf(items.get(i));
        }
        setRange(wheel, 0, Math.max(0, text.length - 1), text.length == 0 ? null : text);
        wheel.setValue(0);
    }
}
