/*
 * Binds the life-services row of the main list with three entry icons. Two icons open other
 * screens directly. The third shows a loading dialog and fetches the project's service phone for
 * App.projectId. A non-null servicePhone value opens a contact dialog with that number; otherwise
 * a toast says the project has no customer service phone.
 */
package com.ralveno.home.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.certification.activity.ChooseCommunityActivity;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.activity.PeripheralServicesActivity;
import com.ralveno.home.adapter.MainAdapter;
import com.ralveno.home.entity.MainMultipleEntity;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.utils.ToastUtil;
import com.ralveno.widget.ContactCustomerDialog;
import com.ralveno.widget.LoadingUtil;

public class LifeProvider extends BaseItemProvider<MainMultipleEntity, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, MainMultipleEntity item, int position) {

        helper.getView(R.id.iv_zbfw).setOnClickListener(v -> PeripheralServicesActivity.start(mContext));
        helper.getView(R.id.iv_yzrz).setOnClickListener(v -> ChooseCommunityActivity.start(mContext));
        helper.getView(R.id.iv_lxwy).setOnClickListener(v -> {
            // The loading dialog is dismissed only in onNext; this observer does not override
            // onError, so hiding it on failure depends on ObserverAdapter.
            LoadingUtil.showLoadingDialog(mContext);
            HomeBiz.getServicePhone(App.projectId).subscribe(new ObserverAdapter<JsonObject>() {
                @Override
                public void onNext(JsonObject jsonObject) {
                    LoadingUtil.dismissDialog();
                    // servicePhone may be absent (null) or an explicit JSON null; both cases go to
                    // the toast branch.
                    JsonElement phone = jsonObject.get("servicePhone");
                    if (phone != null && !phone.isJsonNull()) {
                        new ContactCustomerDialog(mContext, phone.getAsString()).show();
                    } else {
                        ToastUtil.show("当前项目没有客服电话！");
                    }
                }
            });
        });
    }

    @Override
    public int viewType() {
        return MainAdapter.TYPE_LIFE;
    }

    @Override
    public int layout() {
        return R.layout.item_life;
    }
}
