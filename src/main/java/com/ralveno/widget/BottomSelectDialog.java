/*
 * Bottom-anchored, cancelable dialog that lists strings in a vertical RecyclerView. Tapping a row
 * dismisses the dialog and passes that row's position to the SelectListener. The cancel text only
 * dismisses.
 */
package com.ralveno.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;

import java.util.List;

public class BottomSelectDialog extends BaseDialog {

    private final SelectAdapter mSelectAdapter;

    @Override
    public boolean cancelAble() {
        return true;
    }

    @Override
    protected boolean isBottomGravity() {
        return true;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    public BottomSelectDialog(Context context, List<String> data, SelectListener listener) {
        super(context, R.layout.dialog_bottom_select);
        // recyclerView is used straight after super(), so it must already be bound when the super
        // constructor returns.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSelectAdapter = new SelectAdapter(data);
        recyclerView.setAdapter(mSelectAdapter);
        mSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog closes before the listener runs, so the listener sees it already
                // dismissed.
                dismiss();
                listener.select(position);
            }
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
    }

    /**
     * Renders each string of the list into the tv_name view of one item row.
     */
    public static class SelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public SelectAdapter(List<String> data) {
            super(R.layout.item_bottom_select, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, item);
        }
    }

    public interface SelectListener {
        /**
         * num is the zero-based index into the list given to the constructor; tapping the third
         * row gives 2.
         */
        void select(int num);
    }


}
