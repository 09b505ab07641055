/*
 * Lists door-open records for the id passed to start, one page at a time. onCreate sets up the
 * RecyclerView with a decoration, an adapter and an empty view, then triggers a refresh. A
 * pull-to-refresh calls loadData(false), which resets index to 1 and replaces the list; a
 * load-more calls loadData(true), which appends the next page. mOpenRecordList is the one list
 * shared with the adapter, and index moves forward after each page that arrives non-null.
 */
package com.ralveno.face.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.face.OpenRecordAdapter;
import com.ralveno.face.entity.FaceBiz;
import com.ralveno.face.entity.OpenRecord;
import com.ralveno.face.entity.OpenRecords;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.utils.DensityUtils;
import com.ralveno.utils.Utils;
import com.ralveno.widget.UniversalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OpenLockRecordActivity extends BaseToolBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private OpenRecordAdapter mOpenRecordAdapter;
    private String mId;
    /**
     * The adapter receives this same list instance, and loadData changes it in place rather than
     * replacing it.
     */
    private final List<OpenRecord> mOpenRecordList = new ArrayList<>();

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, OpenLockRecordActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_lock_record;
    }

    @Override
    protected String getCurrentTitle() {
        return "开门记录";
    }

    @Override
    protected void getDataFromIntent() {
        // Without an "id" extra this is null and is passed to the request unchanged.
        mId = getIntent().getStringExtra("id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAdapter();
        initRefreshLayout();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                // Only the first row gets an 8dp top gap, filled with the decoration colour; every
                // other row gets 0.
                ColorDecoration colorDecoration = new ColorDecoration();
                colorDecoration.top = DensityUtils.dp2px(OpenLockRecordActivity.this
                        , position == 0 ? 8 : 0);
                colorDecoration.decorationColor = Color.parseColor("#F5F5F5");

                return colorDecoration;
            }
        });
        mOpenRecordAdapter = new OpenRecordAdapter(mOpenRecordList);
        // The empty view appears while the adapter has no records.
        mOpenRecordAdapter.setEmptyView(Utils.getEmptyView(this));
        mRecyclerView.setAdapter(mOpenRecordAdapter);
    }

    private void initRefreshLayout() {
        // autoRefresh starts the first load; the listener maps a refresh to page 1 and a load-more
        // to the current index.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
    }

    public void loadData(boolean loadMore) {
        // For example, a refresh requests page 1 and leaves index at 2, so the next load-more
        // requests page 2.
        if (!loadMore) {
            index = 1;
        }
        FaceBiz.openHistoryList(mId, index).subscribe(new ObserverAdapter<OpenRecords>() {
            @Override
            public void onNext(OpenRecords openRecords) {
                // A null page only stops the spinner for the action in progress; index is not
                // advanced, so the next load-more asks for the same page again.
                if (null == openRecords || null == openRecords.records) {
                    if (!loadMore) {
                        mRefreshLayout.finishRefresh();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }
                    return;
                }
                index++;
                if (!loadMore) {
                    // Clearing happens only on a refresh, so a refresh replaces the earlier
                    // results while a load-more appends to them.
                    mOpenRecordList.clear();
                    mRefreshLayout.finishRefresh();
                }
                mOpenRecordList.addAll(openRecords.records);
                mOpenRecordAdapter.setNewData(mOpenRecordList);
                // An empty page is taken as the end of the data, and further load-more is switched
                // off until the next refresh.
                if (openRecords.records.size() == 0) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both indicators are finished because this handler does not know which action
                // failed; index stays where it was.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
}
