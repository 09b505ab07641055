/*
 * Confirm dialog for removing the given list of ids in one request. Confirming puts the list under
 * the "ids" key and calls HouseBiz.removeRoomUser. When that call emits a result, a
 * DeleteSuccessEvent is posted on the default EventBus and the dialog closes. Close, cancel and a
 * failed request only close the dialog, without posting.
 */
package com.ralveno.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.R;
import com.ralveno.house.HouseBiz;
import com.ralveno.house.entity.DeleteSuccessEvent;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 删除客户提示弹框
 */
public class DeleteTenantsDialog extends BaseDialog {
    @BindView(R.id.tv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Sent as given; this class neither copies nor checks it, so an empty or null list reaches the
     * request unchanged.
     */
    private List<String> ids;

    public DeleteTenantsDialog(Context context, List<String> ids) {
        super(context, R.layout.dialog_delete_tenants);
        this.ids = ids;
    }

    @Override
    public boolean cancelAble() {
        return true;
    }

    @OnClick(R.id.tv_close)
    public void onTvCloseClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_ok)
    public void onTvOkClicked() {
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        // Both callbacks dismiss the dialog, but only onNext posts the event. Subscribers
        // therefore refresh only after the call succeeds, never after an error.
        HouseBiz.removeRoomUser(map).subscribe(new ObserverAdapter<Empty>() {
            @Override
            public void onNext(Empty empty) {
                EventBus.getDefault().post(new DeleteSuccessEvent());
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
                dismiss();
            }
        });
    }
}
