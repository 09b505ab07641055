/*
 * Shows the home screen: a banner, two announcement marquees, an unread count badge, two
 * horizontal lists and shortcut icons that open other screens behind login and project checks.
 * onViewCreated wires the views once. Each onResume and each pull-to-refresh calls getData, which
 * requests home data for App.projectId to fill the banner, marquees and badge. When the user is
 * logged in, getData also requests the user centre data to update the stored login bean and App's
 * room and project ids. onStart and onStop start and stop the marquee animation, and the click
 * handlers decide which dialog or screen to open from the login state.
 */
package com.ralveno.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.stx.xhb.androidx.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseFragment;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.activity.AllFuncActivity;
import com.ralveno.home.activity.BroadcastActivity;
import com.ralveno.home.activity.MessageActivity;
import com.ralveno.home.activity.WebViewActivity;
import com.ralveno.home.adapter.GoodMemberAdapter;
import com.ralveno.home.adapter.WorkAdapter;
import com.ralveno.home.entity.BannerInfo;
import com.ralveno.home.entity.GoodMember;
import com.ralveno.home.entity.Home;
import com.ralveno.home.entity.HomeCenter;
import com.ralveno.home.entity.Work;
import com.ralveno.house.HouseManagerActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.lifeservice.LifeServiceActivity;
import com.ralveno.login.entity.User;
import com.ralveno.property.PropertyPayActivity;
import com.ralveno.widget.CertificationDialog;
import com.ralveno.widget.LoginGuideDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.iv_wu_ye_guan_li)
    ImageView ivWuYeGuanLi;
    @BindView(R.id.iv_house_manager)
    ImageView ivHouseManager;
    @BindView(R.id.iv_suggest)
    ImageView ivSuggest;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.marqueeView2)
    MarqueeView marqueeView2;
    @BindView(R.id.recyclerView_wu_ye)
    RecyclerView recyclerViewWuYe;
    @BindView(R.id.recyclerView_member)
    RecyclerView recyclerViewMember;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.tv_gong_gao)
    TextView tvGongGao;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;

    /**
     * Backing list handed to xbanner.setBannerData; getData clears and refills it on each home
     * response, so it holds only the latest advertisements.
     */
    private List<BannerInfo> bannerInfoList = new ArrayList<>();
    private GoodMemberAdapter goodMemberAdapter;
    /**
     * Given to GoodMemberAdapter as its data; while it is empty, the member list shows the empty
     * view set in onViewCreated.
     */
    private List<GoodMember> goodMemberList = new ArrayList<>();
    private WorkAdapter workAdapter;
    /**
     * Given to WorkAdapter as its data; this list has no empty view.
     */
    private List<Work> workList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Arguments are ignored; getInstance creates the fragment with none.
     */
    @Override
    public void getParams(Bundle arguments) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each banner image loads through Glide from the BannerInfo's getXBannerUrl, with
        // yzrz_fmbj shown while loading and on failure.
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The callback can run after the fragment has lost its context, and Glide.with
                // needs a non-null one, so loading is skipped then.
                if (getContext() == null) {
                    return;
                }
                Glide.with(getContext())
                        .load(((BannerInfo) model).getXBannerUrl())
                        .placeholder(R.drawable.yzrz_fmbj)
                        .error(R.drawable.yzrz_fmbj)
                        .into((ImageView) view);
            }
        });
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                BannerInfo bannerInfo = (BannerInfo) model;
                // Only banners whose type is the string "0" open WebViewActivity with their url;
                // any other type, including null, does nothing on click.
                if (TextUtils.equals("0", bannerInfo.type)) {
                    WebViewActivity.start(getContext(), bannerInfo.url, "");
                }
            }
        });
        recyclerViewMember.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Inflated without a parent, so it is given MATCH_PARENT params to fill the member list
        // while goodMemberList has no items.
        View memberEmptyView = getLayoutInflater().inflate(R.layout.commom_empty2, null);
        memberEmptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        goodMemberAdapter = new GoodMemberAdapter(goodMemberList);
        goodMemberAdapter.setEmptyView(memberEmptyView);
        recyclerViewMember.setAdapter(goodMemberAdapter);

        recyclerViewWuYe.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        workAdapter = new WorkAdapter(workList);
        recyclerViewWuYe.setAdapter(workAdapter);

        // A logged-in user with a non-empty project id sees the login bean's project name; a
        // logged-out user, or one logged in without a project, sees App.projectName.
        if (App.isLogin() && !TextUtils.isEmpty(App.getProjectId())) {
            tvAddress.setText(App.getLoginBean().projectName);
        } else {
            tvAddress.setText(App.projectName);
        }

        swipe.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 200 ms after the pull and only if the spinner is still showing
                // then. The spinner is stopped before the request, so it does not wait for the
                // response.
                swipe.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipe.isRefreshing()) {
                            swipe.setRefreshing(false);
                            // index is set back to 1 before getData reloads.
                            index = 1;
                            getData();
                        }
                    }
                }, 200);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Both marquee fields become null after the view binding is cleared, so these calls are
        // skipped then.
        if (marqueeView != null) {
            marqueeView.startFlipping();
        }
        if (marqueeView2 != null) {
            marqueeView2.startFlipping();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping here pairs with onStart, so the marquees do not animate while the fragment is
        // not visible.
        if (marqueeView != null) {
            marqueeView.stopFlipping();
        }
        if (marqueeView2 != null) {
            marqueeView2.stopFlipping();
        }
    }

    @Override
    public boolean isAlone() {
        return true;
    }

    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data reloads on every resume, so coming back from any screen opened here refreshes the
        // banner, notices and count.
        getData();
    }

    private void getData() {
        // App.projectId is read when the request starts, so a project id changed by the
        // centerIndex response below applies only from the next getData. Both requests start
        // together, and their responses can arrive in either order.
        HomeBiz.getHomeData(App.projectId).subscribe(new ObserverAdapter<Home>() {
            @Override
            public void onNext(Home data) {
                try {
                    // Clearing before addAll replaces rather than appends. A null advertisements
                    // list throws here, and the catch below then leaves the banner, marquees and
                    // badge as they were.
                    bannerInfoList.clear();
                    bannerInfoList.addAll(data.advertisements);
                    xbanner.setBannerData(bannerInfoList);

                    // Announcements alternate between the two marquees
                    List<String> firstNotices = new ArrayList<>();
                    List<String> secondNotices = new ArrayList<>();
                    // Even positions go to the first marquee and odd ones to the second, each
                    // prefixed with a middle dot and a space. Example: announcements A, B, C give
                    // firstNotices ["· A", "· C"] and secondNotices ["· B"].
                    for (int i = 0; i < data.announcementSimples.size(); i++) {
                        if (i % 2 == 0) {
                            firstNotices.add("\u00b7 " + data.announcementSimples.get(i));
                        } else {
                            secondNotices.add("\u00b7 " + data.announcementSimples.get(i));
                        }
                    }
                    // Padding happens only when the total is odd and the second list has an odd
                    // size. An empty string then makes both lists the same length: with A, B, C
                    // the second list becomes ["· B", ""]. With one announcement the second list
                    // stays empty, since zero is even.
                    if ((firstNotices.size() != secondNotices.size()) && secondNotices.size() % 2 != 0) {
                        secondNotices.add("");
                    }
                    marqueeView.startWithList(firstNotices, R.anim.anim_bottom_in, R.anim.anim_top_out);
                    marqueeView2.startWithList(secondNotices, R.anim.anim_bottom_in, R.anim.anim_top_out);
                    // A count of 3 shows the dot and the text "3"; 0 or below hides both.
                    if (data.count >= 1) {
                        ivDot.setVisibility(View.VISIBLE);
                        tvCount.setVisibility(View.VISIBLE);
                        tvCount.setText(data.count + "");
                    } else {
                        ivDot.setVisibility(View.GONE);
                        tvCount.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors go to ObserverAdapter's own handling only, and no view is changed.
                super.onError(e);

            }
        });
        // The user centre request is made only for a logged-in user.
        if (App.isLogin()) {
            HomeBiz.centerIndex(App.projectId).subscribe(new ObserverAdapter<HomeCenter>() {
                @Override
                public void onNext(HomeCenter data) {

                    try {
                        User loginBean = App.getLoginBean();
                        // With no stored login bean, neither the bean nor App's ids change.
                        if (loginBean == null) {
                            return;
                        }
                        // A non-empty roomId copies the room, project id and project name into the
                        // stored login bean and the room and project ids into App, so the next
                        // getData and the address text use them.
                        if (!TextUtils.isEmpty(data.roomId)) {
                            loginBean.roomId = data.roomId;
                            loginBean.projectId = data.projectId;
                            loginBean.projectName = data.projectName;
                            App.setLoginBean(loginBean);
                            App.roomId = data.roomId;
                            App.projectId = data.projectId;
                        } else {
                            // With no room, the bean's room and project ids and App.roomId become
                            // empty; App.projectId and the bean's projectName stay as they were.
                            loginBean.roomId = "";
                            loginBean.projectId = "";
                            App.setLoginBean(loginBean);
                            App.roomId = "";
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }

    }

    @OnClick(R.id.iv_wu_ye_guan_li)
    public void onIvWuYeGuanLiClicked() {
        // Property payment needs login and a non-empty project id. A logged-out user gets
        // LoginGuideDialog, and a logged-in user without a project gets CertificationDialog.
        if (App.isLogin()) {
            if (TextUtils.isEmpty(App.getProjectId())) {
                new CertificationDialog(getContext()).show();
            } else {
                PropertyPayActivity.start(getContext());
            }
        } else {
            new LoginGuideDialog(getContext()).show();
        }
    }

    @OnClick(R.id.iv_house_manager)
    public void onIvHouseManagerClicked() {
        // House management needs only login, not a project id.
        if (App.isLogin()) {
            HouseManagerActivity.start(getContext());
        } else {
            new LoginGuideDialog(getContext()).show();
        }
    }

    @OnClick(R.id.iv_suggest)
    public void onIvSuggestClicked() {
        // Uses the same login and project checks as onIvWuYeGuanLiClicked, but opens
        // LifeServiceActivity.
        if (App.isLogin()) {
            if (TextUtils.isEmpty(App.getProjectId())) {
                new CertificationDialog(getContext()).show();
            } else {
                LifeServiceActivity.start(getContext());
            }
        } else {
            new LoginGuideDialog(getContext()).show();
        }
    }

    @OnClick(R.id.iv_more)
    public void onIvMoreClicked() {
        // Opens without any login check.
        AllFuncActivity.start(getContext());
    }

    @OnClick(R.id.iv_right)
    public void onIvRightClicked() {
        // Opens without any login check.
        BroadcastActivity.start(getContext());
    }

    @OnClick(R.id.iv_message)
    public void onViewClicked() {
        // Bound to iv_message, which has no field in this class; messages need login.
        if (App.isLogin()) {
            MessageActivity.start(getContext());
        } else {
            new LoginGuideDialog(getContext()).show();
        }
    }
}
