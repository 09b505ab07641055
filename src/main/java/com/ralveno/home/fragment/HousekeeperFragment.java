/*
 * Shows the housekeeper screen as a list with a profile row for every user, plus remind, repair
 * and evaluate rows only when HomeUtils.isOwner() is true at the moment the adapter is built.
 * onViewCreated creates the adapter, the scroll fade and pull-to-refresh. After that, onResume,
 * pull-to-refresh, a reload, a NOTIFY_HOUSEKEEPER string event or a RepairEvent fetch the profile
 * and push it into rows 0 and 3. Scrolling keeps a running distance that fades the title bar in,
 * switches the status bar font and reports the font state to the host activity through
 * MainCallBack.
 */
package com.ralveno.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.ralveno.R;
import com.ralveno.base.BaseFragment;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.HomeUtils;
import com.ralveno.home.MainCallBack;
import com.ralveno.home.adapter.ExclusiveButlerAdapter;
import com.ralveno.home.entity.ExclusiveButlerMultipleEntity;
import com.ralveno.home.entity.HouseKeeperResult;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.repair.entity.RepairEvent;
import com.ralveno.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HousekeeperFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Running sum of vertical scroll deltas since the view was built; scrolling back up subtracts,
     * so the sum returns toward zero at the top.
     */
    private int mScrollDistance = 0;
    private ExclusiveButlerAdapter mExclusiveButlerAdapter;
    /**
     * Host activity, cast in onAttach; a host that does not implement MainCallBack makes that cast
     * throw ClassCastException.
     */
    private MainCallBack mHousekeeperFragmentCallBack;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mHousekeeperFragmentCallBack = (MainCallBack) context;
    }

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
        return R.layout.fragment_housekeeper;
    }

    public static HousekeeperFragment getInstance() {
        return new HousekeeperFragment();
    }


    @Override
    public void initData() {

    }

    @Override
    public boolean isAlone() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the profile is fetched again each time the
        // screen returns; onViewCreated has already created the adapter by then.
        getHouseKeeperData();
    }

    @Override
    public void onNetReload(View v) {
        refresh();
    }

    private void getHouseKeeperData() {
        HomeBiz.getSeneschal().subscribe(new ObserverAdapter<HouseKeeperResult>(mBaseLoadService) {
            @Override
            public void onNext(HouseKeeperResult houseKeeperResult) {
                super.onNext(houseKeeperResult);
                // Row 0 is always the profile row, and the result is handed to the adapter as a
                // change payload rather than stored in the row entity.
                mExclusiveButlerAdapter.notifyItemChanged(0, houseKeeperResult);
                // Index 3 is the evaluate row only in the owner list of top, remind, repair and
                // evaluate; the size check keeps index 3 in range when the list was built with
                // just the profile row.
                if (HomeUtils.isOwner() && mExclusiveButlerAdapter.getData().size() > 3) {
                    // the evaluate item needs the housekeeper data too
                    mExclusiveButlerAdapter.getData().get(3).houseKeeperResult = houseKeeperResult;
                    // Unlike row 0, this row reads the result from its entity, so the result is
                    // stored first and then the row is redrawn.
                    mExclusiveButlerAdapter.notifyItemChanged(3);
                }
            }
        });
    }

    @Override
    public void getParams(Bundle bundle) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ImmersionBar pads the title bar by the status bar height so the title sits below the
        // status bar.
        ImmersionBar.setTitleBar(this, llTitle);
        // The adapter must exist before anything notifies it; refresh and the data callback use
        // mExclusiveButlerAdapter directly.
        initAdapter();
        initScroll();
        initSwipeLayout();
    }


    private void initAdapter() {
        // With no item animator, the payload updates to rows 0 and 3 redraw without a change
        // animation.
        recyclerView.setItemAnimator(null);
        // The row list is fixed here from the owner check at this moment; later changes in owner
        // status neither add nor remove rows.
        mExclusiveButlerAdapter = new ExclusiveButlerAdapter(getHousekeeperList());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mExclusiveButlerAdapter);
    }

    private void initScroll() {
        // The fade range is 48dp converted to pixels, for example 144 px on a screen with density
        // 3.
        int titleHeight = DensityUtils.dp2px(mContext, 24 * 2);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Zero vertical deltas are skipped, so the status bar is not set up again when
                // nothing moved.
                if (dy == 0) {
                    return;
                }
                mScrollDistance += dy;
                // fade the title bar in over the first titleHeight pixels of scrolling
                if (mScrollDistance <= titleHeight) {
                    // Alpha grows linearly: with titleHeight 144, a distance of 72 gives 0.5 and a
                    // distance of 144 gives 1.
                    float scale = (float) mScrollDistance / titleHeight;
                    llTitle.setAlpha(scale);
                    // The status bar is set up again on each scroll step inside the range, keeping
                    // a light font and passing along the same scale.
                    ImmersionBar.with(HousekeeperFragment.this)
                            .statusBarDarkFont(false, scale)
                            .init();
                } else {
                    // Past the range the title is fully opaque and the status bar switches to a
                    // dark font.
                    llTitle.setAlpha(1);
                    ImmersionBar.with(HousekeeperFragment.this)
                            .statusBarDarkFont(true)
                            .init();
                }
                // The host receives true only once the distance exceeds titleHeight, which matches
                // the dark-font branch above.
                if (mHousekeeperFragmentCallBack != null) {
                    mHousekeeperFragmentCallBack.statusBarDarkFont(mScrollDistance > titleHeight);
                }
            }
        });
    }

    private void initSwipeLayout() {
        swipeLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeLayout.setOnRefreshListener(() -> {
            refresh();
            // The spinner stops after a fixed one second, not when the request finishes.
            new Handler().postDelayed(() -> swipeLayout.setRefreshing(false), 1000);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Empty strings are ignored, and only NOTIFY_HOUSEKEEPER starts a profile fetch.
        if (TextUtils.isEmpty(event)) {
            return;
        }
        if (TextUtils.equals(HomeUtils.NOTIFY_HOUSEKEEPER, event))
            getHouseKeeperData();
    }

    /**
     * A repair was added, paid or evaluated: the rows reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RepairEvent event) {
        refresh();
    }

    private void refresh() {
        getHouseKeeperData();
        // Rows 1 and 2 exist only in the owner list; they are redrawn without a payload, while row
        // 3 is updated when the profile arrives.
        if (HomeUtils.isOwner()) {
            mExclusiveButlerAdapter.notifyItemChanged(1);
            mExclusiveButlerAdapter.notifyItemChanged(2);
        }
    }

    private List<ExclusiveButlerMultipleEntity> getHousekeeperList() {
        List<ExclusiveButlerMultipleEntity> list = new ArrayList<>();
        // The profile row is always first, which getHouseKeeperData relies on when it notifies
        // position 0.
        list.add(new ExclusiveButlerMultipleEntity(ExclusiveButlerMultipleEntity.ENTITY_HOUSEKEEPER_TOP));
        if (HomeUtils.isOwner()) {
            list.add(new ExclusiveButlerMultipleEntity(ExclusiveButlerMultipleEntity.ENTITY_REMIND));
            list.add(new ExclusiveButlerMultipleEntity(ExclusiveButlerMultipleEntity.ENTITY_REPAIR));
            // Evaluate must stay fourth, because getHouseKeeperData writes the profile into index
            // 3.
            list.add(new ExclusiveButlerMultipleEntity(ExclusiveButlerMultipleEntity.ENTITY_EVALUATE));
        }
        return list;
    }
}
