/*
 * Shows a door lock code, with the project name, a QR image loaded by Glide from
 * doorCode.qrCodeUrl, the valid time with the time part coloured, and the time the dialog was
 * built. Saving renders llRoot into a bitmap and requests storage permission. When the request
 * succeeds with this dialog's request code, the bitmap is written to the gallery. initView runs
 * inside the constructor, so the super constructor must already have bound the views.
 */
package com.ralveno.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.ralveno.R;
import com.ralveno.face.entity.DoorCode;
import com.ralveno.utils.SaveImageUtils;
import com.ralveno.utils.TimeUtils;
import com.ralveno.utils.ToastUtil;

import java.util.List;

public class DoorLockCodeDialog extends BaseDialog {
    private final DoorCode doorCode;
    private final String projectName;

    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.barcode_image)
    ImageView barcodeImage;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_valid_time)
    TextView tvValidTime;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public DoorLockCodeDialog(Context context, String name, DoorCode doorCode) {
        super(context, R.layout.dialog_door_lock_code);
        projectName = name;
        this.doorCode = doorCode;
        // initView reads doorCode.time and doorCode.qrCodeUrl, so a null doorCode throws during
        // construction.
        initView();
    }

    private void initView() {
        tvProjectName.setText(projectName);
        String time = doorCode.time;
        // The prefix is four characters plus a space, five in all. A span from index 5 to the end
        // therefore colours only the time. A null time becomes the text "null", and that text is
        // coloured too.
        SpannableString ss = new SpannableString("有效时间 " + time);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#408FFF")), 5, ss.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        tvValidTime.setText(ss);
        // Set once here and not updated while the dialog stays open.
        tvTime.setText(TimeUtils.date2String(TimeUtils.getNowDate(), "yyyy-MM-dd HH:mm:ss"));
        Glide.with(context).load(doorCode.qrCodeUrl).into(barcodeImage);
    }

    @Override
    public boolean cancelAble() {
        return true;
    }


    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        saveCodeBtnClick();
    }

    private void saveCodeBtnClick() {
        // The bitmap is captured at tap time, before the permission flow starts. The success
        // callback saves that captured bitmap, not a later redraw.
        final Bitmap bitmap = com.ralveno.utils.Utils.createBitmapFromView(llRoot);
        AndPermission.with(context).requestCode(SAVE_PERMISSION_CODE)
                .permission(Permission.STORAGE)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int i, @NonNull List<String> list) {
                        // Saves only when the result carries the same request code that was sent.
                        if (i == SAVE_PERMISSION_CODE) {
                            SaveImageUtils.saveImageToGallery(context, bitmap);
                        }
                    }

                    @Override
                    public void onFailed(int i, @NonNull List<String> list) {
                        // Denial shows a toast and saves nothing.
                        ToastUtil.show("未授权，功能可能无法正常运行");
                    }
                })
                .rationale((i, rationale) -> AndPermission.rationaleDialog(context, rationale).show())
                .start();

    }

    /**
     * The request code is sent with the storage permission request and compared again in
     * onSucceed.
     */
    public static int SAVE_PERMISSION_CODE = 100;
}
