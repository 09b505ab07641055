/*
 * Shows uploaded images followed by an add slot and keeps that list in step as images are added or
 * deleted. addAnnex inserts new images just before the trailing add slot and drops the slot once
 * maxCount images are held. The delete handler puts the slot back. Both paths report the image
 * count to the listener. getImages and getImageList read the URLs back without the add slot.
 */
package com.ralveno.picupload;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.image.PreviewImageActivity;

import java.util.ArrayList;
import java.util.List;

public class UploadPicAdapter extends BaseMultiItemQuickAdapter<UploadInfo, BaseViewHolder> {

    // Item view types: the trailing "add" button and an uploaded image
    private static final int TYPE_ADD = 0;
    private static final int TYPE_IMG = 1;

    /**
     * Most images the list may hold; once reached, the add slot is removed so nothing more can be
     * added.
     */
    private int maxCount;
    private boolean isEdit;

    public void isEdit(boolean edit) {
        isEdit = edit;
    }

    public UploadPicAdapter(List<UploadInfo> data, int maxCount) {
        super(data);
        this.maxCount = maxCount;
        // Both view types share one layout, so convert resets the delete badge on every bind,
        // since views are recycled between the types.
        addItemType(TYPE_ADD, R.layout.item_upload_pic);
        addItemType(TYPE_IMG, R.layout.item_upload_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadInfo item) {
        switch (helper.getItemViewType()) {
            case TYPE_ADD:
                helper.setImageResource(R.id.upload_icon, R.drawable.icon_add_evaluate_img);
                helper.setGone(R.id.upload_delete, false);
                break;
            case TYPE_IMG:
                helper.setGone(R.id.upload_delete, isEdit);
                Glide.with(mContext)
                        .load(item.url)
                        .into((ImageView) helper.getView(R.id.upload_icon));
                helper.getView(R.id.upload_delete).setOnClickListener(view -> {
                    int adapterPosition = helper.getAdapterPosition();
                    // A full list has no add slot, so one is appended first. Appending at the end
                    // does not shift adapterPosition. Example with maxCount 3: [img,img,img]
                    // becomes [img,img,img,add]; deleting position 1 then leaves [img,img,add] and
                    // reports 2.
                    if (mData.get(mData.size() - 1).type != TYPE_ADD) {
                        mData.add(new UploadInfo(TYPE_ADD));
                        notifyItemInserted(mData.size() - 1);
                    }
                    mData.remove(adapterPosition);
                    notifyItemRemoved(adapterPosition);
                    if (mUploadPicListener != null) {
                        // The add slot is now always last, so size minus one is the image count.
                        mUploadPicListener.picUploadCount(mData.size() - 1);
                    }

                });
                helper.itemView.setOnClickListener(v -> {

                    ArrayList<String> urls = new ArrayList<>();
                    for (UploadInfo datum : mData) {
                        if (datum.type == TYPE_ADD) continue;
                        urls.add(datum.url);
                    }
                    PreviewImageActivity.start(mContext, urls, helper.getAdapterPosition());
                });
                break;
        }

    }


    public String getImages() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).type != TYPE_ADD) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(mData.get(i).url);
            }
        }
        return builder.toString();
    }

    public List<String> getImageList() {
        List<String> imageList = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).type != TYPE_ADD) {
                imageList.add(mData.get(i).url);
            }
        }
        return imageList;
    }

    public void addAnnex(String networkImage) {
        int size = mData.size();
        // Example: [img,add] of size 2 becomes [img,img,add] and reports 2. With maxCount 3,
        // [img,img,add] becomes [img,img,img,add], exceeds 3, loses its add slot and reports 3.
        mData.add(mData.size() - 1, new UploadInfo(TYPE_IMG, networkImage));
        notifyItemInserted(size - 1);
        if (mData.size() > maxCount) {
            mData.remove(mData.size() - 1);
            size = maxCount;
            notifyItemRemoved(mData.size());
        }
        if (mUploadPicListener != null) {
            mUploadPicListener.picUploadCount(size);
        }
    }

    private UploadPicListener mUploadPicListener;

    public void setUploadPicListener(UploadPicListener uploadPicListener) {
        mUploadPicListener = uploadPicListener;
    }

    public interface UploadPicListener {
        void picUploadCount(int count);
    }
}
