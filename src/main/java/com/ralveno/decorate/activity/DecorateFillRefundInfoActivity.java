/*
 * Collects a bank name, an account number and an account holder name for a deposit refund. It
 * submits them together with the refund id and the received amount that start() put into the
 * intent. The submit button is enabled and turned green only while all three fields are non-empty,
 * driven by one combined stream of text changes. After a successful refund call, a success dialog
 * shows; 500 ms later a RefreshDecorateEvent is posted and DecorateMainActivity is started.
 */
package com.ralveno.decorate.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.decorate.DecorateBiz;
import com.ralveno.decorate.entity.RefreshDecorateEvent;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.widget.CommitSuccessDialog;
import com.ralveno.widget.LoadingUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DecorateFillRefundInfoActivity extends BaseToolBarActivity {

    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Both are read from the intent by getDataFromIntent and sent by submit. mActualReceipt falls
     * back to 0 when the extra is missing.
     */
    private String mId;
    private double mActualReceipt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initTextChange subscribes to etBank, etNum and etName, so it needs them to be non-null
        // and runs after super.onCreate.
        initTextChange();
    }

    private void initTextChange() {
        // combineLatest emits only after all three streams have emitted once, and textChanges
        // emits the current text on subscribe, so the button state is set right away. For example,
        // all fields empty gives false, so the button is disabled and gray. With only the bank
        // filled it is still false. Once all three are non-empty it becomes true, and it is
        // recomputed on every keystroke.
        Observable.combineLatest(RxTextView.textChanges(etBank), RxTextView.textChanges(etNum), RxTextView.textChanges(etName),
                (aCharSequence, bCharSequence, cCharSequence) -> !TextUtils.isEmpty(aCharSequence) && !TextUtils.isEmpty(bCharSequence) && !TextUtils.isEmpty(cCharSequence))
                .subscribe(new ObserverAdapter<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {

                        // The enabled state and the background are changed together, so a gray
                        // button is always a disabled one.
                        tvSubmit.setEnabled(aBoolean);
                        if (aBoolean) {
                            tvSubmit.setBackgroundResource(R.drawable.shape_green_round_bg);
                        } else {
                            tvSubmit.setBackgroundResource(R.drawable.shape_gray_round_bg);
                        }
                    }
                });
    }

    @Override
    public void getDataFromIntent() {
        mId = getIntent().getStringExtra("id");
        mActualReceipt = getIntent().getDoubleExtra("actualReceipt", 0);
    }

    /**
     * Callers pass the refund id and the received amount that submit later sends; both go in under
     * the keys that getDataFromIntent reads.
     */
    public static void start(Context context, String id, double actualReceipt) {
        Intent intent = new Intent(context, DecorateFillRefundInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("actualReceipt", actualReceipt);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_refund_info;
    }

    @Override
    public String getCurrentTitle() {
        return "填写退款信息";
    }

    @OnClick(R.id.tv_submit)
    public void submit() {
        // Keys are sent exactly as written here. Text values are trimmed of surrounding whitespace
        // first.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("actualReceipt", mActualReceipt);
        parameters.put("bankName", etBank.getText().toString().trim());
        parameters.put("encBankNo", etNum.getText().toString().trim());
        parameters.put("encTrueName", etName.getText().toString().trim());
        parameters.put("id", mId);

        // The loading dialog is dismissed in both onNext and onError, so neither outcome leaves it
        // on screen.
        LoadingUtil.showLoadingDialog(this);
        DecorateBiz.refund(parameters).subscribe(new ObserverAdapter<Empty>() {
            @Override
            public void onNext(Empty aVoid) {
                LoadingUtil.dismissDialog();
                showDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LoadingUtil.dismissDialog();
            }
        });
    }

    private void showDialog() {
        CommitSuccessDialog successDialog = new CommitSuccessDialog(this);
        successDialog.show();
        // The Handler posts to the looper of the calling thread, here the main thread. The event
        // and the navigation run 500 ms after the dialog is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The event is posted before DecorateMainActivity is started, so a subscribed
                // instance already running reloads its status with isRefresh true and resets its
                // cards.
                EventBus.getDefault().post(new RefreshDecorateEvent());
                DecorateMainActivity.start(DecorateFillRefundInfoActivity.this);
            }
        }, 500);
    }
}
