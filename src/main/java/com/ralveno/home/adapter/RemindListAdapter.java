/*
 * Shows reminders as a sectioned list. Header sections show a date string, and item sections wrap
 * a message in t and show its title, cover picture, unread dot and selection mark. An edit flag
 * switches rows into selection mode, where the select icon appears and row clicks are ignored.
 * Outside edit mode a click marks the message read and then navigates by type, using the same
 * routing as RemindAdapter.
 */
package com.ralveno.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.decorate.activity.DecorateMainActivity;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.activity.DeductionActivity;
import com.ralveno.home.activity.MessageDetailActivity;
import com.ralveno.home.entity.MessageParent;
import com.ralveno.home.entity.MsgSection;
import com.ralveno.home.entity.WxXcxParam;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.push.PushUtil;
import com.ralveno.repair.activity.ReportRepairDetailActivity;
import com.ralveno.utils.WxXcxUtil;

import java.util.List;

/**
 * 执行：管家提醒
 */
public class RemindListAdapter extends BaseSectionQuickAdapter<MsgSection, BaseViewHolder> {
    public static final int ALL_READ_PAYLOAD = 101;
    private boolean isEdit;

    public RemindListAdapter(List<MsgSection> data) {
        // The first layout is for message rows, the second for date headers.
        super(R.layout.item_remind_msg, R.layout.item_remind_date, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MsgSection item) {
        helper.setText(R.id.tv_date, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgSection item) {
        helper.setText(R.id.tv_title, item.t.title);
        // isSelect is applied on every bind so a recycled row does not keep another message's
        // selection.
        helper.getView(R.id.iv_select).setSelected(item.t.isSelect);
        helper.setGone(R.id.iv_dot, item.t.read == 0);
        helper.setGone(R.id.iv_select, isEdit);
        // Taps on the select icon go to whatever item-child click listener the adapter is given,
        // not to the row listener below.
        helper.addOnClickListener(R.id.iv_select);
        // The placeholder shows while the cover picture loads.
        Glide.with(mContext).load(item.t.coverPicture).placeholder(R.drawable.icon_msg_placeholder).into(((ImageView) helper.getView(R.id.iv_pic)));
        helper.itemView.setOnClickListener((click) -> {
            if (isEdit) {
                return;
            }
            notifyReadStatus(item.t, helper);
            // Read marking is sent before navigation, and neither waits for the other.
            jump(item.t);
        });
    }

    private void jump(MessageParent.Message item) {
        // Status 0 means no navigation; types 1, 5, 6 and unlisted ones also do nothing.
        if (item.status == 0) {
            return;
        }
        if (item.type == 0) {
            MessageDetailActivity.start(mContext, item.id);
        } else if (item.type == 1) {

        } else if (item.type == 2) {
            DeductionActivity.start(mContext, "扣费记录");
        } else if (item.type == 3) {
            ReportRepairDetailActivity.start(mContext, item.typeId);
        } else if (item.type == 4) {
            DecorateMainActivity.start(mContext);
        } else if (item.type == 5) {

        } else if (item.type == 6) {

        } else if (item.type == 10) {//APP H5
            PushUtil.jumpUrl(mContext, item.androidUrl);
        } else if (item.type == 11) {//跳转小程序
            HomeBiz.getWxXcxParam().subscribe(new ObserverAdapter<WxXcxParam>() {
                @Override
                public void onNext(WxXcxParam param) {
                    WxXcxUtil.jumpXcx(mContext, param.originalId, param.path + item.typeId);
                }
            });
        }
    }

    /**
     * Only stores the flag; rows already on screen change only after the caller notifies the
     * adapter.
     */
    public void isEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    private void notifyReadStatus(MessageParent.Message item, BaseViewHolder helper) {
        if (item.read != 0) {
            return;
        }
        HomeBiz.readMessage(item.id).subscribe(new ObserverAdapter<Empty>() {
            @Override
            public void onNext(Empty empty) {
                item.read = 1;
                notifyItemChanged(helper.getAdapterPosition());
            }
        });
    }
}
