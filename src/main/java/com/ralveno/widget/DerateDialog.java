/*
 * Shows a list of RoomCostAdjust records with 10dp spacing and hides a bottom view once the list
 * is scrolled to its end. The constructor uses recyclerView and viewBottom right after super. It
 * therefore relies on the super constructor having inflated R.layout.dialog_derate and bound these
 * fields. The close view only dismisses the dialog.
 */
package com.ralveno.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.R;
import com.ralveno.property.adapter.DerateAdapter;
import com.ralveno.property.entity.RoomCostAdjust;
import com.ralveno.utils.DensityUtils;

import java.util.List;

/**
 * @description 优惠信息
 */
public class DerateDialog extends BaseDialog {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_bottom)
    View viewBottom;

    public DerateDialog(Context context, List<RoomCostAdjust.RecordsBean> records) {
        super(context, R.layout.dialog_derate);

        // 10dp converted to pixels for the current screen density. The same value is passed as all
        // three spacing arguments, with white as the colour.
        int space = DensityUtils.dp2px(context, 10);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemLinearDecoration(context).setParam(R.color.white
                , space, space, space));
        recyclerView.setAdapter(new DerateAdapter(records));

        // Visibility changes only in onScrolled, so until the first scroll the bottom view keeps
        // the visibility set in the layout.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView
                    , int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                viewBottom.setVisibility(isSlideToBottom(recyclerView) ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * The list is at the bottom when the visible extent plus the scroll offset reaches the total
     * range. For example, extent 800 plus offset 1200 is at least range 2000, which gives true;
     * offset 1100 gives false. A null list counts as not at the bottom, which leaves the bottom
     * view visible.
     */
    private boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView
                .computeVerticalScrollRange();
    }

    @Override
    public boolean cancelAble() {
        return true;
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        dismiss();
    }
}
