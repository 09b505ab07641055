/*
 * Dialog that lists approval status records in a vertical RecyclerView. The close button or a back
 * press or outside tap dismisses it.
 */
package com.ralveno.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.R;
import com.ralveno.decorate.adapter.StatusRecordAdapter;
import com.ralveno.decorate.entity.StatusRecord;

import java.util.List;

/**
 * @description 审批记录
 */
public class DecorateApplyRecordDialog extends BaseDialog {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public DecorateApplyRecordDialog(Context context, List<StatusRecord.Record> records) {
        super(context, R.layout.dialog_decorate_apply_record);
        // The layout manager and adapter are set right after super, which has already bound
        // recyclerView. The list is handed to StatusRecordAdapter as given.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new StatusRecordAdapter(records));
    }

    @Override
    public boolean cancelAble() {
        return true;
    }

    @OnClick(R.id.tv_close)
    public void close() {
        dismiss();
    }
}
