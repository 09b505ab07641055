/*
 * Walks the life-service screens from the home screen under Robolectric against the Backend test
 * server: paying all water bills at once, topping up a prepaid meter, and reading one year's
 * payment records. Payments go through the PayTask stub. A test sets a "9000" result before a
 * payment that should succeed; with none set, the tests see a cancel toast. Each flow is checked
 * both on screen and in the server's payOrders list, whose last entry is the newest order.
 */
package com.ralveno.lifeservice;

import static com.ralveno.Backend.click;
import static com.ralveno.property.FeeUi.row;
import static com.ralveno.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralveno.Backend;
import com.ralveno.R;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.property.FeeUi;
import com.ralveno.property.activity.PaySuccessActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LifeServiceTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /**
     * Every test, and every later re-open to see refreshed totals, goes through the home screen's
     * function tile. The address check confirms the screen is showing the logged-in room.
     */
    private static LifeServiceActivity open() throws Exception {
        MainActivity main = FeeUi.home();
        LifeServiceActivity life = Backend.next(Backend.tapFunction(main, "生活缴费"), LifeServiceActivity.class);
        assertEquals("阳光花园1号楼101", text(life, R.id.tv_address));
        return life;
    }

    /**
     * Takes the newest order as the last element. On an empty list, get(-1) throws.
     */
    private static JsonObject lastOrder() {
        JsonArray orders = Backend.server.state().list("payOrders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    @Test
    public void theWaterBillsArePaidTogether() throws Exception {
        LifeServiceActivity life = open();
        assertEquals("去缴费>", text(life, R.id.tv_type1));
        // The water tile shows the sum of its bills, 103.74. The bill screen lists them, with the
        // first at 35.7.
        assertEquals("¥103.74", text(life, R.id.tv_price2));
        click(life, R.id.tv_type1);
        LifeServiceBillActivity bills = Backend.next(life, LifeServiceBillActivity.class);
        assertEquals("水费账单", text(bills, R.id.tv_title));
        assertEquals("¥35.7", text(row(bills, R.id.recyclerView, 0), R.id.tv_price));
        assertEquals("¥103.74", text(bills, R.id.tv_pay_total));
        click(bills, R.id.tv_pay);
        BillConfirmActivity confirm = Backend.next(bills, BillConfirmActivity.class);
        assertEquals("共计3张，查看详情", text(confirm, R.id.tv_bill_detail));
        assertEquals("¥103.74", text(confirm, R.id.tv_pay_total));
        // Without this result the payment would end in the cancel toast instead of
        // PaySuccessActivity.
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        click(confirm, R.id.rl_bottom);
        assertEquals("¥103.74", text(Backend.next(confirm, PaySuccessActivity.class), R.id.tv_jine));
        // The three bills are recorded as one order whose paymentDays span their first to last
        // month.
        assertEquals("2026/09-2026/11", lastOrder().get("paymentDays").getAsString());
        // Re-opening shows the water amount as 0.0 once every bill is paid.
        assertEquals("¥0.0", text(open(), R.id.tv_price2));
    }

    @Test
    public void aPrepaidMeterIsToppedUpWithAChosenAmountButNotWithZero() throws Exception {
        LifeServiceActivity life = open();
        assertEquals("去充值>", text(life, R.id.tv_type));
        click(life, R.id.tv_type);
        RechargeElectricActivity recharge = Backend.next(life, RechargeElectricActivity.class);
        assertEquals("¥86.4", text(recharge, R.id.tv_balance));
        assertEquals("DB1001010101", text(recharge, R.id.tv_meter_number));
        // The order count is taken first so the test can prove that an amount of zero creates no
        // order.
        int orders = Backend.server.state().list("payOrders").size();
        click(recharge, R.id.bt_recharge);
        ((EditText) recharge.findViewById(R.id.et_recharge_price)).setText("0");
        click(recharge, R.id.bt_recharge);
        // Zero falls outside the 0.01 to 5000 range, so only the range toast is shown.
        assertEquals("充值金额需在0.01至5000元之间", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, Backend.server.state().list("payOrders").size());

        // A preset amount button fills in 100. With no PayTask result set, the payment is
        // cancelled, yet an order with subject and amount is already on the server.
        click(recharge, R.id.tv_select_2);
        click(recharge, R.id.bt_recharge);
        assertTrue(ShadowToast.showedToast("支付取消"));
        assertEquals("电费充值", lastOrder().get("subject").getAsString());
        assertEquals("100.00", lastOrder().get("amount").getAsString());

        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        click(recharge, R.id.bt_recharge);
        Backend.next(recharge, PaySuccessActivity.class);
        // After the successful top-up the meter balance grows by the chosen amount: 86.4 + 100 =
        // 186.4.
        assertEquals("¥186.4", text(open(), R.id.tv_price1));
    }

    @Test
    public void theRecordsOfAPickedYearOpenTheirDetail() throws Exception {
        LifeServiceActivity life = open();
        click(life, R.id.tv_next);
        LifeServicePayRecordActivity records = Backend.next(life, LifeServicePayRecordActivity.class);
        click(records, R.id.tv_date);
        // Picking a year in the date dialog reloads the list and its total for that year. The
        // newest row, a meter top-up, opens its detail with amount and order number.
        FeeUi.pick(2026);
        assertEquals("支出¥ 133.6", text(records, R.id.tv_amount));
        assertEquals("电费充值", text(row(records, R.id.recyclerView, 0), R.id.tv_title));
        click(row(records, R.id.recyclerView, 0));
        LifeServiceDetailActivity detail = Backend.next(records, LifeServiceDetailActivity.class);
        assertEquals("¥100.00", text(detail, R.id.tv_price));
        assertEquals("202609122001110008", text(detail, R.id.tv_order));
    }
}
