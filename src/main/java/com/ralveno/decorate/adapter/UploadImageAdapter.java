/*
 * Wires each image tile's preview and delete buttons to callbacks for the subclasses, which call
 * super.convert before setting the image. While editing is allowed, tapping the image opens a
 * bottom sheet of album and camera options and reports the row position with the chosen index;
 * otherwise it asks for a preview of that position. Delete asks for confirmation, then reports the
 * item and its position. Subclasses read isCanEdit to show or hide the delete button.
 */
package com.ralveno.decorate.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.widget.BottomSelectDialog;
import com.ralveno.widget.CommonDialog;

import java.util.Arrays;
import java.util.List;

public class UploadImageAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Defaults to true; after isCanEdit(false), taps go straight to preview, and subclasses pick
     * up the delete button change on the next bind.
     */
    protected boolean isCanEdit = true;
    /**
     * Index 0 is the album option and index 1 the camera option, in the order passed to
     * SelectListener.select.
     */
    private List<String> selectList = Arrays.asList("从相册选择", "相机拍摄");
    private SelectListener mSelectListener;
    private ImageDeleteListener<T> mItemDeleteListener;

    public interface ImageDeleteListener<T> {
        void onDeleteClick(T item, int position);
    }

    public interface SelectListener {
        void select(int position, int index);

        void previewImage(int position);
    }

    public UploadImageAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void isCanEdit(boolean status) {
        this.isCanEdit = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, final T item) {
        // Captured at bind time, so listeners report the position the row had when it was last
        // bound, and -1 if it had none.
        final int position = helper.getAdapterPosition();
        helper.getView(R.id.iv_pre).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCanEdit) {
                    new BottomSelectDialog(mContext, selectList, new BottomSelectDialog.SelectListener() {
                        @Override
                        public void select(int index) {
                            // The listener is read at click time, so one set after binding still
                            // takes effect.
                            if (null != mSelectListener)
                                mSelectListener.select(position, index);
                        }
                    }).show();
                } else {
                    if (null != mSelectListener) {
                        mSelectListener.previewImage(position);
                    }
                }
            }
        });
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel does nothing; only confirm reaches the delete listener.
                new CommonDialog(mContext)
                        .setCancelText("取消").setConfirmText("删除")
                        .setMsg("是否删除此照片？")
                        .setCallback(new CommonDialog.DialogClickCallback() {
                            @Override
                            public void confirm() {
                                if (null != mItemDeleteListener) {
                                    mItemDeleteListener.onDeleteClick(item, position);
                                }
                            }

                            @Override
                            public void cancel() {
                            }
                        }).show();
            }
        });
    }

    public void setOnSelectListener(SelectListener listener) {
        this.mSelectListener = listener;
    }

    public void setOnDeleteClickListener(ImageDeleteListener<T> listener) {
        this.mItemDeleteListener = listener;
    }


}
