/*
 * Lists a room's payment or deduction records for one calendar year, with an optional total, and
 * lets the user pick another year. The year is kept as a string in date and starts at the current
 * year. Both loaders send App.roomId, date, the inherited page cursor index and the page size size
 * to PropertyBiz. A fresh query always resets index to 1 and loads with loadMore false, which
 * replaces the list; the adapter's load-more callback appends the next page instead.
 */
package com.ralveno.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.home.adapter.DeductionAdapter;
import com.ralveno.home.entity.Deduction;
import com.ralveno.home.entity.DeductionList;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.property.biz.PropertyBiz;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One screen serves two record kinds, chosen by the "from" extra. "缴费记录" loads payment records
 * with loadPaymentRecords, and any other value loads deduction records with loadDeductionRecords.
 * The same extra is used as the toolbar title.
 */
public class DeductionActivity extends BaseToolBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_date)
    TextView tvDate;

    private DeductionAdapter deductionAdapter;
    private List<Deduction> deductionList = new ArrayList<>();
    /**
     * The selected year as plain digits from Calendar.YEAR. tvDate shows the same value with 年
     * appended, while the request receives it without the suffix.
     */
    private String date = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_deduction;
    }

    @Override
    public String getCurrentTitle() {
        return getIntent().getStringExtra("from");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        deductionAdapter = new DeductionAdapter(this, deductionList);
        View emptyView = getLayoutInflater().inflate(R.layout.commom_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        deductionAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(deductionAdapter);
        deductionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Reads the extra again when the callback fires, so the same loader that produced
                // the first page runs, with loadMore true so that the next page is appended.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if ("缴费记录".equals(getIntent().getStringExtra("from"))) {
                            loadPaymentRecords(true);
                        } else {
                            loadDeductionRecords(true);
                        }
                    }
                }, 200);
            }
        });
        // The first query covers the current year, and index is set to 1 before it so that the
        // first page is fetched.
        Calendar calendar = Calendar.getInstance();
        date = calendar.get(Calendar.YEAR) + "";
        tvDate.setText(date + "年");
        if ("缴费记录".equals(getIntent().getStringExtra("from"))){
            index = 1;
            loadPaymentRecords(false);
        }else{
            index = 1;
            loadDeductionRecords(false);
        }


    }

    public static void start(Context context, String from) {
        Intent intent = new Intent(context, DeductionActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * Payment replies wrap the page in iPage and also carry totalAmount. This loader advances
     * index before the records are merged.
     */
    private void loadPaymentRecords(boolean loadMore) {
        PropertyBiz.paymentRecords(App.roomId, date, index, size).subscribe(new ObserverAdapter<DeductionList>() {
            @Override
            public void onNext(DeductionList deductionListResult) {
                if (deductionList == null) return;
                try {
                    index++;
                    if (!loadMore) {
                        deductionList.clear();
                    }
                    deductionList.addAll(deductionListResult.iPage.records);
                    deductionAdapter.setNewData(deductionList);
                    // The total label shows only when the value is non-empty and not the exact
                    // string "0". For example, "0" hides the label, while "120.50" shows 支出
                    // ¥120.50.
                    if (!TextUtils.isEmpty(deductionListResult.totalAmount) && !TextUtils.equals("0", deductionListResult.totalAmount)) {
                        tvAmount.setVisibility(View.VISIBLE);
                        tvAmount.setText("支出 ¥" + deductionListResult.totalAmount);
                    } else {
                        tvAmount.setVisibility(View.GONE);
                    }
                    // A page shorter than size ends paging; a full page lets the adapter request
                    // another.
                    if (deductionListResult.iPage.records.size() < size) {
                        deductionAdapter.loadMoreEnd();
                    } else {
                        deductionAdapter.loadMoreComplete();
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Deduction replies carry records at the top level and no total, so tvAmount is left as it is
     * here. This loader advances index after the merge.
     */
    private void loadDeductionRecords(boolean loadMore) {
        PropertyBiz.deductionRecords(App.roomId, date, index, size).subscribe(new ObserverAdapter<DeductionList>() {
            @Override
            public void onNext(DeductionList deductionListResult) {
                if (deductionList == null) return;
                try {
                    if (!loadMore) {
                        deductionList.clear();
                    }
                    deductionList.addAll(deductionListResult.records);
                    deductionAdapter.setNewData(deductionList);
                    index++;
                    if (deductionListResult.records.size() < size) {
                        deductionAdapter.loadMoreEnd();
                    } else {
                        deductionAdapter.loadMoreComplete();
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @OnClick(R.id.tv_date)
    public void onViewClicked() {
        Calendar calendar = Calendar.getInstance();
        // Builds a year-only picker: the boolean array enables just the year column, and only the
        // year is read back from the selected Date.
        TimePickerView pvTime = new TimePickerBuilder(DeductionActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                tvDate.setText(year + "年");
                // The listener's date parameter shadows the field, which is why the field is
                // assigned through DeductionActivity.this.
                DeductionActivity.this.date = year + "";
                // A new year restarts paging from page 1 and replaces the list rather than
                // appending to it.
                if ("缴费记录".equals(getIntent().getStringExtra("from"))){
                    index = 1;
                    loadPaymentRecords(false);
                }else{
                    index = 1;
                    loadDeductionRecords(false);
                }

            }
        }).setType(new boolean[]{true, false, false, false, false, false}).build();
        pvTime.show();
    }
}
