/*
 * Robolectric tests of the records screen, DeductionActivity, reached once from the fee-payment
 * screen and once from a MainActivity intent carrying a push extra. Both pick a year with
 * FeeUi.pick and then check the rows the Backend server lists for that year.
 */
package com.ralveno.property;

import static com.ralveno.Backend.click;
import static com.ralveno.property.FeeUi.row;
import static com.ralveno.Backend.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralveno.App;
import com.ralveno.Backend;
import com.ralveno.R;
import com.ralveno.home.activity.DeductionActivity;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.property.activity.NewPropertyPayActivity;
import com.ralveno.property.activity.PayFeeDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PropertyRecordsTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void theRecordsOfAPickedYearOpenTheirDetail() throws Exception {
        MainActivity main = FeeUi.home();
        NewPropertyPayActivity pay = Backend.next(Backend.tapFunction(main, "物业缴费"), NewPropertyPayActivity.class);
        // tv_next on the payment screen opens the records; tapping tv_date and picking 2025 shows
        // that year's spending, 751.80.
        click(pay, R.id.tv_next);
        DeductionActivity records = Backend.next(pay, DeductionActivity.class);
        click(records, R.id.tv_date);
        FeeUi.pick(2025);
        assertEquals("2025年", text(records, R.id.tv_date));
        assertEquals("支出 ¥751.80", text(records, R.id.tv_amount));
        assertEquals("物业费", text(row(records, R.id.recyclerView, 0), R.id.tv_title));

        // The detail of row 0 repeats that payment: 751.8 for 2025/10 to 2025/12, by Alipay, for
        // room 阳光花园1号楼101; the price drops the trailing zero the year total keeps.
        click(row(records, R.id.recyclerView, 0));
        PayFeeDetailActivity detail = Backend.next(records, PayFeeDetailActivity.class);
        assertEquals("¥751.8", text(detail, R.id.tv_price));
        assertEquals("2025/10-2025/12", text(detail, R.id.tv_pay_time));
        assertEquals("支付宝", text(detail, R.id.tv_pay_type));
        assertEquals("阳光花园1号楼101", text(detail, R.id.tv_pay_room));
    }

    @Test
    public void aDeductionPushListsTheMonthsTakenFromTheBalance() throws Exception {
        FeeUi.home();
        // The intent carries the extraMap string, a JSON object as AndroidPopupActivity reads it;
        // jumpPath 2 makes MainActivity open DeductionActivity, titled 扣费记录 here.
        Intent push = new Intent(App.getInstance(), MainActivity.class).putExtra("extraMap", "{\"jumpPath\":\"2\"}");
        MainActivity main = FeeUi.open(push, MainActivity.class);
        DeductionActivity deductions = Backend.next(main, DeductionActivity.class);
        click(deductions, R.id.tv_date);
        FeeUi.pick(2026);
        assertEquals("扣费记录", text(deductions, R.id.tv_title));
        // Six deductions are listed for 2026; row 0 is the June one, dated 2026-06-01.
        assertEquals(6, ((BaseQuickAdapter<?, ?>) ((RecyclerView) deductions.findViewById(R.id.recyclerView)).getAdapter()).getData().size());
        assertEquals("2026年06月物业费", text(row(deductions, R.id.recyclerView, 0), R.id.tv_title));
        assertEquals("2026-06-01", text(row(deductions, R.id.recyclerView, 0), R.id.tv_date));
    }
}
