/*
 * Shows a paged list of announcements in a RecyclerView, fetched from HomeBiz.announcementPage for
 * App.projectId. onCreate wires the adapter with an empty-state view and a load-more listener,
 * then requests the first page. Each later page is requested 200 ms after the adapter's load-more
 * callback fires. loadData uses the inherited index and size fields as the page cursor and the
 * page size.
 */
package com.ralveno.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.adapter.BroadcastAdapter;
import com.ralveno.home.entity.Broadcast;
import com.ralveno.home.entity.BroadcastList;
import com.ralveno.http.adapter.ObserverAdapter;

import java.util.ArrayList;
import java.util.List;

public class BroadcastActivity extends BaseToolBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BroadcastAdapter broadcastAdapter;
    /**
     * The one backing list shared with the adapter. loadData clears it or appends to it, then
     * hands the same list back through setNewData.
     */
    private List<Broadcast> broadcastList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_broadcast;
    }

    @Override
    public String getCurrentTitle() {
        return "邻家公告";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        broadcastAdapter = new BroadcastAdapter(broadcastList);
        // The view is inflated with a null parent, so the explicit MATCH_PARENT params are what
        // let the empty view fill the list area.
        View emptyView = getLayoutInflater().inflate(R.layout.commom_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        broadcastAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(broadcastAdapter);
        broadcastAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The delay moves the request out of the adapter's load-more callback, and
                // loadData(true) appends to the list rather than replacing it.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData(true);
                    }
                }, 200);
            }
        });
        loadData(false);
    }

    /**
     * With loadMore false the reply replaces the list contents; with true it is appended. index
     * advances only after a page is merged. A page shorter than size ends paging: with size 10, a
     * reply of 7 records calls loadMoreEnd, while 10 records call loadMoreComplete so that
     * scrolling can request again.
     */
    private void loadData(boolean loadMore) {
        HomeBiz.announcementPage(App.projectId, index, size).subscribe(new ObserverAdapter<BroadcastList>() {
            @Override
            public void onNext(final BroadcastList broadcastListResult) {
                try {
                    if (!loadMore) {
                        broadcastList.clear();
                    }
                    broadcastList.addAll(broadcastListResult.records);
                    broadcastAdapter.setNewData(broadcastList);
                    index++;
                    if (broadcastListResult.records.size() < size) {
                        broadcastAdapter.loadMoreEnd();
                    } else {
                        broadcastAdapter.loadMoreComplete();
                    }
                } catch (Exception e) {
                    // An exception while merging, such as a reply whose records list is null and
                    // makes addAll throw, marks the load as failed instead of crashing.
                    broadcastAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Request or parse failures also mark load-more as failed, after delegating to
                // ObserverAdapter.
                super.onError(e);
                broadcastAdapter.loadMoreFail();
            }
        });
    }

    /**
     * Only a Context is needed, because this screen reads no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, BroadcastActivity.class));
    }
}
