/*
 * Binds each community to a row showing its project name. Tapping a row posts a SelectCityEvent of
 * type TYPE_SELECT_COMMUNITY on the default EventBus, so a subscriber handles the choice and the
 * adapter never does.
 */
package com.ralveno.certification.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.city.bean.SelectCityEvent;
import com.ralveno.login.entity.Community;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 小区列表，点击与搜索结果一样交给 ChooseCommunityActivity 处理
 */
public class CommunityAdapter extends BaseQuickAdapter<Community, BaseViewHolder> {
    public CommunityAdapter(List<Community> data) {
        super(R.layout.item_community, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Community item) {
        helper.setText(R.id.tv_project_name, item.projectName);
        // The listener is replaced on every bind, so a recycled row always posts the name and id
        // of the item it currently shows.
        helper.itemView.setOnClickListener(v -> EventBus.getDefault()
                .post(new SelectCityEvent(item.projectName, item.projectId, SelectCityEvent.TYPE_SELECT_COMMUNITY)));
    }
}
