/*
 * Hides the soft keyboard and adds character filters to an EditText.
 */
package com.ralveno.utils;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Arrays;

public class InputMethodUtils {

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view's window token still lets the keyboard be hidden.
        hideSoftInput(view != null ? view : activity.getWindow().getDecorView());
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * @param letterDigitOnly true 只允许字母和数字（如营业执照号），false 只允许汉字、字母和数字
     */
    public static void filterEdit(EditText editText, boolean letterDigitOnly) {
        final String regex = letterDigitOnly ? "[^A-Za-z0-9]" : "[^\\u4e00-\\u9fa5A-Za-z0-9·]";
        InputFilter[] old = editText.getFilters();
        // Appends to the existing filters so limits such as a maximum length keep working; each
        // call adds one more filter.
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = (source, start, end, dest, dstart, dend) -> {
            String text = source.subSequence(start, end).toString();
            String filtered = text.replaceAll(regex, "");
            // Returning null accepts the input unchanged; otherwise the stripped text is inserted.
            // Example: pasting "ab-12" in letter-digit mode inserts "ab12".
            return filtered.equals(text) ? null : filtered;
        };
        editText.setFilters(filters);
    }
}
