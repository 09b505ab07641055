/*
 * Shows one request, chosen by the "id" extra, and lets the user act on it. onCreate loads details
 * through HouseBiz.applicationDetails into the name, phone and note fields. The deal button opens
 * OperationBottomDialog with the same id, and the screen closes when the dialog reports success.
 */
package com.ralveno.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.house.entity.RequestDetail;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.widget.OperationBottomDialog;

public class ReviewRequestActivity extends BaseToolBarActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.bt_deal)
    Button btDeal;

    /**
     * Kept as a field because both loadData and the dialog need it.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_request;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        // The request runs every time the activity is created, including after recreation.
        loadData(id);
    }

    private void loadData(String id){
        HouseBiz.applicationDetails(id).subscribe(new ObserverAdapter<RequestDetail>() {
            @Override
            public void onNext(RequestDetail requestDetail) {
                tvName.setText(requestDetail.userName);
                tvPhone.setText(requestDetail.mobile);
                tvExplain.setText(requestDetail.other);
            }
        });
    }

    /**
     * Puts the id under the "id" key that onCreate reads back.
     */
    public static void start(Context context,String id){
        Intent intent = new Intent(context,ReviewRequestActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @OnClick(R.id.bt_deal)
    public void onViewClicked() {
        // Passes the same id to the dialog; its success callback only finishes this screen, and
        // nothing here reloads data.
        new OperationBottomDialog(this, id, new OperationBottomDialog.CallBack() {
            @Override
            public void success() {
                finish();
            }
        }).show();

    }

}
