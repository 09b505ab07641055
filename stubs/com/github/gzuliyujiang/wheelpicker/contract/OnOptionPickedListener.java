// Stand-in for AndroidPicker WheelPicker (com.github.gzuliyujiang.wheelpicker): callback with the picked option.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
