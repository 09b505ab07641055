/*
 * Shows function entries grouped under section headers and supports an edit mode in which each
 * entry shows a delete or an add badge. Outside edit mode a tap opens the function through
 * HomeUtils.funcJump; in edit mode a tap is reported to the FuncOperationListener, which decides
 * what to change in the lists. Edit mode can be switched on visible rows without a full rebind by
 * notifying with EDIT_PAYLOAD or CANCEL_PAYLOAD.
 */
package com.ralveno.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralveno.R;
import com.ralveno.home.HomeUtils;
import com.ralveno.home.entity.FuncInfo;
import com.ralveno.home.entity.FuncSection;

import java.util.ArrayList;
import java.util.List;

public class FuncSectionAdapter extends BaseSectionQuickAdapter<FuncSection, BaseViewHolder> {
    public static final int EDIT_PAYLOAD = 101;
    public static final int CANCEL_PAYLOAD = 102;

    private FuncOperationListener mFuncOperationListener;

    public void setFuncOperationListener(FuncOperationListener funcOperationListener) {
        mFuncOperationListener = funcOperationListener;
    }

    /**
     * Names of functions already in the user's own list; they are compared against FuncInfo.text,
     * not code, to hide the add badge.
     */
    private ArrayList<String> mMineApplyList;

    public FuncSectionAdapter(List<FuncSection> data, ArrayList<String> mineFunc) {
        super(R.layout.item_func_section_content, R.layout.item_func_section_head, data);
        mMineApplyList = mineFunc;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, FuncSection item) {
        helper.setText(R.id.tv_name, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, FuncSection item) {
        FuncInfo info = item.t;
        helper.setText(R.id.tv_name, info.text);
        helper.setImageResource(R.id.iv_func, HomeUtils.getFuncIcon(info.code, false));

        // Rebinding honours the current isEdit flag, so rows that scroll in match the mode set
        // through payloads.
        if (info.isEdit) {
            showOperation(helper, info);
        } else {
            helper.setVisible(R.id.iv_operation, false);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!info.isEdit) {
                    HomeUtils.funcJump(mContext, info.code);
                    return;
                }

                // With no listener set, taps in edit mode do nothing. The position is read at
                // click time so it stays correct after earlier rows move.
                if (mFuncOperationListener != null) {
                    if (info.itemType == FuncInfo.APPLY_DELETE) {
                        FuncSectionAdapter.this.mFuncOperationListener.delete(helper.getAdapterPosition(), item);
                    } else if (info.itemType == FuncInfo.APPLY_ADD) {
                        FuncSectionAdapter.this.mFuncOperationListener.add(helper.getAdapterPosition(), item);
                    }
                }
            }
        });


    }

    @Override
    protected void convertPayloads(BaseViewHolder holder, FuncSection item, List<Object> payloads) {
        // Headers have no badge, so payload updates skip them.
        if (item.isHeader) {
            return;
        }
        // Payloads are assumed to be Integer codes; the unchecked cast lets them be compared with
        // the payload constants.
        for (int payload : (List<Integer>) (List) payloads) {
            if (payload == EDIT_PAYLOAD) {
                showOperation(holder, item.t);
            } else if (payload == CANCEL_PAYLOAD) {
                holder.setVisible(R.id.iv_operation, false);
            }
        }
    }

    /**
     * Delete entries always show the delete badge; add entries show the add badge only when their
     * text is not in mMineApplyList; every other case hides it.
     */
    private void showOperation(BaseViewHolder helper, FuncInfo info) {
        if (info.itemType == FuncInfo.APPLY_DELETE) {
            helper.setVisible(R.id.iv_operation, true);
            helper.setImageResource(R.id.iv_operation, R.drawable.icon_func_delete);
        } else if (info.itemType == FuncInfo.APPLY_ADD && !mMineApplyList.contains(info.text)) {
            helper.setVisible(R.id.iv_operation, true);
            helper.setImageResource(R.id.iv_operation, R.drawable.icon_func_add);
        } else {
            helper.setVisible(R.id.iv_operation, false);
        }
    }

    public interface FuncOperationListener {
        void delete(int position, FuncSection section);

        void add(int position, FuncSection section);
    }
}
