/*
 * Bottom-anchored dialog offering approve, reject and cancel for the id given at construction.
 * Approve and reject send HouseBiz.approve with status 1 or 0 and dismiss at once. Only when the
 * request emits does a toast appear and callBack.success run. Cancel only dismisses.
 */
package com.ralveno.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralveno.R;
import com.ralveno.house.HouseBiz;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;
import com.ralveno.utils.ToastUtil;

public class OperationBottomDialog extends BaseDialog {
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private String id;
    private CallBack callBack;

    public interface CallBack {
        void success();
    }

    public OperationBottomDialog(Context context, String id, CallBack callBack) {
        // The gravity is applied once the window exists. The views are bound before any click can
        // arrive.
        super(context, R.layout.dialog_operation);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
        ButterKnife.bind(this);
        this.id = id;
        this.callBack = callBack;
    }

    @OnClick(R.id.tv_success)
    public void onTvSuccessClicked() {
        // The dialog dismisses without waiting, so the callback may run after it has closed.
        operation(1);
        dismiss();
    }

    @OnClick(R.id.tv_reject)
    public void onTvRejectClicked() {
        operation(0);
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
    }

    private void operation(int status) {
        // Only onNext is handled here. callBack is called without a null check, so the constructor
        // needs a non-null one.
        HouseBiz.approve(id, status).subscribe(new ObserverAdapter<Empty>() {
            @Override
            public void onNext(Empty empty) {
                ToastUtil.show("处理成功");
                callBack.success();
            }
        });
    }

    @Override
    public boolean cancelAble() {
        return true;
    }
}
