/*
 * Robolectric tests for the housekeeper tab and two home-screen services. They cover the
 * housekeeper card with its service list and a call button gated by working hours, praising the
 * housekeeper, the reminder list grouped by day with read-all and delete, opening reminders by
 * type, the property desk phone, and nearby merchants. MainTabs opens the main activity at a tab
 * and reaches its fragment's rows. Some tests change server records in place (work hours, service
 * phone) and then act again to see the other branch.
 */
package com.ralveno.home;

import static com.ralveno.Backend.text;
import static com.ralveno.Backend.click;
import static com.ralveno.home.MainTabs.row;
import static com.ralveno.home.MainTabs.seeded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralveno.Backend;
import com.ralveno.R;
import com.ralveno.home.activity.DeductionActivity;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.home.activity.MessageDetailActivity;
import com.ralveno.home.activity.PeripheralServicesActivity;
import com.ralveno.home.activity.RemindListActivity;
import com.ralveno.home.activity.ServiceDetailActivity;
import com.ralveno.home.fragment.MainFragment;
import com.ralveno.home.fragment.HousekeeperFragment;
import com.ralveno.widget.ContactCustomerDialog;
import com.ralveno.widget.FeedbackDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HousekeeperTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void theTabShowsMyHousekeeperWhoCanBeCalledInWorkingHours() throws Exception {
        // Sets the working hours to cover the whole day before the tab loads, so calling is
        // allowed.
        JsonObject keeper = seeded("housekeepers", "employeeId", "e1001");
        keeper.addProperty("workStart", "00:00");
        keeper.addProperty("workEnd", "23:59");
        MainActivity main = MainTabs.open(1);
        View top = row(MainTabs.tab(main, HousekeeperFragment.class), R.id.recyclerView, 0);
        assertEquals("刘洋", text(top, R.id.tv_name));
        assertTrue(text(top, R.id.tv_greeting).startsWith("1号楼101业主,"));
        RecyclerView services = top.findViewById(R.id.recyclerView);
        // The card shows 4 services collapsed and 6 after expanding.
        assertEquals(4, services.getAdapter().getItemCount());
        click(top.findViewById(R.id.ll_expand_content));
        assertEquals(6, services.getAdapter().getItemCount());

        click(top.findViewById(R.id.tv_phone));
        ContactCustomerDialog dialog = (ContactCustomerDialog) ShadowDialog.getLatestDialog();
        assertEquals("13900001001", text(dialog.getWindow().getDecorView(), R.id.tv_phone));
        click(dialog.findViewById(R.id.tv_call));
        // Calling starts an ACTION_DIAL intent with a tel: URI for the number shown in the dialog.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001001", dial.getDataString());

        // Start and end are both 00:00, so no time is working time. Pausing and resuming the
        // shared controller reloads the tab, and the same tap now gets the out-of-hours toast.
        keeper.addProperty("workStart", "00:00");
        keeper.addProperty("workEnd", "00:00");
        MainTabs.controller.pause().resume();
        Backend.settle();
        click(top.findViewById(R.id.tv_phone));
        assertEquals("请在工作时间00:00-00:00联系，如有急事，请联系物业中心", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void praisingTheHousekeeperIsKeptAndCounted() throws Exception {
        MainActivity main = MainTabs.open(1);
        // Row 3 of the housekeeper list is the evaluation card.
        View evaluate = row(MainTabs.tab(main, HousekeeperFragment.class), R.id.recyclerView, 3);
        click(evaluate.findViewById(R.id.iv_good));
        FeedbackDialog dialog = (FeedbackDialog) ShadowDialog.getLatestDialog();
        View tag = row(dialog.getWindow().getDecorView(), R.id.recyclerView, 0);
        assertEquals("服务热情", text(tag, R.id.tv_desc));
        // Commit stays disabled until a tag has been chosen.
        assertTrue(!dialog.findViewById(R.id.tv_commit).isEnabled());
        click(tag);
        ((TextView) dialog.findViewById(R.id.et_content)).setText("很负责");
        click(dialog.findViewById(R.id.tv_commit));

        assertTrue(!dialog.isShowing());
        JsonArray all = Backend.server.state().list("seneschalEvaluations");
        // The newest evaluation on the server holds the typed content and the chosen tag's id.
        JsonObject saved = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("很负责", saved.get("content").getAsString());
        assertEquals("[\"1\"]", saved.get("tags").toString());
        // The card's first tag row then shows the tag's count of 2.
        View counted = row(evaluate, R.id.recyclerView, 0);
        assertEquals("服务热情", text(counted, R.id.tv_desc));
        assertEquals("2", text(counted, R.id.tv_num));
    }

    /** Each row of the list as shown: a date header's date, or a message's title with "*" while unread. */
    private static List<String> shown(RecyclerView list) {
        // Counts only attached children. Date headers are bare TextViews; message rows add "*"
        // while their dot is visible.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(row instanceof TextView ? ((TextView) row).getText().toString() : text(row, R.id.tv_title)
                    + (row.findViewById(R.id.iv_dot).getVisibility() == View.VISIBLE ? "*" : ""));
        }
        return rows;
    }

    private static View menu(RemindListActivity list, int item) throws Exception {
        click(list.findViewById(R.id.iv_right_icon));
        // The menu opens in a popup window, so items are found in the latest popup's content view.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item);
    }

    @Test
    public void remindersAreListedByDayThenAllReadThenOneDeleted() throws Exception {
        MainActivity main = MainTabs.open(1);
        View remind = row(MainTabs.tab(main, HousekeeperFragment.class), R.id.recyclerView, 1);
        assertEquals(3, ((RecyclerView) remind.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("停水通知", text(row(remind, R.id.recyclerView, 0), R.id.tv_title));
        click(remind.findViewById(R.id.tv_more));
        RemindListActivity list = Backend.next(main, RemindListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Headers and titles alternate by day. The "*" marks are stripped, so read state does not
        // matter for this check.
        assertEquals("[2024-06-03, 停水通知, 扣费提醒, 2024-06-02, 账单已出, 社区活动报名, 2024-06-01, 报修进度, 装修审核, "
                + "2024-05-31, 温馨提示]", shown(rows).toString().replace("*", ""));

        // Child 7 is the 报修进度 row; it opens the repair detail with the repair's id.
        click(rows.getChildAt(7));
        Intent repair = shadowOf(list).getNextStartedActivity();
        assertEquals("com.ralveno.repair.activity.ReportRepairDetailActivity", repair.getComponent().getClassName());
        assertEquals("BX202406010001", repair.getStringExtra("id"));

        // Read-all marks every message of user u1 as read on the server and clears every dot in
        // the list.
        click(menu(list, R.id.tv_read));
        for (JsonElement m : Backend.server.state().list("messages"))
            if ("u1".equals(m.getAsJsonObject().get("userId").getAsString())) assertEquals(1, m.getAsJsonObject().get("read").getAsInt());
        assertTrue(!shown(rows).toString().contains("*"));

        click(menu(list, R.id.tv_edit));
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_bottom).getVisibility());
        // In edit mode, child 8 (装修审核) is selected and deleted. After the confirm, record m6 is
        // gone from the server, the row is gone, and the edit bar is hidden.
        click(rows.getChildAt(8).findViewById(R.id.iv_select));
        click(list.findViewById(R.id.iv_delete_msg));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals(null, seeded("messages", "id", "m6"));
        assertTrue(!shown(rows).contains("装修审核"));
        assertEquals(View.GONE, list.findViewById(R.id.rl_bottom).getVisibility());
    }

    @Test
    public void aReminderOpensWhatItsTypeNames() throws Exception {
        MainActivity main = MainTabs.open(1);
        RecyclerView reminders = row(MainTabs.tab(main, HousekeeperFragment.class), R.id.recyclerView, 1).findViewById(R.id.recyclerView);
        // The three reminders open by type. The first opens the message detail and marks it read,
        // the second starts the deduction screen, and the third answers with a toast asking to
        // install another app.
        click(reminders.getChildAt(0));
        MessageDetailActivity detail = Backend.next(main, MessageDetailActivity.class);
        assertEquals("停水通知", text(detail.getWindow().getDecorView(), R.id.tv_title2));
        assertEquals("因管道检修，6月5日8:00-12:00 1号楼停水，请提前储水。", text(detail.getWindow().getDecorView(), R.id.tv_content));
        assertEquals(1, seeded("messages", "id", "m1").get("read").getAsInt());

        click(reminders.getChildAt(1));
        assertEquals(DeductionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(reminders.getChildAt(2));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callingThePropertyDeskShowsTheCommunitysNumberOrSaysThereIsNone() throws Exception {
        MainActivity main = MainTabs.open(0);
        View life = row(MainTabs.tab(main, MainFragment.class), R.id.recyclerView, 1);
        click(life.findViewById(R.id.iv_lxwy));
        assertEquals("010-55501001", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_phone));

        // Without a servicePhone on the community record, the same tap shows a toast instead of
        // the phone dialog.
        Backend.server.state().community("1001").remove("servicePhone");
        click(life.findViewById(R.id.iv_lxwy));
        assertEquals("当前项目没有客服电话！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nearbyServicesListTheOpenMerchantsAndOpenOne() throws Exception {
        MainActivity main = MainTabs.open(0);
        click(row(MainTabs.tab(main, MainFragment.class), R.id.recyclerView, 1).findViewById(R.id.iv_zbfw));
        PeripheralServicesActivity services = Backend.next(main, PeripheralServicesActivity.class);
        View screen = services.getWindow().getDecorView();
        // The services list holds 3 merchants and the hot-shop list 2; tapping the first hot shop
        // opens its detail under the 热门商户 title.
        assertEquals(3, ((RecyclerView) services.findViewById(R.id.service_recyclerView)).getAdapter().getItemCount());
        assertEquals("安心家政", text(row(screen, R.id.service_recyclerView, 0), R.id.tv_title));
        assertEquals(2, ((RecyclerView) services.findViewById(R.id.hotShop_recyclerView)).getAdapter().getItemCount());
        click(row(screen, R.id.hotShop_recyclerView, 0));
        ServiceDetailActivity detail = Backend.next(services, ServiceDetailActivity.class);
        assertEquals("热门商户", text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("望京生鲜超市", text(detail.getWindow().getDecorView(), R.id.tv_name));
    }
}
