/*
 * Shows the home screen as a three-row list of top, life and moments rows, with the load service
 * and the refresh layout handed to the adapter. onViewCreated sets up the status bar view, puts
 * the project name in the address field, builds the adapter and then wires pull-to-refresh and
 * load-more. Load-more and the NOTIFY_APPLY event reach single rows through payload notifications.
 * Refresh and network reload redraw every row, and a reload also asks the host activity through
 * MainCallBack to check the version.
 */
package com.ralveno.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseFragment;
import com.ralveno.home.HomeUtils;
import com.ralveno.home.MainCallBack;
import com.ralveno.home.adapter.MainAdapter;
import com.ralveno.home.entity.MainMultipleEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.status_bar_view)
    View statusBarView;

    private MainAdapter mMainAdapter;
    /**
     * Host activity, cast in onAttach; a host that does not implement MainCallBack makes the cast
     * throw.
     */
    private MainCallBack mMainFragmentCallBack;

    @Override
    public boolean registerLoadSir() {
        return true;
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    public static MainFragment getInstance() {
        return new MainFragment();
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isAlone() {
        return false;
    }

    @Override
    public void getParams(Bundle bundle) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mMainFragmentCallBack = (MainCallBack) context;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        // Only NOTIFY_APPLY is handled here, and it reaches the top row at position 0 as a
        // payload.
        if (TextUtils.equals(HomeUtils.NOTIFY_APPLY, event))
            mMainAdapter.notifyItemChanged(0, HomeUtils.NOTIFY_APPLY);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImmersionBar.setStatusBarView(this, statusBarView);
        initAddress();
        initAdapter();
        initRefreshLayout();
    }

    private void initAddress() {
        // A logged-in user with a project id sees the project name from the login data; anyone
        // else sees App.projectName.
        if (App.isLogin() && !TextUtils.isEmpty(App.getProjectId()))
            tvAddress.setText(App.getLoginBean().projectName);
        else tvAddress.setText(App.projectName);
    }

    private void initAdapter() {
        mMainAdapter = new MainAdapter(getMainList(), mBaseLoadService, mRefreshLayout);
        // With no item animator, payload updates redraw rows without a change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mMainAdapter);
    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // ENTITY_MOMENT is 2, which is also the moments row's position in getMainList, so
                // the constant serves as the index for the NOTIFY_MOMENT payload.
                mMainAdapter.notifyItemChanged(MainMultipleEntity.ENTITY_MOMENT, HomeUtils.NOTIFY_MOMENT);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rows are redrawn and the refresh is closed after a fixed two seconds; the timer
                // does not wait for any data.
                refreshLayout.getLayout().postDelayed(() -> {
                    mMainAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                }, 2000);
            }
        });
    }

    @Override
    public void onNetReload(View v) {
        // Redraws every row and, if a host is attached, runs a version check.
        mMainAdapter.notifyDataSetChanged();
        if (mMainFragmentCallBack != null) {
            mMainFragmentCallBack.checkVersion();
        }
    }

    private List<MainMultipleEntity> getMainList() {
        List<MainMultipleEntity> list = new ArrayList<>();
        // The order must match the type values 0, 1 and 2, since load-more uses the ENTITY_MOMENT
        // value as the row position.
        list.add(new MainMultipleEntity(MainMultipleEntity.ENTITY_MAIN_TOP));
        list.add(new MainMultipleEntity(MainMultipleEntity.ENTITY_LIFE));
        list.add(new MainMultipleEntity(MainMultipleEntity.ENTITY_MOMENT));
        return list;
    }
}
