/*
 * Shows one announcement: its title and time in text views and its HTML body in a WebView. The id
 * comes from the "id" extra that start puts on the Intent, and getDataFromIntent reads it into
 * mId. onCreate configures the WebView, then fetches the detail with
 * HomeBiz.announcementDetail(mId) and fills the views when it arrives.
 */
package com.ralveno.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.entity.BroadcastDetail;
import com.ralveno.http.adapter.ObserverAdapter;

public class BroadcastDetailActivity extends BaseToolBarActivity {

    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Announcement id from the launching Intent; it is null if the activity was started without
     * the extra.
     */
    private String mId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_broadcast_detail;
    }

    @Override
    public String getCurrentTitle() {
        return "公告详情";
    }

    @Override
    public void getDataFromIntent() {
        mId = getIntent().getStringExtra("id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.getSettings().setDefaultTextEncodingName("utf-8"); //设置编码格式

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);  //设置webview中内容滚动时，滚动条的风格；
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setNeedInitialFocus(false);  //打开网页时不自动获取焦点
        settings.setSupportZoom(true);  //设置是否支持变焦
        //使用默认缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 允许加载网络图片
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Every callback in this client keeps the WebView's default behaviour except the SSL one.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView arg0, String arg1) {
                // Returning false lets the WebView load navigated links itself instead of handing
                // them to another app.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load of any resource whose certificate fails validation,
                // rather than letting it go ahead.
                handler.cancel();
            }

            @Override
            public void onLoadResource(WebView view, String url) {
            }

        });
        HomeBiz.announcementDetail(mId).subscribe(new ObserverAdapter<BroadcastDetail>() {
            @Override
            public void onNext(final BroadcastDetail broadcastDetail) {
                try {
                    tvTime.setText(broadcastDetail.time);
                    tvTitle2.setText(broadcastDetail.title);
                    // The body is an HTML string, not a URL. A null encoding means the string is
                    // not base64, and the charset in the MIME type makes the WebView decode it as
                    // UTF-8.
                    webView.loadData(broadcastDetail.details, "text/html; charset=UTF-8",null);
                } catch (Exception e) {
                    // A failure while filling the views is only printed, and the screen keeps
                    // whatever it already shows.
                    e.printStackTrace();
                }
            }
        });
    }

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, BroadcastDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
