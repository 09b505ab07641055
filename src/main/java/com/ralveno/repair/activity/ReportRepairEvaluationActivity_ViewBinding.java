/*
 * Connects the activity's annotated fields and click handlers to the views under a root view, and
 * later disconnects them. The constructor looks up each required view by id, stores it in the
 * matching activity field and, for the submit button and the five score labels, sets a debounced
 * listener that calls onViewClicked() or onViewClicked(View). Those clicked views are also kept
 * here, so unbind can detach their listeners after clearing the activity's fields. unbind works
 * only once.
 */
package com.ralveno.repair.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;
import com.ralveno.widget.CustomGridView;

public class ReportRepairEvaluationActivity_ViewBinding implements Unbinder {
    private ReportRepairEvaluationActivity target;

    private View view2131296375;
    private View view2131296968;
    private View view2131297172;
    private View view2131297032;
    private View view2131296954;
    private View view2131297019;

    public ReportRepairEvaluationActivity_ViewBinding(ReportRepairEvaluationActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    public ReportRepairEvaluationActivity_ViewBinding(final ReportRepairEvaluationActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails with an error naming the field when the id is absent from source or the
        // view has another type.
        target.ygvGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.ygv_goods_photo, "field 'ygvGoodsPhoto'", CustomGridView.class);
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        // Kept so that unbind can remove this listener later.
        view2131296375 = view;
        // Suppresses quick repeated clicks, so a fast double tap on submit does not start a second
        // send.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The no-argument handler is the submit action.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cha, "field 'tvCha' and method 'onViewClicked'");
        target.tvCha = Utils.castView(view, R.id.tv_cha, "field 'tvCha'", TextView.class);
        view2131296968 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, so the handler can pick the score from its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yiban, "field 'tvYiban' and method 'onViewClicked'");
        target.tvYiban = Utils.castView(view, R.id.tv_yiban, "field 'tvYiban'", TextView.class);
        view2131297172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hbc, "field 'tvHbc' and method 'onViewClicked'");
        target.tvHbc = Utils.castView(view, R.id.tv_hbc, "field 'tvHbc'", TextView.class);
        view2131297032 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bjmy, "field 'tvBjmy' and method 'onViewClicked'");
        target.tvBjmy = Utils.castView(view, R.id.tv_bjmy, "field 'tvBjmy'", TextView.class);
        view2131296954 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fcmy, "field 'tvFcmy' and method 'onViewClicked'");
        target.tvFcmy = Utils.castView(view, R.id.tv_fcmy, "field 'tvFcmy'", TextView.class);
        view2131297019 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have no click handler and are only stored in the activity.
        target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
        target.tvExplainCount = Utils.findRequiredViewAsType(source, R.id.tv_explain_count, "field 'tvExplainCount'", TextView.class);
        target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tv_pic_count, "field 'tvPicCount'", TextView.class);
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        target.tvEvaluationType = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_type, "field 'tvEvaluationType'", TextView.class);
    }

    @Override
    public void unbind() {
        ReportRepairEvaluationActivity target = this.target;
        // A null target marks the bindings as already cleared, so a second call throws instead of
        // clearing them again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field the constructor set on the activity.
        target.ygvGoodsPhoto = null;
        target.btSubmit = null;
        target.tvCha = null;
        target.tvYiban = null;
        target.tvHbc = null;
        target.tvBjmy = null;
        target.tvFcmy = null;
        target.etExplain = null;
        target.tvExplainCount = null;
        target.tvPicCount = null;
        target.rvImage = null;
        target.tvEvaluationType = null;

        // Removes each listener, so the views no longer hold the anonymous classes that reference
        // the activity.
        view2131296375.setOnClickListener(null);
        view2131296375 = null;
        view2131296968.setOnClickListener(null);
        view2131296968 = null;
        view2131297172.setOnClickListener(null);
        view2131297172 = null;
        view2131297032.setOnClickListener(null);
        view2131297032 = null;
        view2131296954.setOnClickListener(null);
        view2131296954 = null;
        view2131297019.setOnClickListener(null);
        view2131297019 = null;
    }
}
