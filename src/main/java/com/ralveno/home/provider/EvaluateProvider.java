/*
 * Binds the evaluation row of the housekeeper list: a three-column grid of evaluation tags taken
 * from the item's housekeeper result, plus two icons that open a feedback dialog. The tag list is
 * a field shared across binds. It is refilled only when the item carries tags. A completed
 * feedback dialog closes itself and posts a housekeeper refresh notice on the default EventBus, so
 * other subscribers can reload.
 */
package com.ralveno.home.provider;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.ralveno.R;
import com.ralveno.home.HomeUtils;
import com.ralveno.home.adapter.EvaluateAdapter;
import com.ralveno.home.adapter.ExclusiveButlerAdapter;
import com.ralveno.home.entity.ExclusiveButlerMultipleEntity;
import com.ralveno.home.entity.HouseKeeperResult;
import com.ralveno.widget.FeedbackDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class EvaluateProvider extends BaseItemProvider<ExclusiveButlerMultipleEntity, BaseViewHolder> {
    /**
     * Backing list handed to each new EvaluateAdapter; it outlives a single bind, so when an item
     * has no tags the previous contents are shown again.
     */
    private ArrayList<HouseKeeperResult.EvaluationTagListBean> mEvaluationList = new ArrayList<>();

    @Override
    public void convert(BaseViewHolder helper, ExclusiveButlerMultipleEntity item, int position) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A fresh adapter is created on every bind but wraps the same list instance, so clearing
        // and refilling below changes what it displays.
        EvaluateAdapter evaluateAdapter = new EvaluateAdapter(mEvaluationList);
        recyclerView.setAdapter(evaluateAdapter);

        // Both the result and its tag list must be non-null; otherwise the list keeps whatever the
        // last successful bind put there.
        if (item.houseKeeperResult != null && item.houseKeeperResult.evaluationTagList != null) {
            mEvaluationList.clear();
            mEvaluationList.addAll(item.houseKeeperResult.evaluationTagList);
            evaluateAdapter.setNewData(mEvaluationList);
        }

        // Both icons share one dialog path and differ only in the type constant passed, which the
        // dialog receives with the employee id.
        helper.getView(R.id.iv_bad).setOnClickListener(v -> {
            showFeedBackDialog(item, FeedbackDialog.TYPE_BAD);
        });
        helper.getView(R.id.iv_good).setOnClickListener(v -> {
            showFeedBackDialog(item, FeedbackDialog.TYPE_GOOD);
        });
    }

    private void showFeedBackDialog(ExclusiveButlerMultipleEntity item, int type) {
        // No dialog opens while item.houseKeeperResult is null.
        if (item.houseKeeperResult == null) {
            return;
        }
        // The dialog is built from the housekeeper's employeeId, so one dialog targets exactly the
        // housekeeper of this row.
        FeedbackDialog dialog = new FeedbackDialog(mContext, type, item.houseKeeperResult.employeeId);
        // On refresh the dialog dismisses itself first, then broadcasts NOTIFY_HOUSEKEEPER so
        // listeners outside this provider can reload the housekeeper data.
        dialog.setRefreshListener(() -> {
            dialog.dismiss();
            EventBus.getDefault().post(HomeUtils.NOTIFY_HOUSEKEEPER);
        });
        dialog.show();
    }

    @Override
    public int viewType() {
        return ExclusiveButlerAdapter.TYPE_EVALUATE;
    }

    @Override
    public int layout() {
        return R.layout.item_housekeeper_evaluation;
    }
}
