/*
 * Turns two ranges of a text into colored, underline-free links. The range from start to end opens
 * the agreement page with type "1", and the range from end + 1 to the text's end opens the one
 * with type "0". The character at index end is left plain, so for a 20-character text with start 5
 * and end 10 the links cover 5–9 and 11–19. Setting LinkMovementMethod is what lets the
 * ClickableSpans receive taps, and the transparent highlight removes the tap background.
 */
package com.ralveno.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ralveno.about.PrivacyActivity;
import com.ralveno.widget.NoLineClickableSpan;

public class HighlightAgreementUtil {

    public static void setAgreement(Context context, String text, TextView textView, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF417EF7")), start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF417EF7"));
        // Skips one character after the first link, usually the separator between the two
        // agreement names.
        int length = end + 1;
        spannableString.setSpan(foregroundColorSpan, length, spannableString.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new NoLineClickableSpan() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.start(context, "1", "http://static.agreements.example/serviceagreement/");
            }
        };
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new NoLineClickableSpan() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.start(context, "0", "http://static.agreements.example/privacyagreement/");
            }
        };

        spannableString.setSpan(clickableSpan2, length, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Without this, a pressed link would show the default highlight behind its text.
        textView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        textView.setText(spannableString);
    }
}
