/*
 * Loads one message by the id from the intent and fills the title, time and content views. When
 * the response reports the message as unread, it sends a read request for the same id and ignores
 * the result.
 */
package com.ralveno.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.entity.MessageDetail;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;

/**
 * 消息详情：打开后将未读消息标为已读
 */
public class MessageDetailActivity extends BaseToolBarActivity {

    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private String mId;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected String getCurrentTitle() {
        return "消息详情";
    }

    @Override
    protected void getDataFromIntent() {
        mId = getIntent().getStringExtra("id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mId must already be set here; it is the key both for fetching the message and for
        // marking it read.
        HomeBiz.getMessage(mId).subscribe(new ObserverAdapter<MessageDetail>() {
            @Override
            public void onNext(MessageDetail messageDetail) {
                tvTitle2.setText(messageDetail.title);
                tvTime.setText(messageDetail.createdTime);
                tvContent.setText(messageDetail.content);
                // The read request is sent only after the detail has loaded, and only when read is
                // false, so an already-read message causes no extra call.
                if (!messageDetail.read) {
                    // An empty ObserverAdapter subscribes only to start the request; its success
                    // changes nothing on screen.
                    HomeBiz.readMessage(mId).subscribe(new ObserverAdapter<Empty>());
                }
            }
        });
    }
}
