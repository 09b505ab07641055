/*
 * Screen that hosts a ScannerView; CARD_NUMBER is the result key that ScanIdCardUtil reads.
 */
package com.ralveno.scan;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.shouzhong.scanner.ScannerView;

/**
 * 身份证扫描页，识别出的身份证号以 CARD_NUMBER 返回；没有摄像头时不返回结果
 */
public class ScannerIdCardActivity extends BaseToolBarActivity {
    public static final String CARD_NUMBER = "cardNumber";

    @BindView(R.id.sv)
    ScannerView scannerView;

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Finishing without setResult returns RESULT_CANCELED, so getCardIdResult yields null.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanner_id_card;
    }
}
