/*
 * Shows an app-update prompt built from a VersionCheck and downloads the new APK when the user
 * accepts. The constructor fills the release-notes list, version label and cancel button, and all
 * later steps read the stored mVersionCheck. Tapping update swaps the button row for a progress
 * row and starts DownloadManager. Download callbacks update the progress views, and on completion
 * the new version is reported and the dialog closes.
 */
package com.ralveno.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.manager.DownloadManager;
import com.ralveno.R;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.adapter.UpdateInfoAdapter;
import com.ralveno.home.entity.VersionCheck;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.utils.AppUpdateUtils;
import com.ralveno.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpdateDialog extends BaseDialog {
    
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.progressBar)
    ContentLoadingProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.ll_progressBar)
    LinearLayout llProgressBar;
    
    private VersionCheck mVersionCheck;

    public UpdateDialog(Context context, VersionCheck versionCheck) {
        super(context, R.layout.dialog_update);
        initView(versionCheck);
    }
    
    private void initView(VersionCheck versionCheck){
        // Must be set before getData runs, because getData reads the field rather than the
        // argument.
        mVersionCheck = versionCheck;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        UpdateInfoAdapter adapter = new UpdateInfoAdapter(getData());
        recyclerView.setAdapter(adapter);
        tvVersion.setText(String.format("V%s", versionCheck.version));
        // Level 0 hides cancel, and cancelAble returns false, so the user can only leave the
        // dialog by updating.
        tvCancel.setVisibility(versionCheck.upgradeLevel == 0 ? View.GONE : View.VISIBLE);
    }
    
    private List<String> getData() {
        String str = mVersionCheck.remarks;
        // The pipe is escaped because split takes a regex; "a|b|" yields ["a", "b"], since split
        // drops trailing empty strings. Null remarks would throw here.
        String[] arrayStr = str.split("\\|");
        // Copied into an ArrayList so the adapter receives a resizable list rather than the
        // fixed-size Arrays.asList view.
        return new ArrayList<>(Arrays.asList(arrayStr));
    }

    @Override
    public boolean cancelAble() {
        return false;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                AppUpdateUtils.refreshUpdateDialogShow(context, mVersionCheck.upgradeLevel, mVersionCheck.version);
                dismiss();
                break;
            case R.id.tv_update:
                downApk();
                break;
        }
    }
    
    private void downApk(){
        // With no URL the buttons stay visible, so the user can tap again.
        if (mVersionCheck == null || TextUtils.isEmpty(mVersionCheck.versionPath)) {
            ToastUtil.show("下载路径未知");
            return;
        }
        llUpdate.setVisibility(View.GONE);
        llProgressBar.setVisibility(View.VISIBLE);
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setOnDownloadListener(mListenerAdapter)
                .setShowBgdToast(false);
        // Requires the dialog to be created with an Activity context, or this cast throws
        // ClassCastException.
        DownloadManager manager = DownloadManager.getInstance((Activity) context);
        manager.setApkName("ylj.apk")
                .setApkUrl(mVersionCheck.versionPath)
                .setSmallIcon(R.drawable.icon_logo)
                .setConfiguration(configuration)
                .download();
    }

    private final OnDownloadListenerAdapter mListenerAdapter = new OnDownloadListenerAdapter() {
        @Override
        public void start() {
            tvProgress.setText("开始下载…");
        }

        @Override
        public void downloading(int max, int progress) {
            // The cast to double avoids integer division, which would give 0 until completion;
            // progress 512 of max 2048 gives 25.
            int p = (int) ((double)progress/max * 100);
            progressBar.setProgress(p);
            tvProgress.setText(String.format("正在下载…%s%%", p));
        }

        @Override
        public void done(File apk) {
            tvProgress.setText("下载完成");
            //上传版本更新完成
            HomeBiz.versionUpdate(mVersionCheck.version).subscribe(new ObserverAdapter<>());
            // Dismissed right after the report is subscribed; its result is not awaited here.
            UpdateDialog.this.dismiss();
        }
    };
}
