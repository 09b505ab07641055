/*
 * Binds housekeeper moment posts: author, two-line content, formatted time, portrait, a like
 * button and a three-column grid of attached images. Liking goes to the server through
 * HomeBiz.doLike; the reply is passed back as a notifyItemChanged payload, and convertPayloads
 * then updates only the like label instead of rebinding the whole row. The portrait switches
 * MainActivity's pager to page 1, so the adapter must be hosted in a MainActivity.
 */
package com.ralveno.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.HomeUtils;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.home.entity.MomentResult;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.utils.DensityUtils;
import com.ralveno.utils.DrawableUtil;
import com.ralveno.utils.TextViewUtil;
import com.ralveno.utils.Utils;
import com.ralveno.widget.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HousekeeperAdapter extends BaseQuickAdapter<MomentResult.RecordsBean, BaseViewHolder> {

    public HousekeeperAdapter(List<MomentResult.RecordsBean> data) {
        super(R.layout.item_moment_housekeeper, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentResult.RecordsBean item) {
        helper.setText(R.id.tv_name, item.memberName);
        helper.setText(R.id.tv_content, item.content);
        TextViewUtil.setMaxEcplise(helper.getView(R.id.tv_content), 2, item.content);
        helper.setText(R.id.tv_time, HomeUtils.getFormatTime(item.createdTime));

        Glide.with(mContext).load(item.memberHeadImg).placeholder(R.drawable.icon_default_gj).into((ImageView) helper.getView(R.id.iv_portrait));
        // mContext is cast to MainActivity, so any other host throws ClassCastException on tap.
        helper.getView(R.id.iv_portrait).setOnClickListener(v -> ((MainActivity) mContext).setViewPagerItem(1));
        convertThumb(helper, item);

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Holders are recycled, so the spacing decoration is added only the first time; adding it
        // on each bind would stack the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dp2px(mContext, 5.0F), false));
        }

        ArrayList<String> data = new ArrayList<>();
        // images is a comma-separated string; e.g. "a.jpg,b.jpg" gives two cells, and null leaves
        // the grid empty.
        if (item.images != null) {
            List<String> strings = Arrays.asList(item.images.split(","));
            data.addAll(strings);
        }
        recyclerView.setAdapter(new com.ralveno.repair.adapter.RepairImageAdapter(mContext, data));
    }

    @Override
    protected void convertPayloads(final BaseViewHolder holder, final MomentResult.RecordsBean item, List<Object> payloads) {
        // Guards against an empty payload list before payloads.get(0).
        if (payloads.size() == 0) {
            return;
        }

        // Only the like count is taken from the server reply; the liked flag is flipped locally,
        // because the request asked for the opposite of the old state.
        MomentResult.RecordsBean recordsBean = (MomentResult.RecordsBean) payloads.get(0);
        item.likeCount = recordsBean.likeCount;
        item.currentUserLike = !item.currentUserLike;

        setThumbShow(holder, item);
    }

    private void convertThumb(final BaseViewHolder helper, MomentResult.RecordsBean item) {
        setThumbShow(helper, item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are not logged in get the login guide instead of a request.
                if (!App.isLogin()) {
                    Utils.showLoginGuideDialog(mContext);
                    return;
                }

                // The second argument asks for the new state, e.g. true when the post is not yet
                // liked.
                HomeBiz.doLike(item.id, !item.currentUserLike)
                        .subscribe(new ObserverAdapter<MomentResult.RecordsBean>() {
                            @Override
                            public void onNext(MomentResult.RecordsBean recordsBean) {
                                // Passing the reply as a payload routes the update to
                                // convertPayloads rather than a full convert.
                                notifyItemChanged(helper.getAdapterPosition(), recordsBean);
                            }
                        });
            }
        });
    }

    /**
     * Returns the label so convertThumb can attach the click listener to it.
     */
    private TextView setThumbShow(BaseViewHolder helper, MomentResult.RecordsBean item) {
        final TextView textView = helper.getView(R.id.tv_thumb);
        if (item.currentUserLike) {
            textView.setText(item.likeCount);
            textView.setTextColor(Color.parseColor("#FF408FFF"));
            DrawableUtil.setTextLeftDrawable(mContext, R.drawable.icon_thumb_selected, textView);
        } else {

           // An unliked post with a null, empty or "0" count shows the word 喜欢 instead of a
           // number; a liked one always shows the count.
           textView.setText(TextUtils.isEmpty(item.likeCount) || TextUtils.equals("0", item.likeCount) ? "喜欢" : item.likeCount);
            textView.setTextColor(Color.parseColor("#FF2B313C"));
            DrawableUtil.setTextLeftDrawable(mContext, R.drawable.icon_thumb_unselected, textView);
        }

        return textView;
    }
}
