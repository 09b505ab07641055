/*
 * Shows one decoration document, passed in as a DcrFile, in a WebView through PdfPreviewUtil, and
 * lets the user share it as a PDF. Sharing reuses the copy at external storage /ylj/<fileName>.pdf
 * when it exists; otherwise it downloads the file to that path first and shares it once the
 * download succeeds. With no DcrFile in the intent, the title and preview stay empty and share
 * does nothing.
 */
package com.ralveno.decorate.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.decorate.entity.DcrFile;
import com.ralveno.http.HttpDownload;
import com.ralveno.pdfpreview.PdfPreviewUtil;
import com.ralveno.utils.ToastUtil;
import com.ralveno.utils.Utils;
import com.ralveno.widget.LoadingUtil;

import java.io.File;

public class DecorateLicenseActivity extends BaseToolBarActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private DcrFile mDcrFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mDcrFile is null when the intent has no dcrFile extra; in that case the title and
        // preview are left unset.
        if (mDcrFile != null) {
            tvTitle.setText(mDcrFile.fileName);
            PdfPreviewUtil.preview(webView, mDcrFile.url);
        }
    }

    @Override
    public void getDataFromIntent() {
        mDcrFile = (DcrFile) getIntent().getSerializableExtra("dcrFile");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_license;
    }

    public static void start(Context context, DcrFile dcrFile) {
        Intent intent = new Intent(context, DecorateLicenseActivity.class);
        intent.putExtra("dcrFile", dcrFile);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_share)
    public void share() {
        if (mDcrFile == null) {
            return;
        }
        // For a fileName of "permit" this checks <external storage>/ylj/permit.pdf. A download
        // writes to that same name, so a later tap finds the file and skips the download.
        String path = Environment.getExternalStorageDirectory() + "/ylj";
        String file = path + "/" + mDcrFile.fileName + ".pdf";
        File dstFile = new File(file);
        if (dstFile.exists()) {
            toShare(dstFile);
        } else {
            // Only the directory is passed here; downLoadFile appends the same fileName + ".pdf"
            // that the existence check used.
            downLoadFile(path);
        }
    }

    private void downLoadFile(String path) {
        LoadingUtil.showLoadingDialog(this);
        HttpDownload.downLoad(mDcrFile.url, path, mDcrFile.fileName + ".pdf", new HttpDownload.HttpDownloadCallback() {
            @Override
            public void onResponse(File file) {
                ToastUtil.show("下载成功");
                toShare(file);
            }

            @Override
            public void onError(String message) {
                // On failure the user sees a toast only, and nothing is shared.
                ToastUtil.show("下载失败");
            }

            @Override
            public void inProgress(float progress, long total) {

            }
        });
    }

    private void toShare(File dstFile) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        Uri uri = Utils.getUriForFile(this, dstFile);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The wildcard type lets any app that accepts a stream be offered in the chooser.
        shareIntent.setType("*/*");
        startActivity(Intent.createChooser(shareIntent, "分享"));
    }
}
