/*
 * Asks the user to allow or refuse opening one door, whose id comes in the "id" intent extra.
 * Allowing sends the open request: on success it shows a toast and closes, and on failure it shows
 * a failure toast and stays open so the user can retry. Refusing shows a toast and closes at once.
 */
package com.ralveno.face.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;
import com.ralveno.face.OpenLockLoadingUtil;
import com.ralveno.face.entity.FaceBiz;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.utils.ToastUtil;

public class DoorLockDialogActivity extends BaseToolBarActivity {

    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_lock_dialog;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, such as a
     * service or the application context.
     */
    public static void start(Context context,String id) {
        Intent starter = new Intent(context, DoorLockDialogActivity.class);
        starter.putExtra("id",id);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // id is null if the starter left out the extra. It is passed to openLock unchanged.
        id = getIntent().getStringExtra("id");
        initView();
    }

    private void initView() {
        ivOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLock(id);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show("已拒绝");
                finish();
            }
        });
    }

    /**
     * Unlike the banner screen, this has no status or in-progress check, so each tap on the open
     * button sends a request.
     */
    private void openLock(String id) {

        OpenLockLoadingUtil.showLoading(this);
        FaceBiz.openGuard(id).subscribe(new ObserverAdapter<Empty>(){

            @Override
            public void onNext(Empty obj) {
                OpenLockLoadingUtil.dismissLoading();
                ToastUtil.show("开门成功");
                finish();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                OpenLockLoadingUtil.dismissLoading();
                ToastUtil.show("开门失败");
            }
        });
    }
}
