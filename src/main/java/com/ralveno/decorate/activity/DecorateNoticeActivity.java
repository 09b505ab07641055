/*
 * Shows the decoration notice for a pending application and submits that application when the user
 * confirms. The AddDecorationInfo comes in through the intent, and its decorationId selects the
 * document whose url is previewed in the WebView. On submit, the reapply flag is copied onto it
 * before DecorateBiz.addDecoration is called. After success a confirmation dialog appears; 500 ms
 * later a RefreshDecorateEvent is posted and DecorateMainActivity starts.
 */
package com.ralveno.decorate.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.decorate.DecorateBiz;
import com.ralveno.decorate.entity.AddDecorationInfo;
import com.ralveno.decorate.entity.DcrFile;
import com.ralveno.decorate.entity.RefreshDecorateEvent;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.pdfpreview.PdfPreviewUtil;
import com.ralveno.widget.CommitSuccessDialog;
import com.ralveno.widget.LoadingUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 装修须知：阅读后提交装修申请
 */
public class DecorateNoticeActivity extends BaseToolBarActivity {
    @BindView(R.id.webView)
    WebView webView;

    private AddDecorationInfo mInfo;
    private boolean mIsReapply;

    /**
     * @param isReapply 撤回后重新提交（状态 19）
     */
    public static void start(Context context, AddDecorationInfo info, boolean isReapply) {
        Intent intent = new Intent(context, DecorateNoticeActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("isReapply", isReapply);
        context.startActivity(intent);
    }

    @Override
    public void getDataFromIntent() {
        // start must be given a non-null info, since both onCreate and submit dereference mInfo.
        mInfo = (AddDecorationInfo) getIntent().getSerializableExtra("info");
        mIsReapply = getIntent().getBooleanExtra("isReapply", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_notice;
    }

    @Override
    public String getCurrentTitle() {
        return "装修须知";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing is shown in the WebView until this request succeeds and returns the url.
        DecorateBiz.getDcrFileUrl("5", mInfo.decorationId).subscribe(new ObserverAdapter<DcrFile>() {
            @Override
            public void onNext(DcrFile dcrFile) {
                PdfPreviewUtil.preview(webView, dcrFile.url);
            }
        });
    }

    @OnClick(R.id.tv_submit)
    public void submit() {
        // The flag is written onto mInfo just before sending, so the request carries the way this
        // screen was started.
        mInfo.reapply = mIsReapply;
        LoadingUtil.showLoadingDialog(this);
        DecorateBiz.addDecoration(mInfo).subscribe(new ObserverAdapter<Empty>() {
            @Override
            public void onNext(Empty empty) {
                LoadingUtil.dismissDialog();
                new CommitSuccessDialog(DecorateNoticeActivity.this).show();
                // The event and the navigation run 500 ms after the dialog is shown, so the dialog
                // stays visible for at least that long.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Posted before the start call, so it reaches the subscribers registered
                        // at that moment.
                        EventBus.getDefault().post(new RefreshDecorateEvent());
                        DecorateMainActivity.start(DecorateNoticeActivity.this);
                    }
                }, 500);
            }
        });
    }
}
