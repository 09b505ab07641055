/*
 * Binds each message to an item_message row. The title color follows the read flag, the title text
 * also goes to a two-line text helper, an icon is chosen by type, and the time is shown. Clicking
 * a row reports it as read to the server and, unless its status is 0, may open a screen chosen by
 * type. The local read flag flips only when the server answers.
 */
package com.ralveno.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.activity.DeductionActivity;
import com.ralveno.home.entity.MessageParent;
import com.ralveno.house.TenantsManagerActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.utils.TextViewUtil;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageParent.Message, BaseViewHolder> {
    public MessageAdapter(List<MessageParent.Message> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageParent.Message item) {
        // read 0 marks an unread message; any other value gets the second color.
        if (item.read == 0) {
            helper.setTextColor(R.id.tv_title, Color.parseColor("#ff2c313c"));
        } else {
            helper.setTextColor(R.id.tv_title, Color.parseColor("#ff666d7e"));
        }
        helper.setText(R.id.tv_title, item.content);
        // Called after setText, with the same content and a limit of 2.
        TextViewUtil.setMaxEcplise(helper.getView(R.id.tv_title), 2, item.content);


        // Type 3 and unknown types load no icon; their ImageView is cleared so a recycled row
        // shows no earlier icon.
        switch (item.type) {
            case 1:
                Glide.with(helper.itemView.getContext()).load(R.drawable.xxzx_1).into(((ImageView) helper.getView(R.id.civ)));
                break;
            case 2:
                Glide.with(helper.itemView.getContext()).load(R.drawable.xxzx_2).into(((ImageView) helper.getView(R.id.civ)));
                break;
            case 3:
                Glide.with(helper.itemView.getContext()).load((Integer) null).into(((ImageView) helper.getView(R.id.civ)));
                break;
            case 4:
                Glide.with(helper.itemView.getContext()).load(R.drawable.xxzx_4).into(((ImageView) helper.getView(R.id.civ)));
                break;
            default:
                Glide.with(helper.itemView.getContext()).load((Integer) null).into(((ImageView) helper.getView(R.id.civ)));
                break;
        }
        helper.setText(R.id.tv_date, item.time);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The read request is sent on every click, even for rows already read, and the
                // navigation below runs right away without waiting for the reply.
                HomeBiz.readMessage(item.id).subscribe(new ObserverAdapter<Empty>() {
                    @Override
                    public void onNext(Empty empty) {
                        item.read = 1;
                        // Rebinding the whole list recolors the title now that read is 1.
                        notifyDataSetChanged();
                    }
                });
                // Status 0 blocks navigation only; the read request above has already been sent.
                if (item.status == 0) {
                    return;
                }
                // Only types 1 and 2 navigate: type 1 opens tenant management for typeId, and type
                // 2 opens the deduction screen with the title literal. The other cases do nothing.
                switch (item.type) {
                    case 0:
                        break;
                    case 1:
                        TenantsManagerActivity.start(helper.itemView.getContext(), item.typeId);
                        break;
                    case 2:
                        DeductionActivity.start(helper.itemView.getContext(), "扣费记录");
                        break;
                    case 3:
                        break;
                    case 4:
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
