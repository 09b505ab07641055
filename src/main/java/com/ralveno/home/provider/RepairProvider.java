/*
 * Supplies the repair card inside the multi-type home list. It shows repair records in a
 * horizontal nested list and fetches the first page for the current room each time the card is
 * bound. convert sets up the inner RecyclerView, installs a fresh adapter over the shared
 * mRepairList and wires the "more" link to the repair screen. It then calls requestData, whose
 * callback refills that same list and hands it to the adapter.
 */
package com.ralveno.home.provider;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.HomeUtils;
import com.ralveno.home.adapter.ExclusiveButlerAdapter;
import com.ralveno.home.adapter.RepairAdapter;
import com.ralveno.home.entity.ExclusiveButlerMultipleEntity;
import com.ralveno.home.entity.RepairResult;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.repair.activity.ReportRepairMainActivity;
import com.ralveno.utils.DensityUtils;
import com.ralveno.widget.HorizontalDecoration;

import java.util.ArrayList;

public class RepairProvider extends BaseItemProvider<ExclusiveButlerMultipleEntity, BaseViewHolder> {

    /**
     * Backing list shared by every adapter built in convert and by the request callback. It is
     * cleared and refilled in place rather than replaced.
     */
    private ArrayList<RepairResult.RecordsBean> mRepairList = new ArrayList<>();
    private RepairAdapter mRepairAdapter;

    @Override
    public int viewType() {
        return ExclusiveButlerAdapter.TYPE_REPAIR;
    }

    @Override
    public int layout() {
        return R.layout.item_housekeeper_bsbx;
    }

    @Override
    public void convert(BaseViewHolder helper, ExclusiveButlerMultipleEntity item, int position) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Item decorations stack when added again, so spacing is added only on the first bind of
        // this view; without the check each rebind would widen the gaps.
        if(recyclerView.getItemDecorationCount() == 0){
            // 8dp converted to pixels for the device density and used for all three spacing
            // arguments.
            int space = DensityUtils.dp2px(mContext,8);
            recyclerView.addItemDecoration(new HorizontalDecoration(space, space,space));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A new adapter is built on every bind, and the request callback updates whichever one is
        // stored here last.
        mRepairAdapter = new RepairAdapter(mRepairList);
        mRepairAdapter.setEmptyView(HomeUtils.getItemEmptyView(mContext, HomeUtils.EMPTY_REPAIR));
        recyclerView.setAdapter(mRepairAdapter);
        helper.getView(R.id.tv_more).setOnClickListener(v -> {ReportRepairMainActivity.start(mContext);});
        //请求数据
        requestData();
    }

    private void requestData() {
        // Asks for page 1 with 10 records for App.roomId.
        HomeBiz.getRepairList(1, 10, App.roomId).subscribe(new ObserverAdapter<RepairResult>(){
            @Override
            public void onNext(RepairResult repairResult) {
                // A null result or a null record list leaves the current contents and the empty
                // view as they are.
                if(repairResult != null && repairResult.records != null){
                    mRepairList.clear();
                    mRepairList.addAll(repairResult.records);
                    mRepairAdapter.setNewData(mRepairList);
                }
            }
        });
    }

}
