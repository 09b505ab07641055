/*
 * Feedback form with a live character counter and a grid of up to 9 pictures, sent through
 * LoginBiz.addOpinion with the type taken from the intent. PictureSelectorUtil picks and uploads
 * each picture, and the returned URL goes into the adapter. The adapter's image list is what gets
 * submitted.
 */
package com.ralveno.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.http.CommonBiz;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.http.entity.UploadLoadResult;
import com.ralveno.login.biz.LoginBiz;
import com.ralveno.picupload.UploadInfo;
import com.ralveno.picupload.UploadPicAdapter;
import com.ralveno.utils.PictureSelectorUtil;
import com.ralveno.utils.ToastUtil;
import com.ralveno.widget.LoadingUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈(type 0)/投诉建议(type 1)：文字说明加最多9张图片
 */
public class SuggestActivity extends BaseToolBarActivity {
    @BindView(R.id.tv_explain)
    EditText etExplain;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * 0 means feedback and 1 means complaint; a missing extra gives 0.
     */
    private int mType;
    /**
     * Backs the adapter and starts with a single type-0 add tile.
     */
    private final List<UploadInfo> mUploadList = new ArrayList<>();
    private UploadPicAdapter mUploadPicAdapter;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SuggestActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void getDataFromIntent() {
        mType = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxTextView.textChanges(etExplain).subscribe(new ObserverAdapter<CharSequence>() {
            @Override
            public void onNext(CharSequence s) {
                // Counts the raw length, spaces included; nothing here enforces the 200.
                tvCount.setText(s.length() + "/200");
            }
        });

        mUploadList.add(new UploadInfo(0));
        // 9 is passed to the adapter as the picture limit.
        mUploadPicAdapter = new UploadPicAdapter(mUploadList, 9);
        mUploadPicAdapter.isEdit(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(mUploadPicAdapter);
        // 只有添加项打开选图
        mUploadPicAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Type 1 tiles are pictures already added, so tapping one does nothing here.
            if (mUploadList.get(position).getItemType() == 1) {
                return;
            }
            new PictureSelectorUtil(this).openPicture(new CommonBiz.CallBack() {
                @Override
                public void success(UploadLoadResult result) {
                    // Only the uploaded URL is kept; a failed pick or upload leaves the grid
                    // unchanged.
                    mUploadPicAdapter.addAnnex(result.url);
                }

                @Override
                public void fail(String msg) {
                }
            });
        });
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        // The text is trimmed, so whitespace-only input is refused.
        String content = etExplain.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入内容");
            return;
        }
        LoadingUtil.showLoadingDialog(this);
        // getImageList is read when the button is pressed, so the URLs sent are those in the grid
        // at that moment.
        LoginBiz.addOpinion(content, mUploadPicAdapter.getImageList(), mType).subscribe(new ObserverAdapter<Empty>() {
            @Override
            public void onNext(Empty empty) {
                LoadingUtil.dismissDialog();
                ToastUtil.show("提交成功");
                finish();
            }
        });
    }

    @Override
    protected String getCurrentTitle() {
        // The title comes from mType, so it depends on getDataFromIntent having run before this.
        return mType == 1 ? "投诉建议" : "意见反馈";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggest;
    }
}
