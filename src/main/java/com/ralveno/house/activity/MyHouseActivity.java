/*
 * Shows a two-tab pager of house lists and a toolbar action that leads to community selection.
 * onCreate first styles the action text. It then fills the fragment and title lists in parallel,
 * hands both to one pager adapter and attaches the tab strip to the pager. Clicks on the action
 * text reach addHouse through the binding class.
 */
package com.ralveno.house.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralveno.R;
import com.ralveno.adapter.CommonFragmentAdapter;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.certification.activity.ChooseCommunityActivity;
import com.ralveno.house.fragment.CurrentHouseFragment;
import com.ralveno.house.fragment.OtherHouseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 我的房屋
 */
public class MyHouseActivity extends BaseToolBarActivity {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Titles and fragments are matched by index, so title 0 labels the fragment at index 0, and
     * both lists must stay the same length.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_house;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both steps use the bound views tvNext, tabLayout and viewPager, so they must run after
        // those views are bound.
        initTitle();
        initTab();
    }

    private void initTitle() {
        tvNext.setText("添加房屋");
        tvNext.setVisibility(View.VISIBLE);
        tvNext.setTextColor(Color.parseColor("#FF2B313C"));
    }

    @Override
    public String getCurrentTitle() {
        return "我的房屋";
    }

    private void initTab() {
        initFragments();
        initTitleList();

        viewPager.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList, titleList));
        // The tab strip reads its tabs from the pager's adapter, so this call has to follow
        // setAdapter.
        tabLayout.setViewPager(viewPager);
    }

    private void initTitleList() {
        titleList.add("当前房屋");
        titleList.add("全部房屋");
    }

    private void initFragments() {
        fragmentList.add(CurrentHouseFragment.getInstance(""));
        fragmentList.add(OtherHouseFragment.getInstance());
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyHouseActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_next})
    public void addHouse() {
        ChooseCommunityActivity.start(this);
    }
}
