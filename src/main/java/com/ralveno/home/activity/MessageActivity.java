/*
 * Pages through messages from HomeBiz.messagePage into a list that has an empty view and
 * load-more. A fresh load resets the page index to 1 and replaces the list. Each load-more,
 * delayed by DELAY_MILLIS, appends the next page. index and size are inherited, holding the next
 * page number and the page size.
 */
package com.ralveno.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.adapter.MessageAdapter;
import com.ralveno.home.entity.MessageParent;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心（旧版首页的消息入口）
 */
public class MessageActivity extends BaseToolBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MessageAdapter mMessageAdapter;
    private List<MessageParent.Message> mMessageList = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected String getCurrentTitle() {
        return "消息中心";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMessageAdapter = new MessageAdapter(mMessageList);
        mMessageAdapter.setEmptyView(Utils.getEmptyView(this));
        recyclerView.setAdapter(mMessageAdapter);
        mMessageAdapter.setOnLoadMoreListener(() -> recyclerView.postDelayed(() -> loadData(true), DELAY_MILLIS));
        loadData(false);
    }

    private void loadData(boolean loadMore) {
        if (!loadMore) {
            // Only a fresh load resets paging; load-more continues from the index left by the last
            // successful page.
            index = 1;
        }
        HomeBiz.messagePage(index, size).subscribe(new ObserverAdapter<MessageParent>() {
            @Override
            public void onNext(MessageParent messageParent) {
                // A response without records changes nothing, not even index.
                if (messageParent.records == null) {
                    return;
                }
                if (!loadMore) {
                    mMessageList.clear();
                }
                mMessageList.addAll(messageParent.records);
                mMessageAdapter.setNewData(mMessageList);
                // index advances only after a successful page, so a failed request asks for the
                // same page next time.
                index++;
                // A short page ends paging: with a size of 10, a page of 7 calls loadMoreEnd,
                // while exactly 10 allows another request.
                if (messageParent.records.size() < size) {
                    mMessageAdapter.loadMoreEnd();
                } else {
                    mMessageAdapter.loadMoreComplete();
                }
            }
        });
    }
}
