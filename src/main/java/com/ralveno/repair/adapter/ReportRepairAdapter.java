/*
 * Binds each repair record to a list card that shows its id, area, creation time and status name,
 * plus one operation button. The button's label and its action both come from the record's status
 * and serviceStatus. Tapping the card opens the detail screen, and tapping the button sends an
 * urge request, opens the bill or opens the evaluation page. handleOperationName and
 * handleOperationClick test the same conditions in the same order, so a change to one must be
 * mirrored in the other.
 */
package com.ralveno.repair.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.evaluate.EvaluateHelper;
import com.ralveno.evaluate.biz.EvaluateBiz;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.repair.RepairBiz;
import com.ralveno.repair.activity.ReportRepairBillActivity;
import com.ralveno.repair.activity.ReportRepairDetailActivity;
import com.ralveno.repair.entity.ReportRepairRecord;
import com.ralveno.utils.ToastUtil;

import java.util.List;

public class ReportRepairAdapter extends BaseQuickAdapter<ReportRepairRecord, BaseViewHolder> {
    public ReportRepairAdapter(List<ReportRepairRecord> data) {
        super(R.layout.item_report_repair, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportRepairRecord item) {
        holder.setText(R.id.tv_gdbh_detail, item.id);
        // Only areaType 0 counts as indoor; every other value, not just 1, shows as public area.
        holder.setText(R.id.tv_yyqy_detail, item.areaType == 0 ? "室内" : "公共区域");
        holder.setText(R.id.tv_cjsj_detail, item.createdTime);
        holder.setText(R.id.tv_status, item.statusName);
        String operationName = handleOperationName(item.status, item.serviceStatus);
        // An empty label hides the button. This happens when status is outside "0" to "2" and
        // serviceStatus is empty or is not "1", "3" or "4".
        holder.setVisible(R.id.tv_operation, !TextUtils.isEmpty(operationName));
        holder.setText(R.id.tv_operation,operationName);
        holder.itemView.setOnClickListener(view -> ReportRepairDetailActivity.start(mContext, item.id));
        holder.getView(R.id.tv_operation).setOnClickListener(view -> handleOperationClick(item));
    }

    /**
     * Status is checked before serviceStatus, so a record with status "1" and serviceStatus "3" is
     * labelled for urging, not for evaluation.
     */
    private String handleOperationName(String status, String serviceStatus) {
        // 状态为 0、1、2 时可催办，其余按服务状态：1：立即支付，3：立即评价，4：查看评价
        if (TextUtils.equals("0", status) || TextUtils.equals("1", status) || TextUtils.equals("2", status)) {
            return "催办";
        } else {
            if (TextUtils.isEmpty(serviceStatus)) {
                return "";
            }
            String operationName="";
            switch (serviceStatus) {
                case "1":
                    operationName = "立即支付";
                    break;
                case "3":
                    operationName = "立即评价";
                    break;
                case "4":
                    operationName = "查看评价";
                    break;
            }
            return operationName;
        }
    }

    private void handleOperationClick(ReportRepairRecord item) {
        if (TextUtils.equals("0", item.status) || TextUtils.equals("1", item.status) || TextUtils.equals("2", item.status)) {
            // 催办
            RepairBiz.urge(item.id).subscribe(new ObserverAdapter<Empty>() {
                @Override
                public void onNext(Empty empty) {
                    super.onNext(empty);
                    ToastUtil.show("催办成功");
                }
            });
        } else {
            if (TextUtils.isEmpty(item.serviceStatus)) {
                return;
            }
            switch (item.serviceStatus) {
                case "1":
                    ReportRepairBillActivity.start(mContext, item.id);
                    break;
                case "3":
                // serviceStatus "3" and "4" open the same evaluation page with an empty second
                // argument; only their labels differ.
                case "4":
                    EvaluateHelper.getInstance().jumpEvaluate(mContext, item.id, "", EvaluateBiz.REPAIR_PAGE_CODE);
                    break;
            }
        }
    }

}
