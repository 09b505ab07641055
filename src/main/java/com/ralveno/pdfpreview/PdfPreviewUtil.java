package com.ralveno.pdfpreview;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * WebView 预览网络 PDF：WebView 不能直接显示 PDF，交给在线文档查看器渲染
 */
public class PdfPreviewUtil {
    private static final String VIEWER_URL = "https://docs.google.com/gview?embedded=true&url=";

    public static void preview(WebView webView, String pdfUrl) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient());
        try {
            webView.loadUrl(VIEWER_URL + URLEncoder.encode(pdfUrl == null ? "" : pdfUrl, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            webView.loadUrl(pdfUrl);
        }
    }
}
