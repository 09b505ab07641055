/*
 * Binds each Community to a list row showing its project name and routes a tap by the app-wide
 * App.projectId: when none is set yet, the tapped community becomes the current project (id and
 * name) and the main screen opens. Otherwise the current project is left as it is, only
 * App.projectName2 is recorded, and the building selection screen opens for the tapped project's
 * id.
 */
package com.ralveno.login.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.certification.activity.SelectBuildActivity;
import com.ralveno.home.activity.MainActivity;
import com.ralveno.login.entity.Community;

import java.util.List;

public class SelectCommunityAdapter extends BaseQuickAdapter<Community, BaseViewHolder> {
    public SelectCommunityAdapter(List<Community> data) {
        super(R.layout.item_community, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Community item) {
        helper.setText(R.id.tv_project_name,item.projectName);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats both null and a zero-length id as "no project chosen
                // yet", so either state sends the tap down the first branch.
                if (TextUtils.isEmpty(App.projectId)){//第一个小区
                    App.projectId=item.projectId;
                    App.projectName=item.projectName;
                    MainActivity.start(helper.itemView.getContext());
                }else{//需要认证的小区
                    // App.projectId is not touched on this path; the tapped id travels only as the
                    // argument to SelectBuildActivity.
                    App.projectName2=item.projectName;
                    SelectBuildActivity.start(helper.itemView.getContext(),item.projectId);
                }

            }
        });
    }
}
