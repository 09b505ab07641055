/*
 * Shows a room's payment records for one selected year as a paged list, together with the total
 * spent. onCreate wires the adapter, an empty-state view and a load-more callback, sets the year
 * to the current calendar year and loads the first page. loadData fetches each page through
 * LifeServiceBiz, either replacing or extending the shared record list, and advances the page
 * counter index after every result. Picking a new year in the picker resets index to 1 and reloads
 * from scratch.
 */
package com.ralveno.lifeservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.lifeservice.adapter.LifeServicePayRecordAdapter;
import com.ralveno.lifeservice.biz.LifeServiceBiz;
import com.ralveno.lifeservice.entity.LifeServicePayRecord;
import com.ralveno.lifeservice.entity.LifeServicePayRecordRoot;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LifeServicePayRecordActivity extends BaseToolBarActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LifeServicePayRecordAdapter lifeServicePayRecordAdapter;


    /**
     * Backing list shared with the adapter; loadData clears it on a fresh load and appends to it
     * on load-more, so it holds every page fetched so far for the current year.
     */
    private List<LifeServicePayRecord> lifeServicePayRecordList = new ArrayList<>();
    /**
     * Year used as the query filter, kept as digits only; the year suffix is added only to the
     * label text.
     */
    private String date = "";

    /**
     * The from text becomes the toolbar title through getCurrentTitle.
     */
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, LifeServicePayRecordActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        lifeServicePayRecordAdapter = new LifeServicePayRecordAdapter(this, lifeServicePayRecordList);
        // The adapter shows this view in place of rows while the list is empty, stretched to fill
        // the list area.
        View emptyView = getLayoutInflater().inflate(R.layout.commom_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lifeServicePayRecordAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(lifeServicePayRecordAdapter);


        lifeServicePayRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page request runs 200 ms later rather than inside the adapter callback, and
                // it always appends (loadMore true).
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData(true);
                    }
                }, 200);
            }
        });
        date = "" + Calendar.getInstance().get(Calendar.YEAR);
        tvDate.setText(date + "年");
        loadData(false);
    }


    /**
     * Requests page index of size records for the current room and year. With loadMore false the
     * old rows are dropped first, so a year change never mixes years. A short page ends paging:
     * with size 10, a page of 7 calls loadMoreEnd so no further request fires, while a full page
     * of 10 calls loadMoreComplete and allows the next request.
     */
    private void loadData(final boolean loadMore) {
        LifeServiceBiz.livingPayRecords(App.getRoomId(), date, index, size).subscribe(new ObserverAdapter<LifeServicePayRecordRoot>() {
            @Override
            public void onNext(LifeServicePayRecordRoot lifeServicePayRecordRoot) {
                super.onNext(lifeServicePayRecordRoot);
                if (!loadMore)
                    lifeServicePayRecordList.clear();
                // The total is taken from each response, so it is refreshed on every page rather
                // than summed locally.
                tvAmount.setText("支出" + "¥ " + lifeServicePayRecordRoot.totalAmount);
                lifeServicePayRecordList.addAll(lifeServicePayRecordRoot.iPage.records);
                lifeServicePayRecordAdapter.setNewData(lifeServicePayRecordList);
                index++;
                if (lifeServicePayRecordRoot.iPage.records.size() < size)
                    lifeServicePayRecordAdapter.loadMoreEnd();
                else lifeServicePayRecordAdapter.loadMoreComplete();
            }
        });
    }

    @Override
    public String getCurrentTitle() {
        return getIntent().getStringExtra("from");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_life_service_pay_record;
    }

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @OnClick(R.id.tv_date)
    public void onViewClicked() {
        final Calendar calendar = Calendar.getInstance();
        // The boolean array enables only the first column, so the picker offers a year and nothing
        // finer.
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                tvDate.setText(year + "年");
                // Qualified with the class name because the callback parameter date hides the
                // field.
                LifeServicePayRecordActivity.this.date = "" + year;
                // Paging restarts from the first page for the newly chosen year before the fresh
                // load.
                index = 1;
                loadData(false);
            }
        }).setType(new boolean[]{true, false, false, false, false, false}).build().show();
    }
}
