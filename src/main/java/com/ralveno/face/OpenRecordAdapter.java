/*
 * Binds each OpenRecord to an item_open_record row, copying its entrance name, open time, user and
 * open type into four text views; the record list is supplied at construction.
 */
package com.ralveno.face;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.face.entity.OpenRecord;

import java.util.List;

public class OpenRecordAdapter extends BaseQuickAdapter<OpenRecord, BaseViewHolder> {


    public OpenRecordAdapter(List<OpenRecord> data) {
        super(R.layout.item_open_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenRecord item) {
        // Values go straight into setText, so each field must already be display-ready text.
        helper.setText(R.id.tv_entrance_name, item.entranceName);
        helper.setText(R.id.tv_openTime, item.openTime);
        helper.setText(R.id.tv_openUser, item.openUser);
        helper.setText(R.id.tv_open_type, item.openType);
    }
}
