/*
 * Binds repair work orders to item_housekeeper_bsbx_child rows showing title, status name, order
 * id, area and creation time. A look button opens the repair detail. An operation button, whose
 * label and action both depend on the status string, lets the user urge the order, pay or
 * evaluate. The two status switches must stay in step, so a status that gets a label needs a
 * matching case in the click handler.
 */
package com.ralveno.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.evaluate.EvaluateHelper;
import com.ralveno.evaluate.biz.EvaluateBiz;
import com.ralveno.home.entity.RepairResult;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.repair.RepairBiz;
import com.ralveno.repair.activity.ReportRepairBillActivity;
import com.ralveno.repair.activity.ReportRepairDetailActivity;
import com.ralveno.utils.ToastUtil;

import java.util.List;

/**
 * 执行：百事报修
 */
public class RepairAdapter extends BaseQuickAdapter<RepairResult.RecordsBean, BaseViewHolder> {
    public RepairAdapter(List<RepairResult.RecordsBean> data) {
        super(R.layout.item_housekeeper_bsbx_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairResult.RecordsBean item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_status, item.statusName);
        helper.setText(R.id.tv_order_num, String.format("工单：%s", item.id));
        helper.setText(R.id.tv_area, String.format("区域：%s", item.area));
        helper.setText(R.id.tv_time, String.format("时间：%s", item.createdTime));
        // An empty label hides the button: status "3", for example, maps to "" and the view is set
        // gone.
        helper.setGone(R.id.tv_operation, !TextUtils.isEmpty(handleOperationName(item.status)));
        helper.setText(R.id.tv_operation, handleOperationName(item.status));
        helper.getView(R.id.tv_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The look button opens the detail for every status.
                ReportRepairDetailActivity.start(mContext, item.id);
            }
        });
        helper.getView(R.id.tv_operation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOperationClick(item, mContext);
            }
        });
    }


    /**
     * Statuses 0–2 share one label, 4, 5 and 7 each get their own, and any other status yields an
     * empty string.
     */
    private String handleOperationName(String status) {
        switch (status) {
            case "0":
            case "1":
            case "2":
                return "催办";
            case "4":
                return "立即支付";
            case "5":
                return "立即评价";
            case "7":
                return "查看评价";
            default:
                return "";
        }
    }

    private void handleOperationClick(RepairResult.RecordsBean item, Context context) {
        switch (item.status) {
            case "0":
            case "1":
            case "2":
                // Urging sends a request and shows a toast only after the server replies.
                RepairBiz.urge(item.id).subscribe(new ObserverAdapter<Empty>() {
                    @Override
                    public void onNext(Empty empty) {
                        super.onNext(empty);
                        ToastUtil.show("催办成功");
                    }
                });
                break;
            case "4":
                ReportRepairBillActivity.start(context, item.id);
                break;
            case "5":
            // Statuses 5 and 7 open the same evaluation entry, with an empty second argument and
            // the repair page code.
            case "7":
                EvaluateHelper.getInstance().jumpEvaluate(context, item.id, "", EvaluateBiz.REPAIR_PAGE_CODE);
                break;
            default:
                break;
        }
    }
}
