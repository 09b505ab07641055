/*
 * Hosts the report-list screen: four tabs, each a ReportRepairFragment for one stage, shown in a
 * ViewPager under a SlidingTabLayout. Fragments and titles are built in matching order, and
 * CommonFragmentAdapter pairs them by index. setTabText later rewrites the tab labels with
 * per-stage counts, replacing the "(0)" placeholders.
 */
package com.ralveno.repair.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralveno.R;
import com.ralveno.adapter.CommonFragmentAdapter;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.repair.fragment.ReportRepairFragment;

import java.util.ArrayList;
import java.util.List;

public class ReportRepairMainActivity extends BaseToolBarActivity {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Parallel to titleList: index i of each list describes the same tab.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_repair_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTab();
    }

    private void initTab() {
        // Both lists must be filled before the adapter is built, and the ViewPager must have its
        // adapter before the tab layout is attached to it.
        initFragments();
        initTitleList();
        viewPager.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList, titleList));
        tabLayout.setViewPager(viewPager);
    }

    private void initFragments() {
        fragmentList.add(ReportRepairFragment.getInstance(ReportRepairFragment.REPAIR_UNSTART));
        fragmentList.add(ReportRepairFragment.getInstance(ReportRepairFragment.REPAIR_PROCEED));
        fragmentList.add(ReportRepairFragment.getInstance(ReportRepairFragment.REPAIR_EVALUATE));
        fragmentList.add(ReportRepairFragment.getInstance(ReportRepairFragment.REPAIR_COMPLETE));
    }

    private void initTitleList() {
        titleList.add("未开始(0)");
        titleList.add("进行中(0)");
        titleList.add("待评价(0)");
        titleList.add("已评价(0)");
    }

    /**
     * Counts map to tabs by position: count0 to the first tab ("未开始") through count3 to the fourth
     * ("已评价"). A title view that is not available yet is skipped, leaving its old label.
     */
    public void setTabText(int count0, int count1, int count2, int count3) {
        TextView tabAt0 = tabLayout.getTitleView(0);
        TextView tabAt1 = tabLayout.getTitleView(1);
        TextView tabAt2 = tabLayout.getTitleView(2);
        TextView tabAt3 = tabLayout.getTitleView(3);

        if (tabAt0 != null) {
            tabAt0.setText("未开始(" + count0 + ")");
        }
        if (tabAt1 != null) {
            tabAt1.setText("进行中(" + count1 + ")");
        }
        if (tabAt2 != null) {
            tabAt2.setText("待评价(" + count2 + ")");
        }
        if (tabAt3 != null) {
            tabAt3.setText("已评价(" + count3 + ")");
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ReportRepairMainActivity.class));
    }

    @Override
    public String getCurrentTitle() {
        return "报事报修";
    }
}
