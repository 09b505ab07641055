/*
 * Shows the bill-detail layout under the title "账单详情"; start opens it with no extras, and onCreate
 * adds nothing beyond the base class setup.
 */
package com.ralveno.property;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;

/*
 * 账单
 * */
public class BillDetailActivity extends BaseToolBarActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_detail;
    }

    /**
     * No bill data is passed, so the screen shows whatever its layout holds.
     */
    static public void start(Context context) {
        Intent intent = new Intent(context, BillDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getCurrentTitle() {
        return "账单详情";
    }
}
