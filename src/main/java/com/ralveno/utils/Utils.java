/*
 * Holds unrelated app helpers: MD5 hashing, phone checks and masking, amount formatting and sized
 * spans, asset reading, dialing, and view-to-bitmap capture. getServicePhone ties several
 * together: it shows a loading dialog, asks HomeBiz for the current project's service phone, then
 * opens ContactCustomerDialog or shows a toast. Parsing helpers return 0, "" or "0.00" on bad
 * input instead of throwing.
 */
package com.ralveno.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.home.HomeBiz;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.widget.ContactCustomerDialog;
import com.ralveno.widget.LoadingUtil;
import com.ralveno.widget.LoginGuideDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.regex.Pattern;

public class Utils {

    /**
     * 32 位小写十六进制 MD5
     */
    public static String string2MD5(String str) {
        try {
            // The input is hashed as UTF-8 bytes, so the same text always gives the same 16-byte
            // digest.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops sign extension, so byte -1 prints as "ff" and not as a
                // long negative number. %02x pads, so every byte adds exactly two lowercase digits
                // and the result is 32 characters long.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            // A null str also ends up here, through the NullPointerException from getBytes, and
            // yields an empty string.
            return "";
        }
    }

    public static boolean checkPhone(String phone) {
        // Matches exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine more
        // digits. For example, 13812345678 passes and 12812345678 fails.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public static void showLoginGuideDialog(Context context) {
        new LoginGuideDialog(context).show();
    }

    public static View getEmptyView(Context context) {
        // With a null parent the root's layout params in the layout file are not applied, so
        // whoever adds this view sets its size.
        return LayoutInflater.from(context).inflate(R.layout.commom_empty, null);
    }

    /**
     * 无法解析时返回 0
     */
    public static double checkParseDouble(String str) {
        try {
            return Double.parseDouble(str);
        } catch (Exception e) {
            // Catches null input (NullPointerException) and malformed text (NumberFormatException)
            // alike.
            return 0;
        }
    }

    /**
     * "¥" 和小数部分用 smallSp，整数部分用 bigSp
     */
    public static CharSequence setAmountTextShow(Context context, String amount, int smallSp, int bigSp) {
        // Empty or null amounts show as ¥0.00. Other text is used as given and is not reformatted.
        String value = TextUtils.isEmpty(amount) ? "0.00" : amount;
        SpannableString text = new SpannableString("¥" + value);
        // The dot is searched after "¥" has been prepended, so its index already counts that
        // symbol.
        int dot = text.toString().indexOf('.');
        int intEnd = dot < 0 ? text.length() : dot;
        text.setSpan(new AbsoluteSizeSpan(smallSp, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Example: "12.50" becomes "¥12.50" with dot at 3. Span 0–1 uses the small size, 1–3 the
        // big size and 3–6 the small size. The true flag makes the sizes density-independent units
        // rather than pixels.
        text.setSpan(new AbsoluteSizeSpan(bigSp, true), 1, intEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without a dot, intEnd equals the length, so the whole number is big and no small tail
        // span is added.
        if (intEnd < text.length()) {
            text.setSpan(new AbsoluteSizeSpan(smallSp, true), intEnd, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /**
     * 保留两位小数
     */
    public static String formatDecimal(String str) {
        // The double is turned back into text before BigDecimal so rounding works on the printed
        // value. "2.345" becomes 2.35 with HALF_UP, not a binary-expanded 2.34499…. Unparseable
        // input becomes "0.00". toPlainString keeps large values out of exponent form.
        return new BigDecimal(String.valueOf(checkParseDouble(str))).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 读取 assets 下的文件
     */
    public static String getJson(String fileName, Context context) {
        // try-with-resources closes the asset stream on every path. A missing file or a read error
        // returns an empty string.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The whole file is buffered before decoding, so multi-byte UTF-8 characters split
            // across 4096-byte reads still decode correctly.
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 查询当前项目的客服电话并弹框
     */
    public static void getServicePhone(Context context) {
        LoadingUtil.showLoadingDialog(context);
        // App.projectId is read when the request is made. The loading dialog shown above is
        // dismissed in onNext here.
        HomeBiz.getServicePhone(App.projectId).subscribe(new ObserverAdapter<JsonObject>() {
            @Override
            public void onNext(JsonObject result) {
                LoadingUtil.dismissDialog();
                JsonElement phone = result.get("servicePhone");
                // A missing servicePhone key and an explicit JSON null are both treated as having
                // no phone.
                if (phone == null || phone.isJsonNull()) {
                    ToastUtil.show("当前项目没有客服电话！");
                } else {
                    new ContactCustomerDialog(context, phone.getAsString()).show();
                }
            }
        });
    }

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, "com.dhsgy.ylj.provider", file);
    }

    public static Bitmap createBitmapFromView(View view) {
        // Uses the view's current size, so the view must already be laid out. A zero width or
        // height makes Bitmap.createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static String getValidString(String str) {
        return str == null ? "" : str;
    }

    /**
     * 隐藏手机号中间四位
     */
    public static String hidePhoneNo(String phone) {
        // Null or strings shorter than 11 characters are returned unchanged.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Keeps the first three and last four characters. "13812345678" becomes "138****5678", and
        // anything longer than 11 also has its whole middle replaced by the four stars.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static void callPhone(String phone, Context context) {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still presses
        // call and no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Needed so a non-Activity context, such as the application, can start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 多行输入框在可滚动的父布局中自行滚动
     */
    public static void addInputBoxTouchListener(EditText editText, int viewId) {
        editText.setOnTouchListener((v, event) -> {
            // Only acts when the touched view has the given id and its content can still scroll up
            // or down. The parent is then told not to intercept, so drags scroll the text box
            // instead of the outer layout.
            if (v.getId() == viewId && (v.canScrollVertically(1) || v.canScrollVertically(-1))) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Interception is handed back to the parent on ACTION_UP so the outer layout
                    // can scroll again after the gesture.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            // Returning false lets the EditText handle the event normally for cursor and
            // selection.
            return false;
        });
    }
}
