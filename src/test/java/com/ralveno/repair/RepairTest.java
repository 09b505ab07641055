/*
 * Walks the seeded resident through the repair screens against the in-process backend. It covers
 * reporting a repair with a photo, refusing an incomplete report and a bad visit time, reading a
 * detail and urging it, paying a repair bill through PayTask, and writing and then reading an
 * evaluation. Every test logs in first, reaches screens by real taps wherever it can, and lets
 * Backend.settle() run requests and the main looper after each step. Assertions check both the
 * screens and what the backend stored, through RepairUi's newest and repair; FeeUi lends its
 * dialog and wheel helpers.
 */
package com.ralveno.repair;

import static com.ralveno.Backend.click;
import static com.ralveno.repair.RepairUi.housekeeper;
import static com.ralveno.repair.RepairUi.item;
import static com.ralveno.repair.RepairUi.newest;
import static com.ralveno.repair.RepairUi.pickImage;
import static com.ralveno.repair.RepairUi.repair;
import static com.ralveno.repair.RepairUi.repairs;
import static com.ralveno.repair.RepairUi.row;
import static com.ralveno.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralveno.Backend;
import com.ralveno.R;
import com.ralveno.certification.activity.ChooseBuildingActivity;
import com.ralveno.evaluate.EvaluateActivity;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.home.adapter.RepairAdapter;
import com.ralveno.home.entity.RepairResult;
import com.ralveno.image.PreviewImageActivity;
import com.ralveno.property.FeeUi;
import com.ralveno.repair.activity.ReportRepairAddActivity;
import com.ralveno.repair.activity.ReportRepairBillActivity;
import com.ralveno.repair.activity.ReportRepairDetailActivity;
import com.ralveno.repair.activity.ReportRepairMainActivity;
import com.ralveno.repair.entity.RepairApply;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The 1600dp-tall screen lets lists lay out more rows at once, so rows looked up by adapter
 * position are bound rather than off screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class RepairTest {
    /**
     * Controller of the lists screen last opened by openLists. A test pauses and resumes it so the
     * lists show data that changed after they were loaded.
     */
    private ActivityController<ReportRepairMainActivity> lists;

    @BeforeClass
    public static void startBackend() throws Exception {
        // start() does nothing once the backend runs, so each test class can call it; it has to
        // run before the app is created so the base URL points at the backend.
        Backend.start();
    }

    @Before
    public void logIn() throws Exception {
        // A password login before each test makes the resident current, so every request carries
        // that user's token.
        Backend.login("13800000001", "abc12345");
    }

    /** 张伟 (room 1001-1-101) opens 报事报修, as the home grid and the housekeeper tab do. */
    private ReportRepairMainActivity openLists() throws InterruptedException {
        // Opens the lists directly rather than through the home grid, and keeps the controller for
        // later lifecycle calls.
        lists = Robolectric.buildActivity(ReportRepairMainActivity.class).setup();
        Backend.settle();
        return lists.get();
    }

    @Test
    public void aReportWithAPhotoIsSentAndTheRepairListsShowIt() throws Exception {
        MainActivity home = housekeeper();
        // The more link on the housekeeper tab's repair card opens the full lists.
        click(repairs(home).findViewById(R.id.tv_more));
        ReportRepairMainActivity main = Backend.next(home, ReportRepairMainActivity.class);
        click(main.findViewById(R.id.tv_add));
        ReportRepairAddActivity add = Backend.next(main, ReportRepairAddActivity.class);
        // Chooses a public-area report, which needs a location picked from the building list;
        // without one, submitting is refused, as the incomplete-report test shows.
        click(add.findViewById(R.id.tv_open));
        click(add.findViewById(R.id.tv_select_subscribe_location));
        ChooseBuildingActivity buildings = Backend.next(add, ChooseBuildingActivity.class);
        click(item(buildings.findViewById(R.id.recyclerView), 0));
        // The label shows the picked building, and the stored position joins it with the detail
        // address: "1号楼" + "2层电梯厅".
        assertEquals("1号楼", text(add, R.id.tv_select_subscribe_location));
        ((TextView) add.findViewById(R.id.et_detail_address)).setText("2层电梯厅");
        pickImage(add, add.findViewById(R.id.recyclerView));
        // One photo picked, out of at most nine.
        assertEquals("详情图片:1/9", text(add, R.id.tv_pic_count));
        ((TextView) add.findViewById(R.id.et_title)).setText("阳台渗水");
        ((TextView) add.findViewById(R.id.et_explain)).setText("下雨时阳台顶部渗水");
        click(add.findViewById(R.id.bt_submit));

        // newest reads the last record the backend stored in that collection, so these asserts
        // check what was actually sent.
        JsonObject sent = newest("repairs");
        assertEquals("阳台渗水", sent.get("title").getAsString());
        assertEquals("1号楼2层电梯厅", sent.get("position").getAsString());
        assertEquals("1001-1", sent.get("buildingId").getAsString());
        assertEquals("张伟", sent.get("contactName").getAsString());
        // The photo is uploaded before the report, and the report then carries the URL the backend
        // serves the photo from.
        assertTrue(sent.get("images").getAsString().startsWith(Backend.server.baseUrl() + "files/"));
        // Advances the main looper by 500ms so the add screen's delayed work has run before
        // isFinishing is checked.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(add.isFinishing());
        // The new report is found by its id in list 0 as 待受理, and the home screen's repair card
        // shows it first.
        assertEquals("待受理", text(row(main, 0, sent.get("id").getAsString()), R.id.tv_status));
        assertEquals("阳台渗水", text(item(repairs(home).findViewById(R.id.recyclerView), 0), R.id.tv_title));
    }

    @Test
    public void anIncompleteReportIsNotSent() throws Exception {
        ReportRepairMainActivity main = openLists();
        click(main.findViewById(R.id.tv_add));
        ReportRepairAddActivity add = Backend.next(main, ReportRepairAddActivity.class);
        // Counts the stored repairs now so the end of the test can prove nothing was added.
        int before = Backend.server.state().list("repairs").size();
        ((TextView) add.findViewById(R.id.et_title)).setText("门锁坏了");
        click(add.findViewById(R.id.tv_open));
        click(add.findViewById(R.id.bt_submit));
        assertEquals("请选择公共区域位置", ShadowToast.getTextOfLatestToast());
        // An indoor report needs no location, so the same submit now fails on the next missing
        // field, the explanation.
        click(add.findViewById(R.id.tv_indoor));
        click(add.findViewById(R.id.bt_submit));
        assertEquals("请填写详细说明", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Backend.server.state().list("repairs").size());
        assertFalse(add.isFinishing());
    }

    @Test
    public void theDetailShowsProgressAndPhotosAndUrgingDispatchesTheRepairman() throws Exception {
        // Files the report through RepairBiz instead of the screens, so the test starts from a
        // known repair with a known image.
        RepairApply apply = new RepairApply();
        apply.roomId = "1001-1-101";
        apply.position = "阳光花园1号楼101";
        apply.title = "窗户关不严";
        apply.info = "客厅窗户关不严，漏风";
        apply.contactName = "张伟";
        apply.contactMobile = "13800000001";
        apply.startVisitTime = apply.endVisitTime = "2024-06-05 09:00:00";
        // putFile stores the PNG bytes in the backend, and fileUrl gives the address the app loads
        // them from.
        apply.images = Backend.server.state().fileUrl(Backend.server.state().putFile("w.png", "image/png", RepairUi.PNG));
        Backend.await(RepairBiz.addApply(apply).test()).assertComplete();
        String id = newest("repairs").get("id").getAsString();
        ReportRepairMainActivity main = openLists();

        click(row(main, 0, id));
        ReportRepairDetailActivity detail = Backend.next(main, ReportRepairDetailActivity.class);
        assertEquals("提交报修", text(item(detail.findViewById(R.id.rv_progress), 0), R.id.tv_title));
        click(item(detail.findViewById(R.id.rv_image), 0));
        // Tapping the only photo previews it as 1 of 1.
        assertEquals("1/1", text(Backend.next(detail, PreviewImageActivity.class), R.id.tv_index));

        assertEquals("催单", text(detail, R.id.bt_submit));
        click(detail.findViewById(R.id.bt_submit));
        assertEquals("催办成功", ShadowToast.getTextOfLatestToast());
        // Urging moves the stored repair to status "2", and its records then name the dispatched
        // repairman.
        assertEquals("2", repair(id).get("status").getAsString());
        assertTrue(repair(id).get("records").toString().contains("维修师傅王强"));
    }

    @Test
    public void aRepairBillIsPaidOnlyWhenAlipayAnswersPaidAndThenAwaitsItsEvaluation() throws Exception {
        MainActivity home = housekeeper();
        RecyclerView list = repairs(home).findViewById(R.id.recyclerView);
        // Finds the bill's row by id in the adapter data, since its position depends on the seeded
        // repairs; if the id is absent, get throws and the test fails.
        List<RepairResult.RecordsBean> rows = ((RepairAdapter) list.getAdapter()).getData();
        int at = 0;
        while (!rows.get(at).id.equals("BX202406020002")) at++;
        TextView pay = item(list, at).findViewById(R.id.tv_operation);
        assertEquals("立即支付", pay.getText().toString());
        click(pay);
        ReportRepairBillActivity bill = Backend.next(home, ReportRepairBillActivity.class);
        assertEquals("共计2项，查看详情", text(bill, R.id.tv_pay_project_num));
        // The bill lists two items totalling 85.0.
        assertEquals("￥85.0", text(bill, R.id.tv_yf_money));

        // With no result set, PayTask answers in a way the app reports as cancelled: the bill
        // stays open, yet a pay order for 85.00 keyed by the repair id has already been stored.
        click(bill.findViewById(R.id.tv_pay));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertFalse(bill.isFinishing());
        JsonObject order = newest("payOrders");
        assertEquals("85.00", order.get("amount").getAsString());
        assertEquals("BX202406020002", order.get("key").getAsString());

        // Sets resultStatus "9000" for the next payment, which the app reports as paid before
        // closing the bill.
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        click(bill.findViewById(R.id.tv_pay));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bill.isFinishing());
        // A freshly opened lists screen shows the paid repair in list 2 as 待评价.
        assertEquals("待评价", text(row(openLists(), 2, "BX202406020002"), R.id.tv_status));
    }

    @Test
    public void anEvaluationIsSentAndThenShownReadOnly() throws Exception {
        ReportRepairMainActivity main = openLists();
        click(row(main, 2, "BX202406010001").findViewById(R.id.tv_operation));
        EvaluateActivity edit = Backend.next(main, EvaluateActivity.class);
        assertEquals("报修服务评价", text(edit, R.id.tv_title));
        RecyclerView items = edit.findViewById(R.id.recyclerView);
        // Item 0 of the evaluation holds a nested list of rating rows: row 0 rates quality and row
        // 1 rates manner.
        RecyclerView rows = item(items, 0).findViewById(R.id.recyclerview);
        View quality = item(rows, 0);
        // Star positions count from 0, so tapping position 3 gives four stars, shown as "4.0".
        click(item(quality.findViewById(R.id.style_recyclerview), 3));
        assertEquals("4.0", text(quality, R.id.tv_score));
        View manner = item(rows, 1);
        click(item(manner.findViewById(R.id.style_recyclerview), 4));
        // Picks the first tag offered for the manner rating.
        click(item(manner.findViewById(R.id.text_recyclerview), 0));
        ((EditText) item(items, 1).findViewById(R.id.et_opinion)).setText("师傅很专业");
        // Three photos fill the section, counted as 3 of 3.
        for (int i = 0; i < 3; i++) pickImage(edit, item(items, 2).findViewById(R.id.recyclerView));
        assertEquals("（3/3）", text(item(items, 2), R.id.tv_num));
        click(edit.findViewById(R.id.ll_commit));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        assertEquals("7", repair("BX202406010001").get("status").getAsString());
        // The third child of the stored appraisal is the photo section; its files field joins the
        // uploaded photo URLs with commas.
        String[] photos = newest("appraisalRecords").getAsJsonArray("appraisalRecordChildren").get(2).getAsJsonObject()
                .getAsJsonArray("appraisalRecordChildItems").get(0).getAsJsonObject().get("files").getAsString().split(",");
        assertEquals(3, photos.length);
        assertTrue(photos[2].startsWith(Backend.server.baseUrl() + "files/"));

        // Pausing and resuming the lists makes them reload; the evaluated repair then sits in list
        // 3 and offers 查看评价.
        lists.pause().resume();
        Backend.settle();
        TextView look = row(main, 3, "BX202406010001").findViewById(R.id.tv_operation);
        assertEquals("查看评价", look.getText().toString());
        click(look);
        EvaluateActivity shown = Backend.next(main, EvaluateActivity.class);
        items = shown.findViewById(R.id.recyclerView);
        assertEquals(View.GONE, shown.findViewById(R.id.ll_commit).getVisibility());
        EditText opinion = item(items, 1).findViewById(R.id.et_opinion);
        assertEquals("师傅很专业", opinion.getText().toString());
        assertFalse(opinion.isEnabled());
        // 4.5 matches the mean of the two ratings given, four and five stars.
        assertEquals("4.5", text(item(items, 3), R.id.tv_score));

        // Recreating the read-only screen, as a rotation does, must keep the commit bar hidden.
        EvaluateActivity turned = Robolectric.buildActivity(EvaluateActivity.class, shown.getIntent()).setup().recreate().get();
        assertEquals(View.GONE, turned.findViewById(R.id.ll_commit).getVisibility());
    }

    @Test
    public void aVisitTimeWhoseEndIsRefusedIsNotSent() throws Exception {
        ReportRepairMainActivity main = openLists();
        click(main.findViewById(R.id.tv_add));
        ReportRepairAddActivity add = Backend.next(main, ReportRepairAddActivity.class);
        click(add.findViewById(R.id.tv_indoor));
        ((TextView) add.findViewById(R.id.et_title)).setText("门锁坏了");
        ((TextView) add.findViewById(R.id.et_explain)).setText("门锁打不开");
        // Opens the visit-time picker. pick(1) turns its first wheel to 1 and confirms, which
        // opens the start-time dialog.
        click(add.findViewById(R.id.tv_time));
        FeeUi.pick(1);
        View start = FeeUi.latestDialog();
        // Turns the first four start wheels to their maximum values, the latest start offered.
        for (int i = 0; i < 4; i++) {
            NumberPicker wheel = FeeUi.wheel(start, i);
            FeeUi.turn(wheel, wheel.getMaxValue());
        }
        click(start.findViewById(R.id.bt_next));
        View end = FeeUi.latestDialog();
        NumberPicker hour = FeeUi.wheel(end, 0);
        // An end hour at its minimum then falls before that start, which the end dialog refuses.
        FeeUi.turn(hour, hour.getMinValue());
        click(end.findViewById(R.id.bt_ok));
        assertEquals("最晚开始时间不可早于最早开始时间", ShadowToast.getTextOfLatestToast());
        // Closing the end dialog drops the refused range. The report is still sent, and whatever
        // visit times it carries must keep the start no later than the end.
        click(end.findViewById(R.id.iv_close));
        click(add.findViewById(R.id.bt_submit));

        JsonObject sent = newest("repairs");
        assertEquals("门锁坏了", sent.get("title").getAsString());
        assertTrue(sent.get("startVisitTime").getAsString().compareTo(sent.get("endVisitTime").getAsString()) <= 0);
    }

    @Test
    public void aNewStarDropsTheTagsOfTheOldOneARedrawnPhotoRowKeepsItsPhotosAndADeletedPhotoIsNotSent() throws Exception {
        ReportRepairMainActivity main = openLists();
        click(row(main, 2, "BX202406010001").findViewById(R.id.tv_operation));
        EvaluateActivity edit = Backend.next(main, EvaluateActivity.class);
        RecyclerView items = edit.findViewById(R.id.recyclerView);
        RecyclerView rows = item(items, 0).findViewById(R.id.recyclerview);
        click(item(item(rows, 0).findViewById(R.id.style_recyclerview), 3));
        View manner = item(rows, 1);
        // Manner first gets one star and one of that rating's tags.
        click(item(manner.findViewById(R.id.style_recyclerview), 0));
        click(item(manner.findViewById(R.id.text_recyclerview), 0));
        // Changing manner to five stars must drop the one-star tag; the next tap picks the first
        // five-star tag, so exactly that one is sent.
        click(item(manner.findViewById(R.id.style_recyclerview), 4));
        click(item(manner.findViewById(R.id.text_recyclerview), 0));
        ((EditText) item(items, 1).findViewById(R.id.et_opinion)).setText("师傅很专业");
        pickImage(edit, item(items, 2).findViewById(R.id.recyclerView));
        // Rebinding the photo section must keep the photo already picked, so the section is looked
        // up afresh afterwards.
        items.getAdapter().notifyItemChanged(2);
        pickImage(edit, item(items, 2).findViewById(R.id.recyclerView));
        RecyclerView grid = item(items, 2).findViewById(R.id.recyclerView);
        pickImage(edit, grid);
        // Deleting the first of three photos leaves two, counted as (2/3) and sent as two
        // comma-separated URLs.
        click(item(grid, 0).findViewById(R.id.upload_delete));
        assertEquals("（2/3）", text(item(items, 2), R.id.tv_num));
        click(edit.findViewById(R.id.ll_commit));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        JsonArray children = newest("appraisalRecords").getAsJsonArray("appraisalRecordChildren");
        JsonArray tags = children.get(0).getAsJsonObject().getAsJsonArray("appraisalRecordChildItems").get(1).getAsJsonObject()
                .getAsJsonArray("textInfos");
        assertEquals(1, tags.size());
        assertEquals("服务热情", tags.get(0).getAsJsonObject().get("textInfo").getAsString());
        String photos = children.get(2).getAsJsonObject().getAsJsonArray("appraisalRecordChildItems").get(0).getAsJsonObject()
                .get("files").getAsString();
        assertEquals(2, photos.split(",").length);
    }
}
