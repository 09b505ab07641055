/*
 * Binds the reminder section of the housekeeper list: a vertical list of at most three messages
 * with a spacing decoration, an empty view and a link to the full reminder list. Every full bind
 * rebuilds the adapter around a shared message field and requests page 1 of up to twenty messages.
 * A non-null response with records replaces the list with its first three entries.
 */
package com.ralveno.home.provider;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.ralveno.R;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.HomeUtils;
import com.ralveno.home.activity.RemindListActivity;
import com.ralveno.home.adapter.ExclusiveButlerAdapter;
import com.ralveno.home.adapter.RemindAdapter;
import com.ralveno.home.entity.ExclusiveButlerMultipleEntity;
import com.ralveno.home.entity.MessageParent;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.utils.DensityUtils;
import com.ralveno.widget.SpacesItemLinearDecoration;

import java.util.ArrayList;

public class RemindProvider extends BaseItemProvider<ExclusiveButlerMultipleEntity, BaseViewHolder> {
    private RemindAdapter mRemindAdapter;
    /**
     * Shared by every adapter this provider creates; refilled in place by requestData.
     */
    private ArrayList<MessageParent.Message> mMessageList = new ArrayList<>();

    @Override
    public void convert(BaseViewHolder helper, ExclusiveButlerMultipleEntity item, int position) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // convert can run again on the same RecyclerView, so the decoration is added only when
        // none exists, which keeps the 8dp gaps from stacking.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpacesItemLinearDecoration(mContext).setParam(R.color.white, DensityUtils.dp2px(mContext, 8)));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter per bind keeps the previous mMessageList contents until the request
        // returns.
        mRemindAdapter = new RemindAdapter(mMessageList);
        mRemindAdapter.setEmptyView(HomeUtils.getItemEmptyView(mContext, HomeUtils.EMPTY_REMIND));
        recyclerView.setAdapter(mRemindAdapter);
        helper.getView(R.id.tv_more).setOnClickListener(v -> {
            RemindListActivity.start(mContext);
        });
        requestData();
    }

    private void requestData() {
        HomeBiz.messagePage(1, 20).subscribe(new ObserverAdapter<MessageParent>() {
            @Override
            public void onNext(MessageParent messageParent) {
                if (messageParent != null && messageParent.records != null) {
                    mMessageList.clear();
                    // Twenty records are requested but at most three are kept; with two records
                    // size is 2 and both are shown.
                    int size = Math.min(messageParent.records.size(), 3);
                    mMessageList.addAll(messageParent.records.subList(0, size));
                    // With a null response or null records, the earlier list stays on screen.
                    mRemindAdapter.setNewData(mMessageList);
                }
            }
        });
    }

    @Override
    public int viewType() {
        return ExclusiveButlerAdapter.TYPE_REMIND;
    }

    @Override
    public int layout() {
        return R.layout.item_housekeeper_remind;
    }
}
