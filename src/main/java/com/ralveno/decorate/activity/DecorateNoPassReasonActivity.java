/*
 * Shows why a decoration record failed approval or acceptance. The launcher passes an id and a
 * type; the type picks the title, tells the adapter how to render, and goes to
 * DecorateBiz.getFailReason along with the id. Reasons are fetched once in onCreate, appended to
 * the list the adapter already holds, and shown with setNewData.
 */
package com.ralveno.decorate.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.decorate.DecorateBiz;
import com.ralveno.decorate.adapter.NoPassReasonAdapter;
import com.ralveno.decorate.entity.DecorationFailedReason;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.widget.LoadingUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批/验收不通过原因
 */
public class DecorateNoPassReasonActivity extends BaseToolBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String mId;
    private int mType; //0审批、1验收
    private List<DecorationFailedReason.ReasonDetailsBean> mReasonList = new ArrayList<>();
    private NoPassReasonAdapter mNoPassReasonAdapter;

    public static void start(Context context, String id, int type) {
        Intent intent = new Intent(context, DecorateNoPassReasonActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void getDataFromIntent() {
        mId = getIntent().getStringExtra("id");
        // A missing type extra falls back to 0.
        mType = getIntent().getIntExtra("type", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_nopass_reason;
    }

    @Override
    public String getCurrentTitle() {
        // Every type other than 0 gets the acceptance title, not only 1.
        return mType == 0 ? "审批不通过原因" : "验收不通过原因";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept after super.onCreate, because the steps below use mType and the bound recyclerView.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the same list object that onNext fills later, plus the type so it
        // can render per kind.
        mNoPassReasonAdapter = new NoPassReasonAdapter(mReasonList, mType);
        recyclerView.setAdapter(mNoPassReasonAdapter);

        LoadingUtil.showLoadingDialog(this);
        DecorateBiz.getFailReason(mId, mType).subscribe(new ObserverAdapter<DecorationFailedReason>() {
            @Override
            public void onNext(DecorationFailedReason failedReason) {
                LoadingUtil.dismissDialog();
                // Reasons are appended, not replaced; the list starts empty and this request runs
                // once per creation, so it holds only this response.
                mReasonList.addAll(failedReason.reasonDetails);
                mNoPassReasonAdapter.setNewData(mReasonList);
            }
        });
    }
}
