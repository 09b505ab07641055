/*
 * Binds reminder messages to item_housekeeper_remind_child rows with title, time, content and an
 * unread dot. A click first marks the message read on the server if it is unread. Then, unless
 * status is 0, it routes by type to a detail, deduction, repair, decoration, web-URL or
 * mini-program target.
 */
package com.ralveno.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.decorate.activity.DecorateMainActivity;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.activity.DeductionActivity;
import com.ralveno.home.activity.MessageDetailActivity;
import com.ralveno.home.entity.MessageParent;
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
public class RemindAdapter extends BaseQuickAdapter<MessageParent.Message, BaseViewHolder> {
    public RemindAdapter(List<MessageParent.Message> data) {
        super(R.layout.item_housekeeper_remind_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageParent.Message item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_date, item.time);
        helper.setText(R.id.tv_content, item.content);
        // BRVAH's setGone shows the view when the flag is true, so the dot is visible only while
        // read is 0.
        helper.setGone(R.id.iv_dot, item.read == 0);
        helper.itemView.setOnClickListener((click)->{
            notifyReadStatus(item, helper);
            if (item.status == 0) {
                return;
            }
            // Types 1, 5, 6 and any value not listed end the click without navigation.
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
               // The mini-program parameters are fetched on each click, and the jump happens only
               // if onNext delivers them.
               HomeBiz.getWxXcxParam().subscribe(new ObserverAdapter<WxXcxParam>(){
                   @Override
                   public void onNext(WxXcxParam param) {
                            // typeId is appended straight to the returned path, so a path p with
                            // typeId 42 becomes p42.
                            WxXcxUtil.jumpXcx(mContext, param.originalId, param.path+item.typeId);
                   }
               });
            }
        });
    }

    /**
     * Already-read messages send no request. The position is read when the reply arrives, so the
     * row refreshed is wherever the item sits at that moment.
     */
    private void notifyReadStatus(MessageParent.Message item, BaseViewHolder helper) {
        if (item.read!=0){
            return;
        }
        HomeBiz.readMessage(item.id).subscribe(new ObserverAdapter<Empty>(){
            @Override
            public void onNext(Empty empty) {
                item.read = 1;
                notifyItemChanged(helper.getAdapterPosition());
            }
        });
    }
}
