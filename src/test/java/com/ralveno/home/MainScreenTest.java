/*
 * Robolectric tests of the main screen against the test backend that Backend starts. Each test
 * logs a seeded user in, builds MainActivity and calls Backend.settle so the start-up requests are
 * answered. It then drives the home tab, the all-apps editor, the notice list, the update dialog
 * and the decoration pop-up. Each test checks both what the views show and what the server's state
 * records. The private helpers find a tab's view, find a list by its adapter type, find a shown
 * dialog by class, and click with the main looper idled afterwards.
 */
package com.ralveno.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralveno.App;
import com.ralveno.Backend;
import com.ralveno.R;
import com.ralveno.decorate.activity.DecorateApplyActivity;
import com.ralveno.home.activity.AllApplyActivity;
import com.ralveno.home.activity.BroadcastActivity;
import com.ralveno.home.activity.BroadcastDetailActivity;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.home.activity.WebViewActivity;
import com.ralveno.home.adapter.BroadcastAdapter;
import com.ralveno.home.adapter.FuncAdapter;
import com.ralveno.home.adapter.HousekeeperAdapter;
import com.ralveno.home.fragment.HomeFragment;
import com.ralveno.home.fragment.MainFragment;
import com.ralveno.widget.PushMessageDialog;
import com.ralveno.widget.UpdateDialog;
import com.stx.xhb.androidx.XBanner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The main screen's home tab, the update dialog and the decoration pop-up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MainScreenTest {
    /**
     * Mobile number of the owner account; the tests that need it log in with "abc12345".
     */
    private static final String OWNER = "13800000001";

    /**
     * Runs once, before any test in the class; each test then logs in by itself.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /**
     * Logging in must come before the activity is built, so that the screen loads as that user.
     */
    private static MainActivity openMain(String mobile, String password) throws InterruptedException {
        Backend.login(mobile, password);
        return openMain();
    }

    private static MainActivity openMain() throws InterruptedException {
        // setup() drives create, start and resume; settle follows so that requests made while
        // starting are answered before any assertion.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.settle();
        return main;
    }

    /**
     * Fails with a named AssertionError instead of a later NullPointerException when MainFragment
     * is not attached.
     */
    private static View home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) return f.getView();
        }
        throw new AssertionError("no home tab");
    }

    /** Clicks the list item that shows the text. */
    private static void clickItem(RecyclerView rv, String s) {
        // The row is found through a TextView showing the exact text; the message names the
        // missing text when the find fails.
        TextView t = Backend.find(rv, s);
        assertNotNull(s, t);
        // findContainingItemView climbs to the row's root, so the click reaches the row's listener
        // rather than the text's.
        click(rv.findContainingItemView(t));
    }

    private static void click(View v) {
        v.performClick();
        // Idling runs what the click posted, so callers can assert on the result at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        // Shown dialogs stay in this list after they are dismissed, so isShowing filters them out;
        // null means none is up, which tests use to assert absence.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        return null;
    }

    /**
     * Depth-first search that returns the first RecyclerView whose adapter is of the given class,
     * or null. Lists are identified by adapter type, not by id.
     */
    private static RecyclerView findRv(View v, Class<?> adapter) {
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter())) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView rv = findRv(((ViewGroup) v).getChildAt(i), adapter);
                if (rv != null) return rv;
            }
        }
        return null;
    }

    @Test
    public void homeShowsTheCommunityBannersNoticesMyAppsAndMomentsAndKeepsALike() throws Exception {
        MainActivity main = openMain(OWNER, "abc12345");
        View home = home(main);
        assertEquals("阳光花园", ((TextView) home.findViewById(R.id.tv_address)).getText().toString());
        assertNotNull(Backend.find(home, "小区停水通知"));
        RecyclerView grid = findRv(home, FuncAdapter.class);
        assertEquals("物业缴费", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_func)).getText().toString());
        // Index 6 is the seventh cell: six chosen apps followed by the "更多" entry.
        assertEquals("更多", ((TextView) grid.getChildAt(6).findViewById(R.id.tv_func)).getText().toString());

        RecyclerView feed = findRv(home, HousekeeperAdapter.class);
        assertEquals(3, feed.getAdapter().getItemCount());
        View painted = feed.findContainingItemView(Backend.find(feed, "今天完成了2号楼楼道的粉刷，感谢各位业主的配合。"));
        TextView thumb = painted.findViewById(R.id.tv_thumb);
        assertEquals("喜欢", thumb.getText().toString());
        // The like goes to the server; settle lets its reply arrive before the count is read
        // again.
        click(thumb);
        Backend.settle();
        assertEquals("1", ((TextView) painted.findViewById(R.id.tv_thumb)).getText().toString());
        // The server's moment m2 must now list the user "u1".
        assertTrue(Backend.server.state().find("moments", "id", "m2").toString().contains("\"u1\""));

        // Tapping a moment's portrait switches the pager to tab 1.
        click(painted.findViewById(R.id.iv_portrait));
        ViewPager tabs = main.findViewById(R.id.viewPager);
        assertEquals(1, tabs.getCurrentItem());
        Backend.tab(main, 2);
        assertEquals(2, tabs.getCurrentItem());

        XBanner banner = home.findViewById(R.id.xbanner);
        // The banner's first child is its ViewPager; two pages means two banners.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        click(pages.getChildAt(0));
        WebViewActivity web = Backend.next(main, WebViewActivity.class);
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/files/fair-1001.html"));
    }

    /**
     * Clicking tv_next the first time enters edit mode, where clicking an app toggles it in or
     * out. The second click saves the list to the server, closes the editor and refreshes the home
     * grid.
     */
    @Test
    public void editedAppsAreSavedAndShownOnTheHomeGrid() throws Exception {
        MainActivity main = openMain("13800000002", "pass1234");
        RecyclerView grid = findRv(home(main), FuncAdapter.class);
        clickItem(grid, "更多");
        AllApplyActivity apps = Backend.next(main, AllApplyActivity.class);
        RecyclerView list = apps.findViewById(R.id.recyclerView);

        click(apps.findViewById(R.id.tv_next));
        clickItem(list, "门禁");
        clickItem(list, "车位管理");
        click(apps.findViewById(R.id.tv_next));
        Backend.settle();

        assertTrue(apps.isFinishing());
        String saved = Backend.server.state().userByMobile("13800000002").get("myAppJson").getAsString();
        assertTrue(saved, saved.contains("车位管理") && !saved.contains("门禁"));
        assertNotNull(Backend.find(grid, "车位管理"));
        assertNull(Backend.find(grid, "门禁"));
    }

    /**
     * With six apps already chosen, adding a seventh is refused with a toast. After removing one
     * the count drops to five, and saving is refused too, so the editor stays open.
     */
    @Test
    public void myAppsStayAtSix() throws Exception {
        MainActivity main = openMain("13800000002", "pass1234");
        clickItem(findRv(home(main), FuncAdapter.class), "更多");
        AllApplyActivity apps = Backend.next(main, AllApplyActivity.class);
        RecyclerView list = apps.findViewById(R.id.recyclerView);
        click(apps.findViewById(R.id.tv_next));
        clickItem(list, "物业账单");
        assertEquals("我的应用最多6个哦！", ShadowToast.getTextOfLatestToast());
        clickItem(list, "物业缴费");
        click(apps.findViewById(R.id.tv_next));
        assertEquals("请确保我的应用数为6个", ShadowToast.getTextOfLatestToast());
        assertFalse(apps.isFinishing());
    }

    @Test
    public void noticesOpenFromTheHomeTabAndShowTheirDetail() throws Exception {
        MainActivity main = openMain(OWNER, "abc12345");
        View home = home(main);
        click(Backend.find(home.findViewById(R.id.marqueeView), "小区停水通知"));
        // The marquee item starts the detail screen directly; getNextStartedActivity consumes that
        // intent, so the next lookup sees only later starts.
        Intent direct = shadowOf(main).getNextStartedActivity();
        assertEquals(BroadcastDetailActivity.class.getName(), direct.getComponent().getClassName());

        click(home.findViewById(R.id.iv_notice_more));
        BroadcastActivity notices = Backend.next(main, BroadcastActivity.class);
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        // The adapter's data holds all three notices, whether or not their rows are laid out.
        assertEquals(3, ((BroadcastAdapter) list.getAdapter()).getData().size());
        assertNotNull(Backend.find(list, "端午节活动报名"));
        clickItem(list, "电梯年检公告");
        BroadcastDetailActivity detail = Backend.next(notices, BroadcastDetailActivity.class);
        assertEquals("电梯年检公告", ((TextView) detail.findViewById(R.id.tv_title2)).getText().toString());
        assertEquals("2024-06-01 10:30:00", ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadData().data.contains("电梯将于6月8日"));
    }

    @Test
    public void theUpdateDialogDownloadsTheNewerVersion() throws Exception {
        MainActivity main = openMain(OWNER, "abc12345");
        UpdateDialog dialog = shown(UpdateDialog.class);
        assertEquals("V1.28.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        click(dialog.findViewById(R.id.tv_update));
        // The download may take several rounds, so settling repeats while the dialog is up, with
        // 50 rounds as a limit.
        for (int i = 0; i < 50 && dialog.isShowing(); i++) Backend.settle();
        assertFalse(dialog.isShowing());
        Backend.settle();

        // The package is looked for in the external cache directory, or in the internal one when
        // there is none.
        File dir = main.getExternalCacheDir() != null ? main.getExternalCacheDir() : main.getCacheDir();
        assertEquals("stand-in package of version 1.28.0", new String(Files.readAllBytes(new File(dir, "ylj.apk").toPath()), "UTF-8"));
        // A finished update is reported back, so the server now records 1.28.0 for this user.
        assertEquals("1.28.0", Backend.server.state().userByMobile(OWNER).get("appVersion").getAsString());
    }

    /** The older home tab, started on its own, shows the banners, the notices and the unread count. */
    @Test
    public void theOlderHomeTabShowsItsBannersNoticesAndUnreadCount() throws Exception {
        Backend.login(OWNER, "abc12345");
        // A bare AppCompatActivity hosts HomeFragment; commitNow attaches it at once, so its view
        // exists before settle.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        Backend.settle();
        assertEquals("3", Backend.text(host, R.id.tv_count));
        assertEquals(2, ((ViewPager) ((XBanner) host.findViewById(R.id.xbanner)).getChildAt(0)).getAdapter().getCount());
        ViewGroup notices = host.findViewById(R.id.marqueeView);
        // Marquee items carry a "· " prefix before the notice title.
        assertEquals("· 小区停水通知", ((TextView) notices.getChildAt(0)).getText().toString());
    }

    /**
     * After the update is cancelled, opening the main screen again in the same run shows no update
     * dialog.
     */
    @Test
    public void aDeclinedUpdateIsNotOfferedAgainThatDay() throws Exception {
        openMain(OWNER, "abc12345");
        click(shown(UpdateDialog.class).findViewById(R.id.tv_cancel));
        assertNull(shown(UpdateDialog.class));
        openMain();
        assertNull(shown(UpdateDialog.class));
    }

    /**
     * User 13800000026 has a decoration application that failed the property review, and the
     * pop-up offers to show it. Following it closes the pop-up and opens DecorateApplyActivity for
     * decoration "dcr-26", and App records that the push message was handled.
     */
    @Test
    public void anOwnerSeesTheDecorationProgressOnceAndItLeadsToIt() throws Exception {
        MainActivity main = openMain("13800000026", "abc12345");
        PushMessageDialog dialog = shown(PushMessageDialog.class);
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("未通过物业审核"));
        assertEquals("查看详情", ((TextView) dialog.findViewById(R.id.tv_status)).getText().toString());
        click(dialog.findViewById(R.id.tv_status));
        assertFalse(dialog.isShowing());
        Intent apply = shadowOf(main).getNextStartedActivity();
        assertEquals(DecorateApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("dcr-26", apply.getStringExtra("decorationId"));
        assertTrue(App.getInstance().isPushMessageOperation());

        // On the next start the App flag is cleared and the pop-up is not shown again.
        openMain();
        assertFalse(App.getInstance().isPushMessageOperation());
        assertNull(shown(PushMessageDialog.class));
    }
}
