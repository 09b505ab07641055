/*
 * Helpers for the property payment screens. One folds a list of month strings into a compact
 * label. The other decides from a cached selection or a bill whether the amount due is zero.
 */
package com.ralveno.property;

import android.text.TextUtils;

import com.ralveno.property.entity.ArrearsOutBillCache;
import com.ralveno.property.entity.Bill;
import com.ralveno.utils.TimeUtils;
import com.ralveno.utils.Utils;

import java.util.Date;
import java.util.List;

public class PropertyUtil {
    /**
     * Runs of neighbouring months, where getDifMonth reports 1, collapse to first-last; other
     * months are joined with 、. Example with A, B, C consecutive and E apart: i=0 walks to C and
     * appends -C. i is then reset so the loop resumes at C, which appends 、E, giving A-C、E. An
     * empty list yields an empty string.
     */
    public static String formatPaymentDays(List<String> paymentDays) {
        if (paymentDays.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder(paymentDays.get(0));

        for (int i = 0; i < paymentDays.size(); i++) {
            int startIndex = i;
            while (startIndex < paymentDays.size() - 1) {//如果连续
                Date nextDate = TimeUtils.string2Date(paymentDays.get(startIndex), "yyyy/MM");
                Date currentDate = TimeUtils.string2Date(paymentDays.get(startIndex + 1), "yyyy/MM");
                if (TimeUtils.getDifMonth(nextDate, currentDate).intValue() != 1) {
                    break;
                }
                startIndex++;
            }
            if (startIndex != i) {//如果有走动
                builder.append("-");
                builder.append(paymentDays.get(startIndex));
                i = startIndex - 1;
            } else {//没走动两个之间用顿号隔开
                if (startIndex != paymentDays.size() - 1) {
                    builder.append("、");
                    builder.append(paymentDays.get(i + 1));
                }
            }
        }
        return builder.toString();
    }

    public static boolean checkArrearsStatus(ArrearsOutBillCache cache, Bill bill) {
        boolean isNoPay = true;
        // The cached total takes priority over the bill. Returns true only when the chosen total
        // parses to zero, and false when neither has a non-empty total.
        if (cache != null && !TextUtils.isEmpty(cache.paymentDiscount.totalPayment)) {
            double parseDouble = Utils.checkParseDouble(cache.paymentDiscount.totalPayment);
            isNoPay = parseDouble == 0;
        } else if (bill != null && !TextUtils.isEmpty(bill.totalPayment)) {
            double parseDouble = Utils.checkParseDouble(bill.totalPayment);

            isNoPay = parseDouble == 0;
        } else {
            isNoPay = false;
        }
        return isNoPay;
    }
}
