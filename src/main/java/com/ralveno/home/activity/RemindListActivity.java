/*
 * Lists the user's reminder messages grouped under day headers, with paging, plus an edit mode for
 * marking selected messages read or deleting them. Pull-to-refresh and load-more both go through
 * loadData(), which advances the page index and hands each page to combineList(). That method
 * appends a header for each new date and one section per message to mList, the list the adapter
 * shows. The popup from the title's right icon either marks everything read or switches to edit
 * mode, where refreshViewStatus() swaps the toolbar for the bottom bar and locks paging. After a
 * delete or mark-read succeeds, the first page is reloaded and edit mode is left.
 */
package com.ralveno.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.adapter.RemindListAdapter;
import com.ralveno.home.entity.MessageParent;
import com.ralveno.home.entity.MsgSection;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.utils.TimeUtils;
import com.ralveno.utils.ToastUtil;
import com.ralveno.utils.Utils;
import com.ralveno.widget.CommonDialog;
import com.ralveno.widget.GridSectionAverageGapItemDecoration;
import com.ralveno.widget.LoadingUtil;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 管家提醒列表
 */
public class RemindListActivity extends BaseToolBarActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;

    private RemindListAdapter mAdapter;
    /**
     * Adapter rows in display order, with date headers and message sections mixed; each message's
     * selection state is its t.isSelect flag.
     */
    private ArrayList<MsgSection> mList = new ArrayList<>();
    /**
     * Dates that already have a header. The list is kept across pages, so a day split over two
     * pages still gets only one header.
     */
    private ArrayList<String> mDateList = new ArrayList<>();


    public static void start(Context context) {
        Intent intent = new Intent(context, RemindListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getCurrentTitle() {
        return "管家提醒";
    }

    @Override
    protected boolean isSetTitleRight(ImageView ivRightIcon) {
        ivRightIcon.setImageResource(R.drawable.icon_msg_more);
        // The popup is anchored below this icon.
        ivRightIcon.setOnClickListener(v -> showMorePop(v));
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remind_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initRefreshLayout();
    }

    private void initView() {
        closeDefaultAnimator();
        // A one-span grid lays the rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.addItemDecoration(new GridSectionAverageGapItemDecoration(0f, 16f, 0f, 0f));
        mAdapter = new RemindListAdapter(mList);
        mAdapter.setEmptyView(Utils.getEmptyView(this));
        recyclerView.setAdapter(mAdapter);
        // Only clicks on a row's select control are handled. After that message is flipped, the
        // select-all icon is recomputed, so unticking any row clears select-all and ticking the
        // last unticked row sets it.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MsgSection data = (MsgSection) adapter.getData().get(position);
            // 点击每条消息
            if (view.getId() == R.id.iv_select) {
                data.t.isSelect = !data.t.isSelect;
                mAdapter.notifyItemChanged(position);
                ivSelect.setSelected(checkIsSelectAll());
            }
        });
    }

    /**
     * Zeroes every item animation duration and turns off change animations, so notifyItemChanged
     * after a tick redraws the row in place. The cast assumes a SimpleItemAnimator, as
     * RecyclerView's default animator is; any other animator type would throw ClassCastException.
     */
    public void closeDefaultAnimator() {
        if (recyclerView.getItemAnimator() == null) {
            return;
        }
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initRefreshLayout() {
        // Starts the first load. The refresh it triggers reaches loadData(true, false) through
        // onRefresh below.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true, false);
            }
        });
    }

    /**
     * isRefresh restarts from page 1 and replaces the list; isRefreshEdit is passed after a delete
     * or mark-read and also leaves edit mode. index advances only on a non-null page, so a failed
     * request retries the same page.
     */
    private void loadData(boolean isRefresh, boolean isRefreshEdit) {
        if (isRefresh) {
            index = 1;
        }
        HomeBiz.messagePage(index, size).subscribe(new ObserverAdapter<MessageParent>() {
            @Override
            public void onNext(MessageParent data) {
                if (data != null && data.records != null) {
                    index++;
                    if (isRefresh) {
                        // Both lists are cleared only once the new page has arrived, so the old
                        // rows stay visible until then.
                        mList.clear();
                        mDateList.clear();
                        refreshLayout.finishRefresh();
                    }
                    combineList(data);
                    if (isRefreshEdit) {
                        ivSelect.setSelected(false);
                        refreshViewStatus(false);
                    }
                    // A page of fewer than 10 records is taken as the last one. For example, 7
                    // records ends load-more, while 10 leaves it open.
                    if (data.records.size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    // A null response or null records stops both indicators without touching the
                    // list.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void combineList(MessageParent parent) {
        for (MessageParent.Message item : parent.records) {
            // Each message's time is reduced to its calendar day, so all messages of the same day
            // share one key.
            String date = TimeUtils.date2String(TimeUtils.string2Date(item.time), "yyyy-MM-dd");
            if (!mDateList.contains(date)) {
                mDateList.add(date);
                // The header is inserted before the first message seen for that day, so messages
                // are expected to arrive grouped by day.
                mList.add(new MsgSection(true, date));
            }
            mList.add(new MsgSection(item));
        }
        // The same mList instance is passed each time, so the adapter shows the list accumulated
        // over all loaded pages.
        mAdapter.setNewData(mList);
    }

    private void showMorePop(View view) {
        View menuView = LayoutInflater.from(this).inflate(R.layout.menu_msg, null);
        // -2 is WRAP_CONTENT for both width and height, so the menu takes the size of its content.
        PopupWindow mPopWindow = new PopupWindow(menuView, -2, -2);
        mPopWindow.setFocusable(true);
        // Setting a background together with focusable lets a tap outside the popup, or the back
        // key, dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.showAsDropDown(view);
        menuView.findViewById(R.id.tv_read).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                HomeBiz.readAllMessage().subscribe(new ObserverAdapter<Empty>() {
                    @Override
                    public void onNext(Empty data) {
                        // Reloads from page 1 so the rows show their new read state.
                        refreshLayout.autoRefresh();
                    }
                });
            }
        });
        menuView.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                // notifyDataSetChanged redraws every existing row so each one picks up the
                // adapter's edit-mode layout.
                refreshViewStatus(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Leaves edit mode and unticks every message as well as the select-all icon.
     */
    @OnClick(R.id.tv_left_text)
    public void onCancel() {
        ivSelect.setSelected(false);
        refreshViewStatus(false);
        refreshList(false);
    }

    @OnClick(R.id.iv_select)
    public void clickSelectAll() {
        // Toggles the icon first, then applies its new state to every message row.
        ivSelect.setSelected(!ivSelect.isSelected());
        refreshList(ivSelect.isSelected());
    }

    @OnClick(R.id.iv_delete_msg)
    public void clickDeleteMsg() {
        String selectIds = getSelectIds();
        // An empty string means nothing is selected; the request is skipped and a hint is shown.
        if (TextUtils.isEmpty(selectIds)) {
            ToastUtil.show("请选中要删除的消息");
            return;
        }

        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setCancelText("再想想").setConfirmText("确认").setMsg("确认删除选中消息？").setCallback(new CommonDialog.DialogClickCallback() {
            @Override
            public void confirm() {
                operationMsgList(HomeBiz.deleteMsg(selectIds));
            }

            @Override
            public void cancel() {
            }
        }).show();
    }

    @OnClick(R.id.iv_sign_read)
    public void clickSignRead() {
        String selectIds = getSelectIds();
        if (TextUtils.isEmpty(selectIds)) {
            ToastUtil.show("请选中要已读的消息");
            return;
        }
        operationMsgList(HomeBiz.readMessage(selectIds));
    }

    /**
     * 删除/已读
     */
    private void operationMsgList(Observable<Empty> observable) {
        // On success the loading dialog is dismissed and loadData(true, true) reloads page 1 and
        // leaves edit mode.
        LoadingUtil.showLoadingDialog(this);
        observable.subscribe(new ObserverAdapter<Empty>() {
            @Override
            public void onNext(Empty data) {
                LoadingUtil.dismissDialog();
                loadData(true, true);
            }
        });
    }

    private void refreshViewStatus(boolean isEdit) {
        mAdapter.isEdit(isEdit);
        // The left text is visible only in edit mode, where it acts as the cancel button.
        tvLeftText.setText("取消");
        rlBottom.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        ivBack.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        ivRightIcon.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        tvLeftText.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // Paging stays off during edit mode so the list and its selections cannot be replaced
        // while the user is selecting.
        enableRefreshOrLoadMore(!isEdit);
    }

    /**
     * Joins the ids of the selected messages, each followed by a comma; for example, ids 3 and 7
     * give "3,7,". Headers are skipped, and when nothing is selected the result is an empty
     * string.
     */
    private String getSelectIds() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mList.size(); i++) {
            MsgSection section = mList.get(i);
            if (!section.isHeader && section.t.isSelect) {
                builder.append(section.t.id).append(",");
            }
        }
        return builder.toString().substring(0, builder.length());
    }

    /**
     * Header rows have no message and are left as they are; notifyDataSetChanged then redraws
     * every row.
     */
    private void refreshList(boolean isSelect) {
        for (int i = 0; i < mList.size(); i++) {
            MsgSection section = mList.get(i);
            if (!section.isHeader) {
                section.t.isSelect = isSelect;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true when no message row is unselected, which also holds for a list with only
     * headers or no rows at all.
     */
    private boolean checkIsSelectAll() {
        for (int i = 0; i < mList.size(); i++) {
            MsgSection section = mList.get(i);
            if (!section.isHeader && !section.t.isSelect) {
                return false;
            }
        }
        return true;
    }

    private void enableRefreshOrLoadMore(boolean enable) {
        refreshLayout.setEnableRefresh(enable);
        refreshLayout.setEnableLoadMore(enable);
    }

}
