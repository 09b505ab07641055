/*
 * Lets the user pick an appointment from two two-column grids, one of times and one of hours. Both
 * grids are first filled by DecorateBiz.searchTime for App.projectId and mEndDay. Each grid's
 * adapter reports taps through SelectTimeListener into mCurrentSelectTime or mCurrentSelectHour.
 * With isSpecificHour set, choosing a time reloads the hour grid through searchHours for record
 * mId, and submit first saves the choice with updateTime; without it, submit just hands the
 * selection back. Either way the choice leaves as a SubScribeTimeEvent on EventBus and the
 * activity finishes.
 */
package com.ralveno.decorate.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.decorate.DecorateBiz;
import com.ralveno.decorate.adapter.SubScribeTimeAdapter;
import com.ralveno.decorate.entity.SearchTime;
import com.ralveno.decorate.entity.SubScribeTime;
import com.ralveno.decorate.entity.SubScribeTimeEvent;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.widget.CommitSuccessDialog;
import com.ralveno.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DecorationSubScribeTimeActivity extends BaseToolBarActivity {

    @BindView(R.id.recyclerView_time)
    RecyclerView recyclerViewTime;

    @BindView(R.id.recyclerView_hour)
    RecyclerView recyclerViewHour;

    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;

    /**
     * Record id. Only the four-argument start sets it, and it is used only in the isSpecificHour
     * paths.
     */
    private String mId;
    /**
     * Both lists belong to this activity and are shared with their adapters. Changing them and
     * then notifying updates the grids in place.
     */
    private List<SubScribeTime.ListBean> mHourList = new ArrayList<>();
    private List<SubScribeTime.ListBean> mTimeList = new ArrayList<>();
    private SubScribeTimeAdapter mSubScribeTimeAdapter;
    private SubScribeTimeAdapter mSubScribeHourAdapter;
    private String mCurrentSelectHour;
    private String mCurrentSelectTime;
    /**
     * False after the two-argument start, because getBooleanExtra falls back to false when the
     * extra is absent.
     */
    private boolean isSpecificHour;
    private String mEndDay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscribe_time;
    }

    @Override
    public String getCurrentTitle() {
        return "预约上门验收";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        recyclerViewTime.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerViewTime.addItemDecoration(new SpacesItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.qb_px_25), false));
        mSubScribeTimeAdapter = new SubScribeTimeAdapter(mTimeList, true);
        recyclerViewTime.setAdapter(mSubScribeTimeAdapter);

        recyclerViewHour.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerViewHour.addItemDecoration(new SpacesItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.qb_px_25), false));
        mSubScribeHourAdapter = new SubScribeTimeAdapter(mHourList, false);
        recyclerViewHour.setAdapter(mSubScribeHourAdapter);

        mSubScribeTimeAdapter.setSelectTimeListener(new SubScribeTimeAdapter.SelectTimeListener() {
            @Override
            public void select(String selectTime) {
                mCurrentSelectTime = selectTime;
                // In specific-hour mode the available hours depend on the chosen time, so each
                // time tap fetches them again. Otherwise the hour grid keeps its initial list.
                if (isSpecificHour) {
                    searchHours(selectTime);
                }
            }
        });

        mSubScribeHourAdapter.setSelectTimeListener(new SubScribeTimeAdapter.SelectTimeListener() {
            @Override
            public void select(String selectTime) {
                mCurrentSelectHour = selectTime;
            }
        });
    }

    private void searchHours(String time) {
        DecorateBiz.searchHours(mId, App.projectId, time).subscribe(new ObserverAdapter<SubScribeTime>() {
            @Override
            public void onNext(SubScribeTime subScribeTime) {
                // Cleared first so the grid shows only the hours for the newly chosen time.
                // mCurrentSelectHour is not reset here and keeps the earlier pick until the user
                // taps an hour.
                mHourList.clear();
                mHourList.addAll(subScribeTime.list);
                mSubScribeHourAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initData() {
        DecorateBiz.searchTime(App.projectId, mEndDay).subscribe(new ObserverAdapter<SearchTime>() {
            @Override
            public void onNext(SearchTime searchTime) {
                // Each time string becomes a ListBean whose hour field carries it, because both
                // grids share SubScribeTimeAdapter and its ListBean type. The first entry is
                // preselected; if the list is empty, mCurrentSelectTime stays null.
                if (searchTime.times.size() > 0) {
                    for (String time : searchTime.times) {
                        SubScribeTime.ListBean listBean = new SubScribeTime.ListBean();
                        listBean.hour = time;
                        mTimeList.add(listBean);
                    }
                    mCurrentSelectTime = searchTime.times.get(0);
                    mSubScribeTimeAdapter.setNewData(mTimeList);
                }
                if (searchTime.hours.size() > 0) {
                    for (String hour : searchTime.hours) {
                        SubScribeTime.ListBean listBean = new SubScribeTime.ListBean();
                        listBean.hour = hour;
                        mHourList.add(listBean);
                    }
                    // For example, three hour strings yield three ListBeans, and the first string
                    // becomes mCurrentSelectHour.
                    mCurrentSelectHour = searchTime.hours.get(0);
                    mSubScribeHourAdapter.setNewData(mHourList);
                    // This fetch runs only when hours came back non-empty. It uses the time
                    // preselected above, or null if times was empty, so the hour grid matches the
                    // default time.
                    if (isSpecificHour) {
                        searchHours(mCurrentSelectTime);
                    }
                }
            }
        });
    }

    @Override
    public void getDataFromIntent() {
        mId = getIntent().getStringExtra("id");
        mEndDay = getIntent().getStringExtra("endDay");
        isSpecificHour = getIntent().getBooleanExtra("isSpecificHour", false);
    }

    /**
     * 预约具体时间入口
     *
     * @param context        context
     * @param isSpecificHour 是否是预约具体时间
     */
    public static void start(Context context, boolean isSpecificHour, String id, String endDay) {
        // Specific-hour entry: it passes the record id and the flag, so submit will save the
        // choice through updateTime.
        Intent intent = new Intent(context, DecorationSubScribeTimeActivity.class);
        intent.putExtra("isSpecificHour", isSpecificHour);
        intent.putExtra("id", id);
        intent.putExtra("endDay", endDay);
        context.startActivity(intent);
    }

    public static void start(Context context, String endDay) {
        // Plain entry: without an id or the flag, submit only posts the selection back and never
        // calls the server.
        Intent intent = new Intent(context, DecorationSubScribeTimeActivity.class);
        intent.putExtra("endDay", endDay);
        context.startActivity(intent);
    }

    @OnClick(R.id.ll_submit)
    public void submit() {
        if (isSpecificHour) {
            DecorateBiz.updateTime(mId, mCurrentSelectTime, mCurrentSelectHour).subscribe(new ObserverAdapter<Empty>() {
                @Override
                public void onNext(Empty empty) {
                    new CommitSuccessDialog(DecorationSubScribeTimeActivity.this).show();
                    // The 500 ms delay keeps CommitSuccessDialog on screen briefly before the
                    // event is posted and the activity finishes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The event carries the current selections, which are null if the
                            // matching list came back empty.
                            EventBus.getDefault().post(new SubScribeTimeEvent(mCurrentSelectTime, mCurrentSelectHour));
                            finish();
                        }
                    }, 500);
                }
            });
        } else {
            // No server call is made in this mode; any subscriber to SubScribeTimeEvent receives
            // the selection at once.
            EventBus.getDefault().post(new SubScribeTimeEvent(mCurrentSelectTime, mCurrentSelectHour));
            finish();
        }
    }
}
