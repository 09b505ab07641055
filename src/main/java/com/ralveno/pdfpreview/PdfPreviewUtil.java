/*
 * Sets up a WebView to fit and zoom a page and loads the PDF URL into it.
 */
package com.ralveno.pdfpreview;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView 预览网络 PDF
 */
public class PdfPreviewUtil {

    public static void preview(WebView webView, String pdfUrl) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode scales the page to the screen width; pinch zoom stays
        // on while the on-screen zoom buttons are hidden.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(pdfUrl);
    }
}
