/*
 * Binds the top block of the main screen: a twelve-span function grid, an image banner and a
 * scrolling announcement marquee. A full bind wires the views and their clicks, then requests the
 * main data for App.projectId. That response fills the banner, the marquee and the function list,
 * or falls back to the locally stored function dictionary. A payload equal to
 * HomeUtils.NOTIFY_APPLY reloads only the function grid from that dictionary. View references are
 * kept in fields so the asynchronous response can update them after convert returns.
 */
package com.ralveno.home.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.stx.xhb.androidx.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.HomeUtils;
import com.ralveno.home.activity.AllApplyActivity;
import com.ralveno.home.activity.BroadcastActivity;
import com.ralveno.home.activity.BroadcastDetailActivity;
import com.ralveno.home.activity.WebViewActivity;
import com.ralveno.home.adapter.FuncAdapter;
import com.ralveno.home.adapter.MainAdapter;
import com.ralveno.home.entity.BannerInfo;
import com.ralveno.home.entity.FunDict;
import com.ralveno.home.entity.FuncInfo;
import com.ralveno.home.entity.MainMultipleEntity;
import com.ralveno.home.entity.MainResult;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.widget.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class MainTopProvider extends BaseItemProvider<MainMultipleEntity, BaseViewHolder> {
    /**
     * Kept so requestData can hand its mLoadService to the observer.
     */
    private MainAdapter mAdapter;
    private FuncAdapter mFuncAdapter;
    private XBanner mBanner;
    private MarqueeView<String> mMarqueeView;
    /**
     * Parallel to the marquee titles: index i holds the id of announcement i, so a marquee click
     * at position i opens that announcement.
     */
    private ArrayList<String> mMarqueeIdList = new ArrayList<>();
    private View mMarqueeLayout;
    /**
     * Always ends with the synthetic "more" entry appended by setFuncAdapterData.
     */
    private ArrayList<FuncInfo> mFuncInfoList = new ArrayList<>();

    public MainTopProvider(MainAdapter mainAdapter) {
        this.mAdapter = mainAdapter;
    }

    @Override
    public void convert(BaseViewHolder helper, MainMultipleEntity item, int position) {
        convertFunc(helper);
        convertBanner(helper);
        // The request is issued on every full bind and fills the views captured by the two calls
        // above, so those must run first.
        requestData();
    }

    /**
     * 局部刷新，由mAdapter.notifyItemChanged(i, data)触发
     */
    @Override
    public void convertPayloads(BaseViewHolder helper, MainMultipleEntity item, int position, @NonNull List<Object> payloads) {
        if (payloads.size() == 0) {
            return;
        }
        String events = (String) payloads.get(0);
        if (TextUtils.equals(HomeUtils.NOTIFY_APPLY, events)) {
            FunDict funcDict = HomeUtils.getFuncDict(mContext);
            setFuncAdapterData(funcDict.dictList);
        }
    }

    private void convertFunc(BaseViewHolder helper) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // The grid has 12 spans and each item's span size is its itemType, so item width follows
        // the large or small type set in setFuncAdapterData.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 12));
        recyclerView.setAdapter(mFuncAdapter = new FuncAdapter(mFuncInfoList));
        mFuncAdapter.setSpanSizeLookup((gridLayoutManager, position) -> mFuncInfoList.get(position).getItemType());
        mFuncAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The last position is the appended "more" entry, which opens the full app list
            // instead of a function jump by code.
            if (position == mFuncInfoList.size() - 1) {// 最后一个更多按钮
                AllApplyActivity.start(mContext);
            } else {
                HomeUtils.funcJump(mContext, mFuncInfoList.get(position).code);
            }
        });
    }

    private void convertBanner(BaseViewHolder helper) {
        mBanner = helper.getView(R.id.xbanner);
        mBanner.loadImage((banner, model, view, position) -> {
            ImageView imageView = view.findViewById(R.id.iv_pic);
            Glide.with(mContext).load(((BannerInfo) model).getXBannerUrl())
                    .dontAnimate()
                    .transform(new GlideRoundTransform(12))//圆角模式
                    .into(imageView);
        });
        mMarqueeView = helper.getView(R.id.marqueeView);
        mMarqueeLayout = helper.getView(R.id.ll_marquee);
        helper.getView(R.id.iv_notice_more).setOnClickListener(v -> BroadcastActivity.start(mContext));
        mMarqueeView.setOnItemClickListener((position, textView) -> BroadcastDetailActivity.start(mContext, mMarqueeIdList.get(position)));
        // 广告点击
        mBanner.setOnItemClickListener((banner, model, view, position) -> {
            BannerInfo bannerInfo = (BannerInfo) model;
            String type = bannerInfo.type;
            // An empty type or type "9" ignores the click; only type "0" with a non-empty url
            // opens a web page, and other types do nothing.
            if (TextUtils.isEmpty(type) || TextUtils.equals("9", type)) {
                return;
            }
            if (!TextUtils.isEmpty(bannerInfo.url) && TextUtils.equals("0", type)) {
                WebViewActivity.start(mContext, bannerInfo.url, "");
            }
        });
    }


    private void requestData() {
        HomeBiz.getMainData(App.projectId).subscribe(new ObserverAdapter<MainResult>(mAdapter.mLoadService) {
            @Override
            public void onNext(MainResult mainResult) {
                // The super call runs first so ObserverAdapter can update the load service before
                // the views are filled.
                super.onNext(mainResult);
                mBanner.setVisibility(View.VISIBLE);
                // 广告位
                mBanner.setBannerData(R.layout.item_banner, mainResult.advertisements);
                // 通知
                mMarqueeIdList.clear();
                ArrayList<String> list = new ArrayList<>();
                for (MainResult.Announcement announcement : mainResult.announcementSimples) {
                    list.add(announcement.title);
                    mMarqueeIdList.add(announcement.id);
                }
                // The marquee row is hidden when there are no announcements, but startWithList is
                // still called with the empty list.
                mMarqueeLayout.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                mMarqueeView.startWithList(list, R.anim.anim_bottom_in, R.anim.anim_top_out);
                // 应用列表
                String myAppJson = mainResult.myAppJson;
                // A null myAppJson means the server sent no saved app list, so the local
                // dictionary is used. Otherwise the parsed list is stored with setFuncDict and
                // shown.
                if (myAppJson == null) {
                    FunDict funcDict = HomeUtils.getFuncDict(mContext);
                    setFuncAdapterData(funcDict.dictList);
                } else {
                    List<FuncInfo> funcInfos = JSON.parseArray(myAppJson, FuncInfo.class);
                    HomeUtils.setFuncDict(funcInfos);
                    setFuncAdapterData(funcInfos);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the grid still gets the locally stored dictionary, so it is not left
                // empty.
                FunDict funcDict = HomeUtils.getFuncDict(mContext);
                setFuncAdapterData(funcDict.dictList);
            }
        });
    }


    /**
     * Mutates the list it receives: positions 0 to 2 become large, the rest small, and a "more"
     * entry is appended. For a five-item list the result is three large, two small, plus the small
     * "more" as item six.
     */
    private void setFuncAdapterData(List<FuncInfo> funcInfoList) {
        int size = funcInfoList.size();
        for (int i = 0; i < size; i++) {
            FuncInfo funcInfo = funcInfoList.get(i);
            funcInfo.itemType = i <= 2 ? FuncInfo.FUNC_LARGE : FuncInfo.FUNC_SMALL;
        }
        FuncInfo funcInfo = new FuncInfo();
        funcInfo.text = "更多";
        funcInfo.itemType = FuncInfo.FUNC_SMALL;
        funcInfoList.add(funcInfo);

        // The adapter keeps the field list, so contents are copied in rather than swapping
        // references.
        mFuncInfoList.clear();
        mFuncInfoList.addAll(funcInfoList);
        mFuncAdapter.setNewData(mFuncInfoList);
    }

    @Override
    public int viewType() {
        return MainAdapter.TYPE_MAIN_TOP;
    }

    @Override
    public int layout() {
        return R.layout.main_top_view;
    }
}
