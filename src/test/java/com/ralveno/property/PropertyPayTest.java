/*
 * Robolectric tests of the fee-payment screen against Backend's server: paying pending bills with
 * a prepaid year, leaving one bill out, and the same screen for a parking space. Each test drives
 * the UI through the Backend and FeeUi helpers, then checks both screen texts and the server's
 * stored lists, such as payOrders. Payment goes through PayTask, which answers cancelled unless
 * PayTask.setNextResult has set the next answer, so a test sets 9000 just before the tap that
 * should succeed.
 */
package com.ralveno.property;

import static com.ralveno.Backend.click;
import static com.ralveno.property.FeeUi.latestDialog;
import static com.ralveno.property.FeeUi.row;
import static com.ralveno.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralveno.Backend;
import com.ralveno.R;
import com.ralveno.home.activity.DeductionActivity;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.property.activity.AdvancePaymentActivity;
import com.ralveno.property.activity.ChooseUnpaidBillsActivity;
import com.ralveno.property.activity.DiscountOrderActivity;
import com.ralveno.property.activity.NewPropertyPayActivity;
import com.ralveno.property.activity.PaySuccessActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PropertyPayTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /**
     * Returns the NewPropertyPayActivity that Backend.next finds after the 物业缴费 tile of the given
     * home screen is tapped.
     */
    private static NewPropertyPayActivity open(MainActivity main) throws Exception {
        return Backend.next(Backend.tapFunction(main, "物业缴费"), NewPropertyPayActivity.class);
    }

    @Test
    public void prepayingAYearGetsTheDiscountAndIsPaidAfterACancelledTryIntoTheBalanceTheProfileShows() throws Exception {
        NewPropertyPayActivity pay = open(FeeUi.home());
        // The figures across both tests fit three pending months at 250.60 each: 3 × 250.60 =
        // 751.80.
        assertEquals("751.80", text(pay, R.id.tv_discountPayment));
        assertEquals("2026/09-2026/11", text(pay, R.id.tv_pendDate));
        // Row 2 of the options list picks a 12-month prepay, 2026/12 to 2027/11, as the next
        // assertion shows.
        click(row(pay, R.id.recyclerView, 2));
        assertEquals("2026/12-2027/11", text(pay, R.id.tv_advanceDate));
        // Worked: 12 × 250.60 = 3007.20 prepaid, plus 751.80 pending, is 3759.00; less the 150.36
        // discount, which is 5% of 3007.20, that gives 3608.64.
        assertEquals("¥3608.64", text(pay, R.id.tv_payment));
        assertEquals("优惠减¥150.36", text(pay, R.id.tv_discount));

        click(pay, R.id.tv_advanceDate);
        AdvancePaymentActivity months = Backend.next(pay, AdvancePaymentActivity.class);
        // The month picker offers 12 rows, and its first row prices a month at 238.07, which is
        // 250.60 less 5%.
        assertEquals(12, ((androidx.recyclerview.widget.RecyclerView) months.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("¥238.07", text(row(months, R.id.recyclerView, 0), R.id.tv_payment));

        // The payment dialog repeats the total; rl_zfb picks Alipay before tv_pay sends the order.
        click(pay, R.id.ll_payment);
        View dialog = latestDialog();
        assertEquals("3608.64", text(dialog, R.id.tv_payment));
        click(dialog.findViewById(R.id.rl_zfb));
        click(dialog.findViewById(R.id.tv_pay));
        assertTrue(ShadowToast.showedToast("支付取消"));
        // No answer was set, so PayTask answered 6001 and the screen toasted 支付取消, yet the newest
        // payOrders entry is still this 3608.64 order, now with status recovered.
        JsonArray orders = Backend.server.state().list("payOrders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("3608.64", order.get("amount").getAsString());
        assertEquals("recovered", order.get("status").getAsString());

        // The set answer serves only the next payV2 call, so it must come right before the second
        // tap; with 9000, PayTask also posts the paid notice to the order's notify_url.
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        click(dialog.findViewById(R.id.tv_pay));
        assertEquals("¥3608.64", text(Backend.next(pay, PaySuccessActivity.class), R.id.tv_jine));
        // On a fresh home screen, tab 2 and the property bill screen both show 3007.2, which
        // equals the prepaid 12 × 250.60 alone.
        MainActivity again = FeeUi.home();
        Backend.tab(again, 2);
        assertEquals("¥3007.2", text(again, R.id.tv_bill_price));
        click(again, R.id.ll_property_bill);
        assertEquals("¥3007.2", text(Backend.next(again, PropertyPayActivity.class), R.id.tv_balance));
    }

    @Test
    public void leavingABillOutDropsThePrepayAndTheDiscountAndSaysWhyAndTheOtherBillsArePaid() throws Exception {
        NewPropertyPayActivity pay = open(FeeUi.home());
        // The bill chooser starts with all three pending months selected, 751.80 in total.
        click(pay, R.id.ll_unpaid_bills);
        ChooseUnpaidBillsActivity choose = Backend.next(pay, ChooseUnpaidBillsActivity.class);
        assertEquals("¥751.80", text(choose, R.id.tv_payment));
        // Tapping row 2 deselects the last month, 2026/11: 751.80 − 250.60 = 501.20.
        click(row(choose, R.id.recyclerView_bill, 2));
        assertEquals("¥501.20", text(choose, R.id.tv_payment));
        click(choose, R.id.tv_confirm);

        assertEquals("501.20", text(pay, R.id.tv_discountPayment));
        assertEquals("2026/09-2026/10", text(pay, R.id.tv_pendDate));
        // With a pending bill left out there is no prepay period, the total is the two months
        // alone with no discount, and tapping a prepay option only toasts the reason.
        assertEquals("暂无账期", text(pay, R.id.tv_advanceDate));
        assertEquals("¥501.20", text(pay, R.id.tv_payment));
        click(row(pay, R.id.recyclerView, 2));
        assertEquals("需全选欠缴账单后，再选择预缴。", ShadowToast.getTextOfLatestToast());

        // ll_top_tip opens the discount explanation; row 0 states the rule and row 1 names the
        // left-out month, 2026-11.
        click(pay, R.id.ll_top_tip);
        DiscountOrderActivity why = Backend.next(pay, DiscountOrderActivity.class);
        assertEquals("该活动需缴清全部欠缴账单，才能享受优惠哦！", text(row(why, R.id.recyclerView, 0), R.id.tv_title));
        assertEquals("2026-11", text(row(why, R.id.recyclerView, 1), R.id.tv_date));

        click(pay, R.id.ll_payment);
        View dialog = latestDialog();
        click(dialog.findViewById(R.id.rl_zfb));
        // The answer is set before tv_pay is tapped, since payV2 reads it only then.
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        click(dialog.findViewById(R.id.tv_pay));
        Backend.next(pay, PaySuccessActivity.class);
        // After paying, only 2026/11 at 250.60 remains, and row 0 of the records is the 501.2 just
        // paid, without the trailing zero the totals keep.
        NewPropertyPayActivity again = open(FeeUi.home());
        assertEquals("250.60", text(again, R.id.tv_discountPayment));
        assertEquals("2026/11", text(again, R.id.tv_pendDate));
        click(again, R.id.tv_next);
        DeductionActivity records = Backend.next(again, DeductionActivity.class);
        assertEquals("¥501.2", text(row(records, R.id.recyclerView, 0), R.id.tv_price));
    }

    /**
     * This test alone runs on a 360 × 760 dp screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void parkingFeesOpenForThePickedSpaceAndSwitchToAnother() throws Exception {
        MainActivity main = FeeUi.home();
        // 车位管理 opens a list of spaces; picking 0 opens NewPropertyPayActivity for B1-023, titled
        // 车位管理, with 300.00 pending inside a 750.00 total.
        Activity all = Backend.tapFunction(main, "车位管理");
        FeeUi.pick(0);
        NewPropertyPayActivity park = Backend.next(all, NewPropertyPayActivity.class);
        assertEquals("车位管理", text(park, R.id.tv_title));
        assertEquals("B1-023号车位", text(park, R.id.tv_address));
        assertEquals("300.00", text(park, R.id.tv_discountPayment));
        assertEquals("¥750.00", text(park, R.id.tv_payment));

        // ll_top lets another space be picked; picking 1 opens a new NewPropertyPayActivity for
        // B1-024, which shows 暂无欠款, so its ¥360.00 total holds no pending amount.
        click(park, R.id.ll_top);
        FeeUi.pick(1);
        NewPropertyPayActivity other = Backend.next(park, NewPropertyPayActivity.class);
        assertEquals("B1-024号车位", text(other, R.id.tv_address));
        assertEquals("暂无欠款", text(other, R.id.tv_discountPayment));
        assertEquals("¥360.00", text(other, R.id.tv_payment));
    }
}
