// Stand-in for AndroidPicker WheelPicker (com.github.gzuliyujiang.wheelpicker): a bottom dialog with one wheel
// of options, cancel and confirm; confirm reports the option on the wheel.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

public class OptionPicker extends Dialog {
    private final LinearLayout root;
    private final View topLine;
    private final WheelView wheelView;
    private OnOptionPickedListener listener;

    public OptionPicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        wheelView = new WheelView(activity);
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.addView(button("取消", v -> dismiss()));
        header.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        header.addView(button("确定", v -> {
            dismiss();
            if (listener != null) {
                listener.onOptionPicked(wheelView.getCurrentPosition(), wheelView.getCurrentItem());
            }
        }));
        root.addView(header);
        topLine = new View(activity);
        topLine.setBackgroundColor(0xffdddddd);
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
        root.addView(wheelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView button(String text, View.OnClickListener l) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(0xff333333);
        int padding = (int) (15 * getContext().getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(l);
        return button;
    }

    public void setData(List<?> data) {
        wheelView.setData(data);
    }

    public View getTopLineView() {
        return topLine;
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    /**
     * cornerRound 1 rounds the top corners, any other value all four; radius in dp.
     */
    public void setBackgroundColor(int cornerRound, int radius, int color) {
        // cornerRound 0 also rounds all four corners here, while the library leaves a dialog with
        // cornerRound 0 unrounded.
        float r = radius * getContext().getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadii(cornerRound == 1 ? new float[]{r, r, r, r, 0, 0, 0, 0} : new float[]{r, r, r, r, r, r, r, r});
        root.setBackground(background);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        this.listener = listener;
    }
}
