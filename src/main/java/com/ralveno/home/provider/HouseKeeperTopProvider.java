/*
 * Binds the housekeeper header row: name, star rating, score, area, work hours, greeting, gender
 * icon, portrait, a call button and a collapsible grid of service rights. convert only installs a
 * four-column grid and a new adapter; all content arrives through convertPayloads, whose first
 * payload must be a HouseKeeperResult. The service list and the expand flag are fields shared
 * between the bind and the click handlers. The expand toggle swaps the adapter data between the
 * first four entries and the full list while rotating an arrow.
 */
package com.ralveno.home.provider;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.home.adapter.ExclusiveButlerAdapter;
import com.ralveno.home.adapter.ServiceRightAdapter;
import com.ralveno.home.entity.ExclusiveButlerMultipleEntity;
import com.ralveno.home.entity.HouseKeeperResult;
import com.ralveno.utils.ToastUtil;
import com.ralveno.utils.Utils;
import com.ralveno.widget.ContactCustomerDialog;
import com.ralveno.widget.ViewStar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class HouseKeeperTopProvider extends BaseItemProvider<ExclusiveButlerMultipleEntity, BaseViewHolder> {
    /**
     * Replaced on every convert; convertPayloads and the expand click use whichever adapter the
     * latest convert installed.
     */
    private ServiceRightAdapter mServiceRightAdapter;
    /**
     * Holds every comma-separated service entry; the adapter is given either this list or a
     * four-element view of it.
     */
    private ArrayList<String> mServiceRightList = new ArrayList<>();
    /**
     * Drives both the arrow rotation (180 when expanded, 0 when collapsed) and the label text.
     */
    private boolean isExpand = false;

    @Override
    public void convert(BaseViewHolder helper, ExclusiveButlerMultipleEntity item, int position) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // No data is set here; the grid stays empty until a payload bind fills mServiceRightList.
        recyclerView.setAdapter(mServiceRightAdapter = new ServiceRightAdapter(mServiceRightList));

    }

    /**
     * 局部刷新，由mAdapter.notifyItemChanged(i, data)触发
     */
    @Override
    public void convertPayloads(BaseViewHolder helper, ExclusiveButlerMultipleEntity item, int position, @NonNull List<Object> payloads) {
        if (payloads.size() == 0) {
            return;
        }
        // The cast assumes the first payload is a HouseKeeperResult; any other payload type throws
        // ClassCastException.
        HouseKeeperResult houseKeeperResult = (HouseKeeperResult) payloads.get(0);

        // 真名
        helper.setText(R.id.tv_name, houseKeeperResult.name);
        // 星级评价
        ViewStar viewStar = helper.getView(R.id.view_star);
        viewStar.setRating(houseKeeperResult.score);
        // 评分
        helper.setText(R.id.tv_score, houseKeeperResult.score);
        // 服务区域
        helper.setText(R.id.tv_address, houseKeeperResult.area);
        // 工作时间
        String workTimeStr = Utils.getValidString(houseKeeperResult.workStart) + "-" + Utils.getValidString(houseKeeperResult.workEnd);
        helper.setText(R.id.tv_work_time, workTimeStr);
        // 问候语
        String roomNum = houseKeeperResult.roomNum;
        if (TextUtils.isEmpty(roomNum)) {
            roomNum = "";
        }
        // Greeting joins the room number (blank when empty), the identity type name, a comma and
        // the time-of-day phrase from getDayPeriod.
        String greeting = roomNum + houseKeeperResult.identityTypeName + "," + getDayPeriod();
        helper.setText(R.id.tv_greeting, greeting);
        // 性别 1-男 2-女
        int gender = houseKeeperResult.gender;
        // Only gender 2 selects the women icon; 1 or any other value falls back to the man icon.
        helper.setBackgroundRes(R.id.iv_gender, gender == 2 ? R.drawable.icon_housekeeper_women : R.drawable.icon_housekeeper_man);
        // 头像
        Glide.with(mContext).load(houseKeeperResult.headImg).placeholder(R.drawable.icon_housekeeper_portrait).into((ImageView) helper.getView(R.id.iv_portrait));

        // The phone entry is visible only when App.roomId is non-empty.
        helper.setGone(R.id.tv_phone, !TextUtils.isEmpty(App.roomId));
        // 联系电话
        helper.getView(R.id.tv_phone).setOnClickListener(view -> {
            // The call flag decides whether to open the dialing dialog or show a toast asking the
            // user to call during working hours.
            if (houseKeeperResult.call) {
                new ContactCustomerDialog(mContext, houseKeeperResult.mobile, "拨打电话", workTimeStr).show();
            } else {
                ToastUtil.show(String.format("请在工作时间%s联系，如有急事，请联系物业中心", houseKeeperResult.workStart + "-" + houseKeeperResult.workEnd));
            }
        });

        // 服务内容
        isExpand = false;


        helper.setText(R.id.tv_expand, "展开");
        animateArrow(helper.getView(R.id.iv_expand));
        helper.getView(R.id.ll_expand_content).setOnClickListener(v -> {
            isExpand = !isExpand;
            animateArrow(helper.getView(R.id.iv_expand));
            helper.setText(R.id.tv_expand, isExpand ? "收起" : "展开");
            // The toggle view is only visible when there are more than four entries, so subList(0,
            // 4) always has four items here.
            mServiceRightAdapter.setNewData(isExpand ? mServiceRightList : mServiceRightList.subList(0, 4));
        });

        if (!TextUtils.isEmpty(houseKeeperResult.serviceContent)) {
            // Entries are split on commas, so "a,b,c,d,e" gives five entries: four shown, the
            // toggle made visible.
            mServiceRightList.clear();
            helper.setGone(R.id.ll_right, true);
            String[] split = houseKeeperResult.serviceContent.split(",");
            mServiceRightList.addAll(Arrays.asList(split));
            helper.setGone(R.id.ll_expand_content, mServiceRightList.size() > 4);
            // Math.min caps the initial view at four; with three entries subList(0, 3) shows all
            // of them and the toggle stays hidden.
            mServiceRightAdapter.setNewData(mServiceRightList.subList(0, Math.min(mServiceRightList.size(), 4)));
        } else {
            // With no service content the whole rights section is hidden and mServiceRightList
            // keeps its earlier entries.
            helper.setGone(R.id.ll_right, false);
        }

    }

    /**
     * Hours 1 through 12 give the morning phrase and 13 through 18 the afternoon phrase; hour 0
     * and 19 through 23 fall to the evening phrase. For example 12 gives morning and 19 gives
     * evening.
     */
    private String getDayPeriod() {
        int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hourOfDay <= 12 && hourOfDay > 0) {
            return "早上好";
        } else if (hourOfDay > 12 && hourOfDay <= 18) {
            return "下午好";
        } else {
            return "晚上好";
        }
    }

    /**
     * Rotation is absolute, not relative, so calling this twice with the same isExpand leaves the
     * arrow unchanged.
     */
    private void animateArrow(View view) {
        ViewCompat.animate(view)
                .setDuration(200)
                .setInterpolator(new DecelerateInterpolator())
                .rotation(isExpand ? 180f : 0).start();
    }

    @Override
    public int viewType() {
        return ExclusiveButlerAdapter.TYPE_HOUSEKEEPER_TOP;
    }

    @Override
    public int layout() {
        return R.layout.item_housekeeper_top;
    }
}
