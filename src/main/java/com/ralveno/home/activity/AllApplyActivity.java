/*
 * Shows a four-column grid of app shortcuts in three sections: the user's own apps from the local
 * dictionary, then service apps, then life apps fetched one after the other. A logged-in user can
 * move entries into and out of the first section while in edit mode. Add and delete taps from the
 * adapter keep mFuncList, mMineApplyList and mApplyCount in step, and the first section occupies
 * rows 1 to mApplyCount after its header at row 0. When the life request ends, successful or not,
 * snapshots in mOriginalFuncList and mOriginalMineApplyList let cancel restore the starting state.
 * Saving sends the first section to the server, stores it locally and notifies other screens
 * through EventBus.
 */
package com.ralveno.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.HomeUtils;
import com.ralveno.home.adapter.FuncSectionAdapter;
import com.ralveno.home.entity.FunDict;
import com.ralveno.home.entity.FuncInfo;
import com.ralveno.home.entity.FuncSection;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.login.biz.LoginBiz;
import com.ralveno.utils.ToastUtil;
import com.ralveno.utils.Utils;
import com.ralveno.widget.CommonDialog;
import com.ralveno.widget.GridSectionAverageGapItemDecoration;
import com.ralveno.widget.LoadingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AllApplyActivity extends BaseToolBarActivity {

    private static final String LIFE_APP = "life_app";
    private static final String SERVICE_APP = "service_app";

    public static void start(Context context) {
        context.startActivity(new Intent(context, AllApplyActivity.class));
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private boolean isEdit = false;
    /**
     * Count of entries in the first section, starting at 6. Add refuses at 6 and uses this value
     * as its insert index, so it must match the rows actually shown there; cancel resets it from
     * the original list size.
     */
    private int mApplyCount = 6;
    private FuncSectionAdapter mFuncAdapter;
    private List<FuncSection> mFuncList = new ArrayList<>();
    /**
     * Texts of the apps now in the first section. The same list is passed to the adapter in
     * initRv, and delete and add edit it alongside the grid.
     */
    private ArrayList<String> mMineApplyList = new ArrayList<>();
    /**
     * Snapshot of the whole grid, taken when the life request ends; cancel copies it back into
     * mFuncList.
     */
    private List<FuncSection> mOriginalFuncList = new ArrayList<>();
    private ArrayList<String> mOriginalMineApplyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_apply;
    }

    private void initView() {
        initRv();
        initTitle();
        initListener();
    }

    private void initRv() {
        recyclerView.setNestedScrollingEnabled(false);
        // Four cells per row, with section headers and items laid out in the same grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.addItemDecoration(
                new GridSectionAverageGapItemDecoration(13, 22, 13, 14));
        mFuncAdapter = new FuncSectionAdapter(mFuncList, mMineApplyList);
        recyclerView.setAdapter(mFuncAdapter);
    }

    /**
     * Switches the toolbar between edit mode (cancel text on the left, a filled done button, no
     * back arrow) and view mode (an edit button, the back arrow shown, the left text hidden).
     */
    private void initTitle() {
        if (isEdit) {
            tvLeftText.setText("取消");
            tvLeftText.setVisibility(View.VISIBLE);
            tvNext.setText("完成");
            tvNext.setTextColor(Color.WHITE);
            tvNext.setBackgroundResource(R.drawable.shape_blue_round4_bg);
            ivBack.setVisibility(View.GONE);
        } else {
            tvNext.setText("编辑");
            tvNext.setVisibility(View.VISIBLE);
            tvNext.setTextColor(Color.parseColor("#FF408FFF"));
            tvNext.setBackgroundColor(Color.WHITE);
            ivBack.setVisibility(View.VISIBLE);
            tvLeftText.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        mFuncAdapter.setFuncOperationListener(new FuncSectionAdapter.FuncOperationListener() {
            @Override
            public void delete(int position, FuncSection item) {
                // Decrementing first keeps mApplyCount equal to the first section's row count,
                // which add later uses as its insert index.
                mApplyCount--;
                // item类型改为全部，移出我的应用
                item.t.itemType = FuncInfo.APPLY_ADD;
                mMineApplyList.remove(item.t.text);
                // 移出recyclerView
                mFuncAdapter.remove(position);
            }

            @Override
            public void add(int position, FuncSection item) {
                // Six is the cap for the first section; a seventh add only shows a toast and
                // changes nothing.
                if (mApplyCount == 6) {
                    ToastUtil.show(AllApplyActivity.this, "我的应用最多6个哦！");
                    return;
                }
                try {
                    mApplyCount++;
                    // The tapped row stays in its own section, and a copy is inserted at the end
                    // of the first section. Example: with 5 apps the section fills rows 1 to 5
                    // after the header at 0; mApplyCount becomes 6 and the copy lands at index 6,
                    // directly after the last app.
                    FuncSection temp = (FuncSection) item.clone();
                    // temp改为我的应用类型
                    temp.t.itemType = FuncInfo.APPLY_DELETE;
                    mMineApplyList.add(item.t.text);
                    // Redraws the tapped row now that its text is in mMineApplyList.
                    mFuncAdapter.notifyItemChanged(position);
                    mFuncAdapter.addData(mApplyCount, temp);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initData() {
        initMineFunc();
        initFunByType(SERVICE_APP);
    }

    /**
     * Builds the first section from the locally stored dictionary: a header, then each entry
     * marked deletable and not editing, with its text recorded in both the live and the original
     * app-text lists.
     */
    private void initMineFunc() {
        FunDict funDict = HomeUtils.getFuncDict(this);
        mFuncList.add(new FuncSection(true, "我的应用"));
        for (FuncInfo funcInfo : funDict.dictList) {
            funcInfo.itemType = FuncInfo.APPLY_DELETE;
            funcInfo.isEdit = false;
            mFuncList.add(new FuncSection(funcInfo));
            mMineApplyList.add(funcInfo.text);
            mOriginalMineApplyList.add(funcInfo.text);
        }
    }

    /**
     * Fetches one remote section and appends its header and entries, all marked addable. The
     * service request runs first and starts the life request from either callback, so sections
     * appear in the order own, service, life, and the life request still runs if the service one
     * fails.
     */
    private void initFunByType(String type) {
        boolean isService = TextUtils.equals(SERVICE_APP, type);
        String header = isService ? "服务" : "生活";
        HomeBiz.getFuncList(type).subscribe(new ObserverAdapter<FunDict>() {
            @Override
            public void onNext(FunDict funDict) {
                mFuncList.add(new FuncSection(true, header));
                for (FuncInfo funcInfo : funDict.dictList) {
                    funcInfo.itemType = FuncInfo.APPLY_ADD;
                    mFuncList.add(new FuncSection(funcInfo));
                }
                // The whole list is handed to the adapter again after each section arrives, so the
                // grid shows whatever has loaded so far.
                mFuncAdapter.setNewData(mFuncList);
                // 服务类数据已请求完毕，请求生活类数据
                if (isService) {
                    initFunByType(LIFE_APP);
                } else {
                    // Because the snapshot is taken only here, it holds all loaded sections; it
                    // contains the same FuncSection objects as mFuncList, not copies of them.
                    mOriginalFuncList.addAll(mFuncList);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isService) {
                    // 服务类请求失败也尝试获取生活类数据
                    initFunByType(LIFE_APP);
                } else {
                    // 记录原始数据，用于取消编辑时恢复
                    mOriginalFuncList.addAll(mFuncList);
                }
            }
        });
    }

    /**
     * In edit mode the right button saves. Otherwise it requires a login, switches to edit mode,
     * updates every row through HomeUtils.setFuncEdit and rebinds them all with EDIT_PAYLOAD.
     */
    @OnClick(R.id.tv_next)
    public void rightIconClick() {
        if (isEdit) {
            saveEditData();
        } else {
            if (!App.isLogin()) {
                Utils.showLoginGuideDialog(this);
                return;
            }
            // 进入编辑态
            refreshEditStatus(true);
            HomeUtils.setFuncEdit(true, mFuncList);
            mFuncAdapter.notifyItemRangeChanged(
                    0, mFuncList.size(), FuncSectionAdapter.EDIT_PAYLOAD);
        }
    }

    /**
     * The left text is shown only in edit mode. Confirming the dialog saves; the other choice
     * discards the edits by refilling mMineApplyList, mApplyCount and mFuncList from the snapshots
     * and handing the list to the adapter again.
     */
    @OnClick(R.id.tv_left_text)
    public void leftIconClick() {
        new CommonDialog(this)
                .setMsg("是否保存已编辑的内容")
                .setConfirmText("保存")
                .setCallback(new CommonDialog.DialogClickCallback() {
                    @Override
                    public void confirm() {
                        // 保存
                        saveEditData();
                    }

                    @Override
                    public void cancel() {
                        // 退出编辑态
                        refreshEditStatus(false);
                        // 绘制回原始状态
                        mMineApplyList.clear();
                        mMineApplyList.addAll(mOriginalMineApplyList);
                        mApplyCount = mOriginalMineApplyList.size();
                        mFuncList.clear();
                        // The snapshot is reset to non-edit before it is copied back, since its
                        // rows are the ones the grid will show.
                        HomeUtils.setFuncEdit(false, mOriginalFuncList);
                        mFuncList.addAll(mOriginalFuncList);
                        mFuncAdapter.setNewData(mFuncList);
                    }
                })
                .show();
    }

    private void refreshEditStatus(boolean newStatus) {
        isEdit = newStatus;
        initTitle();
    }

    /**
     * Collects the first section by skipping headers and stopping at the first row that is not
     * deletable, which is the first entry of the service section. Example: header, six deletable
     * apps, service header, then addable apps gives a list of 6.
     */
    private void saveEditData() {
        ArrayList<FuncInfo> list = new ArrayList<>();
        for (FuncSection funcSection : mFuncList) {
            if (funcSection.isHeader) {
                continue;
            }
            if (funcSection.t.itemType != FuncInfo.APPLY_DELETE) {
                break;
            }
            list.add(funcSection.t);
        }
        // Fewer than six entries blocks the save with a toast, and no request is sent.
        if (list.size() < 6) {
            ToastUtil.show("请确保我的应用数为6个");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // The entries go to the server as one JSON array string under the key myAppJson.
        params.put("myAppJson", JSONArray.toJSON(list).toString());
        LoadingUtil.showLoadingDialog(this);
        LoginBiz.saveUserInfo(params).subscribe(new ObserverAdapter<Empty>() {
            @Override
            public void onNext(Empty empty) {
                // On success the list is stored locally, NOTIFY_APPLY is posted so listeners can
                // refresh, and the screen closes.
                HomeUtils.setFuncDict(list);
                EventBus.getDefault().post(HomeUtils.NOTIFY_APPLY);
                finish();
            }
        });
    }

    @Override
    public String getCurrentTitle() {
        return "全部应用";
    }
}
