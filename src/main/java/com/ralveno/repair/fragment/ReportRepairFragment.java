/*
 * Shows a paged list of repair records, filtered by a type code passed in at creation. getInstance
 * stores the code in the arguments, and getParams reads it back into mCurrentRepairType. loadData
 * then requests pages using the index and size fields, replacing the list on refresh and appending
 * to it on load more. onResume, pull to refresh, the network reload view and any RepairEvent all
 * reload from page one. Each response also pushes the four state counts to the host activity's tab
 * labels.
 */
package com.ralveno.repair.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseFragment;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.repair.RepairBiz;
import com.ralveno.repair.activity.ReportRepairAddActivity;
import com.ralveno.repair.activity.ReportRepairMainActivity;
import com.ralveno.repair.adapter.ReportRepairAdapter;
import com.ralveno.repair.entity.RepairEvent;
import com.ralveno.repair.entity.ReportRepairRecord;
import com.ralveno.repair.entity.ReportRepairRoot;
import com.ralveno.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportRepairFragment extends BaseFragment {
    /**
     * Type codes passed to getInstance and sent as the filter of the list request.
     */
    public static final int REPAIR_UNSTART=0;
    public static final int REPAIR_PROCEED=1;
    public static final int REPAIR_EVALUATE=2;
    public static final int REPAIR_COMPLETE=3;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    /**
     * The adapter keeps this same list object; loadData clears and refills it in place, so it is
     * never reassigned.
     */
    private final List<ReportRepairRecord> mReportRepairRecordList = new ArrayList<>();
    private ReportRepairAdapter mReportRepairAdapter;
    private static final String KEY_REPAIR_TYPE = "KEY_REPAIR_TYPE";
    private int mCurrentRepairType;

    public static ReportRepairFragment getInstance(int currentType) {
        Bundle args = new Bundle();
        args.putInt(KEY_REPAIR_TYPE, currentType);
        ReportRepairFragment fragment = new ReportRepairFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_repair;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isAlone() {
        return false;
    }


    @Override
    public boolean registerLoadSir() {
        return true;
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * A repair was added, paid or evaluated: the list reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RepairEvent event) {
        loadData(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
        initRefreshLayout();

    }
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mReportRepairAdapter = new ReportRepairAdapter(mReportRepairRecordList);
        // With no records, the adapter shows the empty view from Utils instead of blank space.
        mReportRepairAdapter.setEmptyView(Utils.getEmptyView(mContext));
        mRecyclerView.setAdapter(mReportRepairAdapter);
    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData(false);
    }

    @Override
    public void onNetReload(View v) {
        loadData(false);
    }

    /**
     * index must point at the next page to request. A refresh resets it to 1, and only a non-null
     * response moves it forward.
     */
    public void loadData(boolean isMore) {
        if (!isMore) {
            index = 1;
        }
        RepairBiz.applyList(App.getRoomId(), index, size, mCurrentRepairType)
                .subscribe(new ObserverAdapter<ReportRepairRoot>(mBaseLoadService, !isMore) {
                    @Override
                    public void onNext(ReportRepairRoot reportRepairRoot) {
                        super.onNext(reportRepairRoot);
                        // On a null page the method returns before index is advanced, after ending
                        // the refresh and load more.
                        if (reportRepairRoot == null || reportRepairRoot.applyList == null || reportRepairRoot.applyList.records == null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            return;
                        }
                        // Example: a refresh asks for page 1 and leaves index at 2, so the next
                        // load more asks for page 2 and leaves index at 3.
                        index++;
                        if (!isMore) {
                            // The list is cleared only after a good response, so a failed refresh
                            // keeps the old rows on screen.
                            mReportRepairRecordList.clear();
                            mRefreshLayout.finishRefresh();
                        }
                        mReportRepairRecordList.addAll(reportRepairRoot.applyList.records);
                        mReportRepairAdapter.setNewData(mReportRepairRecordList);
                        // An empty page is taken as the end of the data and stops further load
                        // more; a short page that is not empty does not.
                        if (reportRepairRoot.applyList.records.size() == 0) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                        ((ReportRepairMainActivity) mContext).setTabText(reportRepairRoot.notStartedCount,
                                reportRepairRoot.processingCount,reportRepairRoot.commentCount,reportRepairRoot.completedCount);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure both indicators are ended, as they are on a null page, so
                        // neither one is left running.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public void getParams(Bundle args) {
        mCurrentRepairType = args.getInt(KEY_REPAIR_TYPE);
    }

    @OnClick(R.id.tv_add)
    public void onBtAddClicked() {
        // Opens the add screen. A new record appears here when this fragment resumes or when a
        // RepairEvent arrives.
        ReportRepairAddActivity.start(mContext);
    }

}
