/*
 * Binds the moment feed section of the main list: an inner vertical list fed by paged requests of
 * ten records. A full bind resets to page 1 and reloads. A payload bind asks for the next page
 * once the first has loaded. Each response either replaces or extends the shared record list and
 * ends the outer refresh layout's load-more state. Fewer than ten records marks the feed as having
 * no more data.
 */
package com.ralveno.home.provider;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.ralveno.R;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.adapter.HousekeeperAdapter;
import com.ralveno.home.adapter.MainAdapter;
import com.ralveno.home.entity.MainMultipleEntity;
import com.ralveno.home.entity.MomentResult;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MomentProvider extends BaseItemProvider<MainMultipleEntity, BaseViewHolder> {
    private MainAdapter mMainAdapter;
    private HousekeeperAdapter mHousekeeperAdapter;
    /**
     * Next page to request; it stays 1 until a response arrives, then advances by one per
     * response.
     */
    private int mPage = 1;
    private ArrayList<MomentResult.RecordsBean> mMomentList = new ArrayList<>();

    public MomentProvider(MainAdapter mainAdapter) {
        this.mMainAdapter = mainAdapter;
    }

    @Override
    public void convert(BaseViewHolder helper, MainMultipleEntity item, int position) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the outer list scrolls this section instead of the inner
        // list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mHousekeeperAdapter = new HousekeeperAdapter(mMomentList);
        mHousekeeperAdapter.setEmptyView(Utils.getEmptyView(mContext));
        recyclerView.setAdapter(mHousekeeperAdapter);
        requestData(true);
    }

    /**
     * 局部刷新，由mAdapter.notifyItemChanged(i, data)触发
     */
    @Override
    public void convertPayloads(BaseViewHolder helper, MainMultipleEntity item, int position, @NonNull List<Object> payloads) {
        if (payloads.size() == 0) {
            return;
        }
        // mPage is still 1 only before the first response, so load-more requests wait until page 1
        // has arrived; after it, mPage is 2 and page 2 is requested.
        if (mPage != 1) {// 首页已加载后才加载下一页
            requestData(false);
        }
    }

    private void requestData(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        }
        // Page size is fixed at 10; the same number decides below whether more data exists.
        HomeBiz.getMomentList(mPage, 10).subscribe(new ObserverAdapter<MomentResult>() {
            @Override
            public void onNext(MomentResult momentResult) {
                // An exception here, for example from null records, is printed and ends the load
                // more. mPage is incremented before the records are added.
                try {
                    // Only a refresh clears the list; a load-more appends to the records already
                    // shown.
                    if (isRefresh) {
                        mMomentList.clear();
                    }
                    mPage++;
                    mMomentList.addAll(momentResult.records);
                    mHousekeeperAdapter.setNewData(mMomentList);
                    // A short page, for example seven records, tells the refresh layout there is
                    // nothing more to load; exactly ten leaves load-more enabled.
                    if (momentResult.records.size() < 10) {
                        mMainAdapter.mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mMainAdapter.mRefreshLayout.finishLoadMore();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mMainAdapter.mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Ends the loading indicator without changing mPage, so the next load-more retries
                // the same page.
                mMainAdapter.mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public int viewType() {
        return MainAdapter.TYPE_MOMENT;
    }

    @Override
    public int layout() {
        return R.layout.item_moment;
    }
}
