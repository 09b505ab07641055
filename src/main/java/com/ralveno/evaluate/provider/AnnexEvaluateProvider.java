/*
 * Draws an attachment section as a three-column grid of UploadInfo tiles for the section's first
 * child item. With a stored result, it shows the recorded comma-separated files read-only.
 * Otherwise it shows data.files, a count, and an add tile while there is room below maxQuantity.
 * Tapping the add tile records this section's position and opens the UploadHelper dialog;
 * getCurrentPosition exposes that position so the section can be refreshed with an uploaded URL as
 * payload. convertPayloads appends that URL and rewrites data.files as the comma-joined list that
 * is submitted.
 */
package com.ralveno.evaluate.provider;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.ralveno.R;
import com.ralveno.evaluate.EvaluateHelper;
import com.ralveno.evaluate.entity.Appraisal;
import com.ralveno.evaluate.entity.AppraisalChildren;
import com.ralveno.picupload.UploadHelper;
import com.ralveno.picupload.UploadInfo;
import com.ralveno.picupload.UploadPicAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 附加评价，图片上传
 */
public class AnnexEvaluateProvider extends BaseItemProvider<Appraisal, BaseViewHolder> {
    /**
     * One value for the whole provider: the position of the section whose add tile was tapped
     * last.
     */
    private int mCurrentPosition;

    @Override
    public int viewType() {
        return Appraisal.EVALUATE_ANNEX;
    }

    @Override
    public int layout() {
        return R.layout.provider_annex;
    }

    @Override
    public void convert(BaseViewHolder helper, Appraisal data, int position) {
        helper.setText(R.id.tv_name, data.name);
        // Visible only when the name is non-empty and hideTitle is false.
        helper.setGone(R.id.tv_name, !(TextUtils.isEmpty(data.name) || data.hideTitle));

        // Rebuilt from the model on every bind, so images added earlier survive a rebind only
        // through data.files.
        List<UploadInfo> imgList = new ArrayList<>();
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
        recyclerView.setLayoutManager(layoutManager);

        // Only the first child is used; an empty list throws IndexOutOfBoundsException.
        AppraisalChildren appraisalChildren = data.appraisalItemChildren.get(0);

        /**
         * 如果有结果回显，则将网络下载下来的图片加载到adpter的集合中
         * 只有图片，没有添加图标
         */
        if (EvaluateHelper.getInstance().isHasResult()) {
            // Requires appraisalRecordChildItem to be set whenever a result exists.
            String appraisalResult = appraisalChildren.appraisalRecordChildItem.files;
            if (!TextUtils.isEmpty(appraisalResult)) {
                // A value of "a.jpg,b.jpg" becomes two image tiles of type 1.
                for (String fileUrl : appraisalResult.split(",")) {
                    imgList.add(new UploadInfo(1, fileUrl));
                }
            }

        } else {
            if (!TextUtils.isEmpty(data.files)) {
                for (String fileUrl : data.files.split(",")) {
                    imgList.add(new UploadInfo(1, fileUrl));
                }
            }
            // The counter shows the images already uploaded, for example "（0/5）" when none and
            // maxQuantity is 5.
            helper.setText(R.id.tv_num, String.format("（%s/%s）", imgList.size(), appraisalChildren.maxQuantity));
            // The add tile follows the images, as UploadPicAdapter expects, while there is room.
            if (imgList.size() < appraisalChildren.maxQuantity) {
                imgList.add(new UploadInfo(0));
            }
            // setGone with true shows the counter; result mode never sets its visibility.
            helper.setGone(R.id.tv_num, true);
        }

        UploadPicAdapter adapter = new UploadPicAdapter(imgList,  appraisalChildren.maxQuantity);
        // 回显时无法编辑
        adapter.isEdit(!EvaluateHelper.getInstance().isHasResult());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            UploadInfo uploadInfo = imgList.get(position1);
            // 点击已有图片时不弹出上传对话框
            if (uploadInfo.getItemType() == 1) {
                return;
            }

            // getCurrentPosition will return this section's position, not the tile index
            // position1.
            mCurrentPosition = position;
            new UploadHelper(mContext).showDialog();
        });

        /**
         * 图片数量发生改变的时候回调，刷新数字显示
         */
        adapter.setUploadPicListener(picCount -> {
            // picCount comes from the grid adapter after a change; with two images and maxQuantity
            // 5 this shows "（2/5）".
            helper.setText(R.id.tv_num, String.format("（%s/%s）", picCount, appraisalChildren.maxQuantity));
            // A deleted photo is also dropped from the files that are sent.
            data.files = adapter.getImages();
        });
    }

    @Override
    public void convertPayloads(BaseViewHolder helper, Appraisal item, int position, List<Object> payloads) {
        // Only the first payload is read, and it must be the uploaded URL as a String.
        if (payloads.isEmpty()) { return; }

        String url = (String) payloads.get(0);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        UploadPicAdapter adapter = (UploadPicAdapter) recyclerView.getAdapter();
        // Null when this view was never given a grid adapter, in which case the URL is dropped.
        if (adapter == null) {
            return;
        }
        adapter.addAnnex(url);

        // 最终上传的是url地址
        List<UploadInfo> imgUrlList = adapter.getData();
        StringBuilder sb = new StringBuilder();
        // Joins the URLs of the image tiles and skips add tiles, placing a comma only when the
        // next tile is also an image: tiles [a, b, add] give "a,b".
        for (int i = 0; i < imgUrlList.size(); i++) {
            if (imgUrlList.get(i).type != 0) {
                sb.append(imgUrlList.get(i).url);
                if (i < imgUrlList.size() - 1 && imgUrlList.get(i + 1).type != 0) {
                    sb.append(",");
                }
            }
        }

        // files now holds what is submitted and what the next full bind rebuilds from.
        item.files = sb.toString();
    }

    /**
     * Lets a caller pick which section to notify with the uploaded URL.
     */
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

}
