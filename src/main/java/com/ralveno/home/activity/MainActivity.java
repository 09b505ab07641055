/*
 * Hosts the three home pages in a ViewPager driven by a row of text tabs, and runs startup work: a
 * version check, a reminder shown only to owners, and routing of any push payload passed as
 * extraMap. Selection works both ways: tapping a tab sets the page without animation, and every
 * page change recolors the tabs and resets the status bar font. The font choice for page 1 comes
 * from statusBarDarkFont.
 */
package com.ralveno.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.gyf.immersionbar.ImmersionBar;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.adapter.CommonFragmentAdapter;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.decorate.DecorateBiz;
import com.ralveno.decorate.entity.PushMsg;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.HomeUtils;
import com.ralveno.home.MainCallBack;
import com.ralveno.home.entity.VersionCheck;
import com.ralveno.home.fragment.HousekeeperFragment;
import com.ralveno.home.fragment.MainFragment;
import com.ralveno.home.fragment.MeFragment;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.push.PushHandler;
import com.ralveno.utils.AppUpdateUtils;
import com.ralveno.widget.PushMessageDialog;
import com.ralveno.widget.UpdateDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 首页：首页、管家、我的三个标签
 */
public class MainActivity extends BaseToolBarActivity implements MainCallBack {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;

    /**
     * 管家页最近一次上报的状态栏字体颜色，切回该页时恢复
     */
    private boolean mHousekeeperDarkFont = true;

    /**
     * 清空任务栈后重新打开首页（登录、切换房屋、认证之后）
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK; with both set, every activity
        // already in the task finishes before this one starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 回到已打开的首页，关闭其上的页面
     */
    public static void backToMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity is kept and receives the intent
        // instead of being recreated; if none is in the stack, a new one starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean customImmersionBar() {
        // Goes with the explicit ImmersionBar setup in onCreate.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        App.getInstance().setPushMessageOperation(false);
        initTab();
        checkVersion();
        showPushMessage();
        // Parsed only when non-empty, as a map of string pairs. It runs after initTab, so the
        // pager is ready before PushHandler.jump runs.
        String extraMap = getIntent().getStringExtra("extraMap");
        if (!TextUtils.isEmpty(extraMap)) {
            PushHandler.jump(this, JSON.parseObject(extraMap, new TypeReference<Map<String, String>>() {
            }));
        }
    }

    private void initTab() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MainFragment.getInstance());
        fragmentList.add(HousekeeperFragment.getInstance());
        fragmentList.add(MeFragment.getInstance());
        // An offscreen limit equal to the page count keeps all three fragments alive, so switching
        // tabs never recreates them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList,
                Arrays.asList("首页", "管家", "我的")));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Child i of llTab is wired to page i, so the tab views must stay in the same order as
        // fragmentList.
        for (int i = 0; i < llTab.getChildCount(); i++) {
            int position = i;
            llTab.getChildAt(i).setOnClickListener(v -> setViewPagerItem(position));
        }
        // Called directly because onPageSelected does not fire for the page shown first.
        selectTab(0);
    }

    private void selectTab(int position) {
        // Every child is cast to TextView; the child at position gets the first color and all
        // others the second.
        for (int i = 0; i < llTab.getChildCount(); i++) {
            ((TextView) llTab.getChildAt(i)).setTextColor(Color.parseColor(i == position ? "#FF408FFF" : "#FF2B313C"));
        }
        // Dark font is used on every page except index 1, where it follows mHousekeeperDarkFont;
        // for example, position 1 with false gives light font.
        ImmersionBar.with(this).statusBarDarkFont(position != 1 || mHousekeeperDarkFont).init();
    }

    public void setViewPagerItem(int position) {
        // false turns off the scroll animation; onPageSelected still fires and recolors the tabs.
        viewPager.setCurrentItem(position, false);
    }

    @Override
    public void statusBarDarkFont(boolean isDarkFont) {
        // Only stores the value; it takes effect the next time selectTab runs, that is, on the
        // next page selection.
        mHousekeeperDarkFont = isDarkFont;
    }

    @Override
    public void checkVersion() {
        HomeBiz.versionCheck().subscribe(new ObserverAdapter<VersionCheck>() {
            @Override
            public void onNext(VersionCheck versionCheck) {
                // The dialog shows only when AppUpdateUtils.isShowUpdateDialog accepts the upgrade
                // level and version from the response.
                if (AppUpdateUtils.isShowUpdateDialog(MainActivity.this,
                        versionCheck.upgradeLevel, versionCheck.version)) {
                    new UpdateDialog(MainActivity.this, versionCheck).show();
                }
            }
        });
    }

    /**
     * 业主登录后弹出装修进度提醒
     */
    private void showPushMessage() {
        if (!HomeUtils.isOwner()) {
            return;
        }
        DecorateBiz.getPushMessage(App.roomId).subscribe(new ObserverAdapter<PushMsg>() {
            @Override
            public void onNext(PushMsg pushMsg) {
                // Null or empty content means there is no reminder to show.
                if (!TextUtils.isEmpty(pushMsg.content)) {
                    new PushMessageDialog(MainActivity.this).setMsg(pushMsg).show();
                }
            }
        });
    }
}
