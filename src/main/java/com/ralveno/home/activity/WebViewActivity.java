/*
 * Hosts a single WebView page. start packs a url and a title into the Intent, getDataFromIntent
 * reads the title that getCurrentTitle hands to the toolbar base class, and onCreate configures
 * the WebView and loads the url extra. Pages get JavaScript, zoom, default caching and a
 * JavaScript bridge named webObjectName, whose getRoomId returns App.roomId. Links keep loading
 * inside the WebView, and pages with certificate errors are not loaded.
 */
package com.ralveno.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;

public class WebViewActivity extends BaseToolBarActivity {

    @BindView(R.id.webView)
    WebView webView;

    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The webView field is filled by a ButterKnife binding, so it is touched only after
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上

        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setNeedInitialFocus(false);
        webSetting.setSupportZoom(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);//选择不同的缓存模式

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);

        // 禁止混合内容（HTTPS页面中不加载HTTP资源）
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed-content mode exists only from API 21, hence the version check; older devices
            // keep the WebView default.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        //给js注册一个对象，webView和js交互
        webView.addJavascriptInterface(new JavascriptObject(), "webObjectName");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            //接收SSL错误
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling instead of proceeding means a page whose certificate fails stays
                // unloaded.
                handler.cancel(); //证书校验失败时取消加载
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning false lets the WebView itself load every link, so navigation never
                // leaves this activity.
                return false;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
            }
        });

        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public String getCurrentTitle() {
        return mTitle;
    }

    @Override
    public void getDataFromIntent() {
        mTitle = getIntent().getStringExtra("title");

    }

    /**
     * The extras are written under the keys "url" and "title", the same keys that onCreate and
     * getDataFromIntent read.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    /**
     * Static so the bridge holds no reference to the activity; it reads the shared App.roomId on
     * each call.
     */
    private static class JavascriptObject {
        @JavascriptInterface
        public String getRoomId() {
            return App.roomId;
        }
    }
}
