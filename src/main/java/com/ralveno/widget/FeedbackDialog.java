/*
 * Shows a bottom-anchored, cancelable dialog where the user rates an employee by toggling tags in
 * a three-column grid and typing optional text. The constructor stores the rating type and
 * employee id, sets up the grid, then requests the tag set for that type. The loaded tags fill
 * mEvaluationList, which the adapter, the tap handler and the submit handler all read. Submitting
 * sends the selected tags, the text, the type, the employee id and App.roomId.
 */
package com.ralveno.widget;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralveno.App;
import com.ralveno.R;
import com.ralveno.home.HomeBiz;
import com.ralveno.home.adapter.FeedBackAdapter;
import com.ralveno.home.entity.EvaluateDict;
import com.ralveno.home.entity.EvaluationBody;
import com.ralveno.http.adapter.ObserverAdapter;
import com.ralveno.http.entity.Empty;

import java.util.ArrayList;
import java.util.List;

/**
 * 管家评价
 */
public class FeedbackDialog extends BaseDialog {

    /**
     * Passed in as feedbackType and sent unchanged as evaluationType; TYPE_BAD picks the criticism
     * tag set, and any other value picks the praise set.
     */
    public static final int TYPE_GOOD = 1;
    public static final int TYPE_BAD = 2;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_content)
    EditText etContent;

    private int mFeedbackType;
    private String mEmployeeId;
    /**
     * One list shared with the adapter; each item's isSelect flag is the only record of which tags
     * the user picked.
     */
    private ArrayList<EvaluateDict.Dict> mEvaluationList = new ArrayList<>();
    private FeedBackAdapter mFeedBackAdapter;
    private RefreshFeedbackListener mListener;

    public FeedbackDialog(Context context, int feedbackType, String employeeId) {
        super(context, R.layout.dialog_feedback);
        mFeedbackType = feedbackType;
        mEmployeeId = employeeId;
        // Order matters: initView creates mFeedBackAdapter, which the async result in iniData
        // uses, and it dereferences recyclerView, so the bound views must exist once the super
        // constructor returns.
        initView();
        iniData();
    }

    private void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mFeedBackAdapter = new FeedBackAdapter(mEvaluationList, mFeedbackType);
        recyclerView.setAdapter(mFeedBackAdapter);
        // A tap flips that tag's isSelect flag, redraws only that cell, then recomputes the commit
        // button state.
        mFeedBackAdapter.setOnItemClickListener((adapter, view, position) -> {
            EvaluateDict.Dict evaluation = mEvaluationList.get(position);
            evaluation.isSelect = !evaluation.isSelect;
            mFeedBackAdapter.notifyItemChanged(position);
            setCommitEnable();
        });
    }

    /**
     * Enables commit when any tag is selected and swaps the background to match; with three tags,
     * selecting one enables it, and deselecting that same one finds none, which disables it and
     * shows the gray background.
     */
    private void setCommitEnable() {
        boolean selected = false;
        for (EvaluateDict.Dict evaluation : mEvaluationList) {
            if (evaluation.isSelect) {
                selected = true;
                break;
            }
        }
        tvCommit.setEnabled(selected);
        int bgRes = selected ? R.drawable.shape_dialog_confirm_bg : R.drawable.shape_gray_round4_bg;
        tvCommit.setBackground(ResourcesCompat.getDrawable(context.getResources(), bgRes, null));
    }

    private void iniData() {
        String dictType;
        if (mFeedbackType == TYPE_BAD) {
            dictType = "seneschal_criticism";
        } else {
            dictType = "seneschal_praise";
        }
        HomeBiz.getEvaluateList(dictType)
                .subscribe(new ObserverAdapter<EvaluateDict>() {
                    @Override
                    public void onNext(EvaluateDict evaluateDict) {
                        // Appends to the existing list rather than replacing it, then gives the
                        // same list instance back to the adapter.
                        mEvaluationList.addAll(evaluateDict.dictList);
                        mFeedBackAdapter.setNewData(mEvaluationList);
                    }
                });
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        EvaluationBody body = new EvaluationBody();
        List<EvaluateDict.Dict> selectList = new ArrayList<>();
        body.content = etContent.getText().toString();
        body.employeeId = mEmployeeId;
        body.evaluationType = mFeedbackType;
        body.roomId = App.roomId;
        // Collects selected tags in list order; unselected tags are left out of the request.
        for (EvaluateDict.Dict item : mEvaluationList) {
            if (item.isSelect) {
                selectList.add(item);
            }
        }
        body.evaluationTagList = selectList;
        HomeBiz.evaluationSeneschal(body)
                .subscribe(new ObserverAdapter<Empty>() {
                    @Override
                    public void onNext(Empty empty) {
                        // The listener is optional; without one, a successful submit triggers
                        // nothing further.
                        if (mListener != null) {
                            mListener.refresh();
                        }
                    }
                });
    }

    @OnClick(R.id.iv_close)
    public void close() {
        dismiss();
    }

    @Override
    protected boolean isBottomGravity() {
        return true;
    }

    @Override
    public boolean cancelAble() {
        return true;
    }

    public void setRefreshListener(RefreshFeedbackListener listener) {
        mListener = listener;
    }

    public interface RefreshFeedbackListener {
        void refresh();
    }
}
