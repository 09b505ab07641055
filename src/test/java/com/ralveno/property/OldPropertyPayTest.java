/*
 * Covers the older property fee screens opened from the profile tab. The tests pay selected
 * arrears, check that prepaying is refused while arrears remain, and prepay months for a room with
 * none. Payments go through the PayTask stub: with no result set the tests see a cancel toast, and
 * a "9000" result leads to PaySuccessActivity. The new balance is checked by opening the screen
 * again from the same home screen.
 */
package com.ralveno.property;

import static com.ralveno.Backend.click;
import static com.ralveno.property.FeeUi.row;
import static com.ralveno.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.alipay.sdk.app.PayTask;
import com.ralveno.App;
import com.ralveno.Backend;
import com.ralveno.R;
import com.ralveno.home.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class OldPropertyPayTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    /**
     * Switches to tab 2 and taps its property bill entry, which starts PropertyPayActivity.
     */
    private static PropertyPayActivity openFromProfile(MainActivity main) throws Exception {
        Backend.tab(main, 2);
        click(main, R.id.ll_property_bill);
        return Backend.next(main, PropertyPayActivity.class);
    }

    @Test
    public void selectedBillsGoToPaymentAndPrepayWaitsUntilTheyArePaid() throws Exception {
        PropertyPayActivity bills = openFromProfile(FeeUi.home());
        assertEquals("¥751.80", text(bills, R.id.tv_bill_price));
        click(row(bills, R.id.recyclerView, 0));
        click(row(bills, R.id.recyclerView, 1));
        // Tapping rows selects bills. Two of them give a total of 501.2 out of the 751.80 owed.
        assertEquals("¥501.2", text(bills, R.id.tv_pay_total));
        click(bills, R.id.tv_pay);
        BillConfirmActivity confirm = Backend.next(bills, BillConfirmActivity.class);
        assertEquals("¥501.2", text(confirm, R.id.tv_pay_total));
        click(confirm, R.id.rl_bottom);
        // With no PayTask result set, the payment is cancelled and the bills stay unpaid, so the
        // prepay button that follows is refused with the arrears toast.
        assertTrue(ShadowToast.showedToast("支付取消"));

        click(bills, R.id.tv_recharge);
        assertEquals("您还有未缴清的物业费，请先缴清欠费后再预存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRoomWithoutArrearsPrepaysMonthsAndIsPaid() throws Exception {
        MainActivity main = FeeUi.home();
        // Changes only the app's current room, keeping the project, to a room without arrears, so
        // prepaying is allowed.
        App.refreshLoginData(App.projectId, "1001-2-201", App.projectName2);
        PropertyPayActivity bills = openFromProfile(main);
        click(bills, R.id.tv_recharge);
        PropertyRechargeActivity recharge = Backend.next(bills, PropertyRechargeActivity.class);
        assertEquals("¥2858.4", text(recharge, R.id.tv_price));
        click(row(recharge, R.id.recyclerView, 2));
        // Selecting the third prepay option shows its price, 4032.0, which goes through to the
        // confirm screen.
        assertEquals("¥4032.0", text(row(recharge, R.id.recyclerView, 2), R.id.tv_price));
        click(recharge, R.id.bt_recharge);
        ConfirmPayActivity confirm = Backend.next(recharge, ConfirmPayActivity.class);
        assertEquals("¥4032.0", text(confirm, R.id.tv_pay_total));
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        click(confirm, R.id.tv_pay);
        PaySuccessActivity done = Backend.next(confirm, PaySuccessActivity.class);
        assertEquals("¥4032.0", text(done, R.id.tv_jine));
        click(done, R.id.iv_back);
        // Going back from the success screen starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        // The balance is the earlier 2858.4 plus the 4032.0 paid: 2858.4 + 4032.0 = 6890.4.
        assertEquals("¥6890.4", text(openFromProfile(main), R.id.tv_balance));
    }
}
