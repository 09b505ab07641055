/*
 * Robolectric tests that walk an owner's decoration flow end to end: the overview cards,
 * submitting a draft through the notice, resubmitting a refused application, registering a
 * company, paying the fees, booking the acceptance, refunding the deposit and sharing the licence.
 * Each test logs in with its own seeded mobile, whose room already sits at the step under test.
 * Assertions check both what the screens show and what the server state holds afterwards, so the
 * app's requests are checked as well as its display.
 */
package com.ralveno.decorate;

import static com.ralveno.Backend.click;
import static com.ralveno.decorate.DcrUi.dialog;
import static com.ralveno.decorate.DcrUi.row;
import static com.ralveno.decorate.DcrUi.see;
import static com.ralveno.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.ralveno.Backend;
import com.ralveno.R;
import com.ralveno.decorate.activity.DecorateAcceptanceActivity;
import com.ralveno.decorate.activity.DecorateApplyActivity;
import com.ralveno.decorate.activity.DecorateApplyRefundActivity;
import com.ralveno.decorate.activity.DecorateFillRefundInfoActivity;
import com.ralveno.decorate.activity.DecorateLicenseActivity;
import com.ralveno.decorate.activity.DecorateMainActivity;
import com.ralveno.decorate.activity.DecorateNoPassReasonActivity;
import com.ralveno.decorate.activity.DecorateNoticeActivity;
import com.ralveno.decorate.activity.DecorateRegistrationActivity;
import com.ralveno.decorate.activity.DecorationPayActivity;
import com.ralveno.decorate.activity.DecorationPaySuccessActivity;
import com.ralveno.decorate.activity.DecorationSubScribeTimeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** Decoration, each step from the home grid's 装修申请 tile, as seeded owners at the steps they need. */
@RunWith(RobolectricTestRunner.class)
public class DecorateTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the class, so all tests share one server state; tests that change
        // records use different owners and rooms.
        Backend.start();
    }

    private static String card(DecorateMainActivity main, int card, int id) {
        // Scopes the lookup to one step card, because the same ids such as tv_next and tv_time
        // appear in several cards.
        return text(main.findViewById(card), id);
    }

    /** The success dialog's half second, after which the screen moves on. */
    private static void afterSuccess() {
        // Advances the clock by exactly the dialog's delay. Callers run this before Backend.next,
        // because the move to the next screen is timed to the delay.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    @Test
    public void theOverviewShowsTheStepsAndHoldsTheAcceptanceBackUntilTheApplicationIsDone() throws Exception {
        // see waits for the room name, which comes with the loaded data; the plain asserts that
        // follow read the same screen afterwards.
        DecorateMainActivity main = DcrUi.open("13800000021");
        see("翠湖家园1栋102", () -> text(main, R.id.tv_roomName));
        assertEquals("装修保证金：5000元", text(main, R.id.tv_securityDepositAmount));
        assertEquals("去申请", card(main, R.id.apply_card_view, R.id.tv_next));
        // Before the application step is done, tapping the acceptance card shows a dialog
        // explaining why and starts no screen.
        click(main, R.id.acceptance_card_view);
        assertEquals("请先完成第一步：装修申请", text(dialog(), R.id.tv_info));
        click(main, R.id.ll_phone_service);
        // The service phone dialog is polled with see, so the number can arrive after the dialog
        // opens.
        see("010-55501002", () -> text(dialog(), R.id.tv_phone));
        click(main, R.id.apply_card_view);
        DecorateApplyActivity apply = Backend.next(main, DecorateApplyActivity.class);
        see("92.50㎡", () -> text(apply, R.id.tv_chargeArea));
    }

    @Test
    public void onlyTheRoomsOwnerGetsIn() throws Exception {
        Activity home = DcrUi.tapTile("13800000027");
        // A user who is not the room's owner only gets a toast, and the home screen starts
        // nothing.
        see("仅业主本人可办理装修业务", ShadowToast::getTextOfLatestToast);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void theDraftIsSubmittedThroughTheNoticeOnlyWithTheAgreementTickedThenUrgedAndWithdrawn() throws Exception {
        DecorateMainActivity main = DcrUi.open("13800000022");
        click(main, R.id.apply_card_view);
        DecorateApplyActivity apply = Backend.next(main, DecorateApplyActivity.class);
        see("杭州美居装饰工程有限公司", () -> text(apply, R.id.tv_dcrCompanyName));
        TextView submit = apply.findViewById(R.id.tv_operation);
        // With the agreement not ticked, submitting must start nothing. The button is touched
        // rather than clicked so its own touch handling runs.
        DcrUi.touch(submit);
        assertNull(shadowOf(apply).getNextStartedActivity());

        // Touching the agreement text ticks it. A touch is used so the tap lands on the text
        // itself and not on a link inside it.
        DcrUi.touch(apply.findViewById(R.id.tv_agreement));
        DcrUi.touch(submit);
        DecorateNoticeActivity notice = Backend.next(apply, DecorateNoticeActivity.class);
        // Only checks that the notice's web view has loaded some URL; the page content is not
        // read.
        see("true", () -> String.valueOf(shadowOf((WebView) notice.findViewById(R.id.webView)).getLastLoadedUrl() != null));
        click(notice, R.id.tv_submit);
        // Lets the success dialog's delay pass so the notice moves on to the main screen.
        afterSuccess();
        DecorateMainActivity after = Backend.next(notice, DecorateMainActivity.class);
        // tv_time reads "status：time" with a full-width colon. The part before the colon is the
        // status word compared here.
        see("审核中", () -> card(after, R.id.apply_card_view, R.id.tv_time).split("：")[0]);

        click(after, R.id.apply_card_view);
        DecorateApplyActivity pending = Backend.next(after, DecorateApplyActivity.class);
        // A pending application offers 撤回 on its operation button where a draft offers submit.
        see("撤回", () -> text(pending, R.id.tv_operation));
        click(pending, R.id.tv_urge);
        see("已催办", () -> text(pending, R.id.tv_urge));
        click(pending, R.id.tv_status);
        // The status tap opens the application's history in a dialog; its first row must be the
        // urge just made.
        see("催办", () -> text(row(dialog(), R.id.recyclerView, 0), R.id.tv_name));
        click(dialog().findViewById(R.id.tv_close));
        click(pending, R.id.tv_operation);
        click(dialog().findViewById(R.id.tv_ok));
        // After the withdrawal is confirmed, the server record for the room must reach status 19;
        // see polls until it does.
        see("19", () -> DcrUi.decoration("2001-1-102").get("status").getAsString());
    }

    @Test
    public void aRefusedApplicationShowsWhyAndIsSubmittedAgain() throws Exception {
        DecorateMainActivity main = DcrUi.open("13800000026");
        // A refused application's card offers 重新提交 instead of 去申请.
        see("重新提交", () -> card(main, R.id.apply_card_view, R.id.tv_next));
        click(main, R.id.apply_card_view);
        DecorateApplyActivity apply = Backend.next(main, DecorateApplyActivity.class);
        String why = "装修工期137天，超过小区规定的90天，请调整后重新提交";
        // The refusal reason appears twice: in the marquee on the apply screen and as the first
        // opinion row on the reasons screen.
        see(why, () -> text(apply, R.id.marqueeTextView));
        click(apply, R.id.tv_fail_detail);
        DecorateNoPassReasonActivity reasons = Backend.next(apply, DecorateNoPassReasonActivity.class);
        see(why, () -> text(row(reasons.getWindow().getDecorView(), R.id.recyclerView, 0), R.id.tv_opinion));
        assertEquals("审批部门：", text(row(reasons.getWindow().getDecorView(), R.id.recyclerView, 0), R.id.tv_department_type));

        // The apply activity is still alive under the reasons screen, so its views are touched
        // directly to resubmit without navigating back.
        DcrUi.touch(apply.findViewById(R.id.tv_agreement));
        DcrUi.touch(apply.findViewById(R.id.tv_operation));
        // The resubmitted record must reach status 1. Only after the success delay does the apply
        // screen start the main screen.
        see("1", () -> DcrUi.decoration("1001-1-202").get("status").getAsString());
        afterSuccess();
        assertEquals(DecorateMainActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRegisteredCompanyWithItsDrawingsAndIdCardIsHandedToTheApplication() throws Exception {
        DecorateMainActivity main = DcrUi.open("13800000021");
        click(main, R.id.apply_card_view);
        DecorateApplyActivity apply = Backend.next(main, DecorateApplyActivity.class);
        click(apply, R.id.ll_gsdj);
        DecorateRegistrationActivity reg = Backend.next(apply, DecorateRegistrationActivity.class);
        click(reg, R.id.ll_select_company);
        // Picks the first company offered in the selection dialog before the form fields are
        // overwritten.
        click(row(dialog(), R.id.recyclerView, 0));
        String[][] fields = {{"et_name", "杭州好家装饰有限公司"}, {"et_license", "91330106MA27XY"}, {"et_principalName", "刘工"},
                {"et_principalMobile", "13900000051"}, {"et_idCard", "330106198501012345"}};
        // Each field is found from its id name with getIdentifier, so the table gives both the id
        // and the value. A misspelled name resolves to 0, findViewById returns null, and setText
        // throws.
        for (String[] f : fields)
            ((EditText) reg.findViewById(reg.getResources().getIdentifier(f[0], "id", reg.getPackageName()))).setText(f[1]);
        // Fills two drawing slots and two ID-card slots in turn; save becomes enabled only once
        // all four have images.
        DcrUi.pickImage(reg, R.id.construction_recyclerView, 0);
        DcrUi.pickImage(reg, R.id.construction_recyclerView, 1);
        DcrUi.pickImage(reg, R.id.idcard_recyclerview, 0);
        // With three of the four images chosen, save is still disabled.
        assertFalse(reg.findViewById(R.id.tv_save).isEnabled());
        DcrUi.pickImage(reg, R.id.idcard_recyclerview, 1);
        see("true", () -> String.valueOf(reg.findViewById(R.id.tv_save).isEnabled()));
        click(reg, R.id.tv_save);

        // Saving hands the company back to the apply screen, which then shows its name.
        see("杭州好家装饰有限公司", () -> text(apply, R.id.tv_dcrCompanyName));
        JsonObject company = Backend.server.state().find("dcrCompanies", "name", "杭州好家装饰有限公司");
        // The stored company is tied to the owner's room. Its back ID image URL lies under the
        // server's files path, which shows that the image was uploaded.
        assertEquals("1002-1-102", company.get("roomId").getAsString());
        assertTrue(company.get("idCardImgBack").getAsString().startsWith(Backend.server.baseUrl() + "files/"));
    }

    @Test
    public void theApprovedFeesArePaidAfterACancelledTryAndTheDecorationStarts() throws Exception {
        DecorateMainActivity main = DcrUi.open("13800000023");
        click(main, R.id.apply_card_view);
        DecorateApplyActivity apply = Backend.next(main, DecorateApplyActivity.class);
        // An approved application offers 立即缴费 on its operation button.
        see("立即缴费", () -> text(apply, R.id.tv_operation));
        click(apply, R.id.tv_operation);
        DecorationPayActivity pay = Backend.next(apply, DecorationPayActivity.class);
        // The order amount and the original price are shown separately, with the order amount the
        // lower of the two.
        see("￥5673.92", () -> text(pay, R.id.tv_orderAmount));
        assertEquals("￥5842.4", text(pay, R.id.tv_originalPrice));
        click(pay, R.id.pay);
        // Chooses the Alipay option, then pay. With no result prepared, the payment ends as
        // cancelled: a toast is shown and the record stays at status 2.
        click(dialog().findViewById(R.id.tv_zfb_pay));
        click(dialog().findViewById(R.id.tv_pay));
        see("支付取消", ShadowToast::getTextOfLatestToast);
        assertEquals("2", DcrUi.decoration("2001-1-201").get("status").getAsString());

        // Prepares resultStatus 9000 for the next payment, so the second attempt reaches the
        // success screen.
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        click(pay, R.id.pay);
        click(dialog().findViewById(R.id.tv_zfb_pay));
        click(dialog().findViewById(R.id.tv_pay));
        DecorationPaySuccessActivity done = Backend.next(pay, DecorationPaySuccessActivity.class);
        click(done, R.id.tv_complete);
        DecorateMainActivity after = Backend.next(done, DecorateMainActivity.class);
        // After completion, the main screen's application card reports 装修中.
        see("装修中", () -> card(after, R.id.apply_card_view, R.id.tv_time).split("：")[0]);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void theAcceptanceIsBookedForTheChosenDayAndSlot() throws Exception {
        DecorateMainActivity main = DcrUi.open("13800000024");
        see("装修中", () -> card(main, R.id.apply_card_view, R.id.tv_time).split("：")[0]);
        click(main, R.id.acceptance_card_view);
        DecorateAcceptanceActivity acceptance = Backend.next(main, DecorateAcceptanceActivity.class);
        see("2030-03-01", () -> text(acceptance, R.id.tv_startTime));
        click(acceptance, R.id.ll_endTime);
        // Confirms the end-date picker without changing it. The period becomes two days, and the
        // server later stores the matching end day.
        click(Backend.find(dialog(), "确定"));
        see("2天", () -> text(acceptance, R.id.tv_decorate_period));
        click(acceptance, R.id.ll_subscribe_time);
        DecorationSubScribeTimeActivity slots = Backend.next(acceptance, DecorationSubScribeTimeActivity.class);
        View root = slots.getWindow().getDecorView();
        // The second day row reads "<label> <date>"; splitting on the space keeps the date.
        see("2030-03-04", () -> text(row(root, R.id.recyclerView_time, 1), R.id.tv_time).split(" ")[1]);
        // Chooses the second day and then the second hour slot. Submitting returns to the
        // acceptance screen, which shows the chosen day and slot together.
        click(row(root, R.id.recyclerView_time, 1).findViewById(R.id.tv_time));
        click(row(root, R.id.recyclerView_hour, 1).findViewById(R.id.tv_time));
        click(slots, R.id.ll_submit);
        assertEquals("2030-03-04 14:00-16:00", text(acceptance, R.id.tv_subscribe_time));
        click(acceptance, R.id.tv_subscribe);

        // Polls until the acceptance record for dcr-24 reaches status 5, then reads the stored end
        // day and time interval from that record.
        see("5", () -> Backend.server.state().find("dcrAcceptances", "decorationId", "dcr-24").get("status").getAsString());
        JsonObject booked = Backend.server.state().find("dcrAcceptances", "decorationId", "dcr-24");
        assertEquals("2030-03-02", booked.get("endDay").getAsString());
        assertEquals("14:00-16:00", booked.get("reservationTimeInterval").getAsString());
        // The success delay has to pass before the acceptance screen starts the main screen, whose
        // acceptance card then reads 待验收.
        afterSuccess();
        DecorateMainActivity after = Backend.next(acceptance, DecorateMainActivity.class);
        see("待验收", () -> card(after, R.id.acceptance_card_view, R.id.tv_time).split("：")[0]);
    }

    @Test
    public void theDepositLessTheFeesIsRefundedToTheOwnersOwnAccount() throws Exception {
        DecorateMainActivity main = DcrUi.open("13800000025");
        // Visibility is compared as text because see works on strings; it waits until the refund
        // button becomes VISIBLE.
        see(View.VISIBLE + "", () -> main.findViewById(R.id.tv_apply_refund).getVisibility() + "");
        click(main, R.id.tv_apply_refund);
        DecorateApplyRefundActivity refund = Backend.next(main, DecorateApplyRefundActivity.class);
        // The refund screen shows the amount actually received and lists the fees, with the
        // re-inspection fee first.
        assertEquals("￥4800.0", text(refund, R.id.tv_actualReceipt));
        assertEquals("验收复验费", text(row(refund.getWindow().getDecorView(), R.id.recyclerView, 0), R.id.tv_settingName));
        click(refund, R.id.tv_apply_refund);
        DecorateFillRefundInfoActivity fill = Backend.next(refund, DecorateFillRefundInfoActivity.class);
        ((EditText) fill.findViewById(R.id.et_bank)).setText("中国银行");
        ((EditText) fill.findViewById(R.id.et_num)).setText("6216600000001234567");
        ((EditText) fill.findViewById(R.id.et_name)).setText("冯俊");
        click(fill, R.id.tv_submit);
        // A payee name that differs from the owner's is refused with a toast; the corrected name
        // is then submitted.
        see("收款人须为业主本人", ShadowToast::getTextOfLatestToast);
        ((EditText) fill.findViewById(R.id.et_name)).setText("冯军");
        click(fill, R.id.tv_submit);

        // The record is fetched once and polled. This only passes if the server updates that same
        // JsonObject in place and adds the refund to it.
        JsonObject accepted = Backend.server.state().find("dcrAcceptances", "id", "dac-25");
        see("2", () -> accepted.has("refund") ? accepted.getAsJsonObject("refund").get("status").getAsString() : null);
        assertEquals(4800.0, accepted.getAsJsonObject("refund").get("amount").getAsDouble(), 0);
        assertEquals("6216600000001234567", accepted.getAsJsonObject("refund").get("bankNo").getAsString());
    }

    @Test
    public void theLicenceOpensAsAPdfAndIsSharedAsAFile() throws Exception {
        DecorateMainActivity main = DcrUi.open("13800000024");
        see("装修中", () -> card(main, R.id.apply_card_view, R.id.tv_time).split("：")[0]);
        click(main, R.id.ll_xkz);
        DecorateLicenseActivity licence = Backend.next(main, DecorateLicenseActivity.class);
        assertEquals("装修许可证", text(licence, R.id.tv_title));
        // The licence URL is read right after opening, and it must point under the server's files
        // path.
        String url = shadowOf((WebView) licence.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Backend.server.baseUrl() + "files/"));
        click(licence, R.id.tv_share);
        // Sharing first downloads the file, which shows a toast. It then starts a chooser whose
        // EXTRA_INTENT is an ACTION_SEND intent.
        see("下载成功", ShadowToast::getTextOfLatestToast);
        Intent share = shadowOf(licence).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        File pdf = new File(Environment.getExternalStorageDirectory(), "ylj/装修许可证.pdf");
        // ISO-8859-1 maps each byte to one char, so the first four chars are exactly the file's
        // first four bytes, checked against the "%PDF" header.
        assertEquals("%PDF", new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").substring(0, 4));
    }
}
