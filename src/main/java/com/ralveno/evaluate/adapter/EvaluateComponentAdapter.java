/*
 * Multi-type list of evaluation items: each Appraisal's type picks one of five registered
 * providers, namely single, group, overall, opinion and annex. The annex provider is also kept in
 * a field, so notifyAnnexSelection can refresh the row at that provider's current position and
 * hand it the picked image URL as a change payload.
 */
package com.ralveno.evaluate.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.ralveno.evaluate.entity.Appraisal;
import com.ralveno.evaluate.provider.AnnexEvaluateProvider;
import com.ralveno.evaluate.provider.GroupEvaluateProvider;
import com.ralveno.evaluate.provider.OpinionEvaluateProvider;
import com.ralveno.evaluate.provider.OverallEvaluateProvider;
import com.ralveno.evaluate.provider.SingleEvaluateProvider;

import java.util.List;

public class EvaluateComponentAdapter extends MultipleItemRvAdapter<Appraisal, BaseViewHolder> {

    private AnnexEvaluateProvider mAnnexEvaluateProvider;

    @Override
    protected int getViewType(Appraisal appraisal) {
        // The item type serves directly as the view type, so it must equal the type one of the
        // registered providers handles.
        return appraisal.type;
    }

    public EvaluateComponentAdapter(List<Appraisal> data) {
        super(data);
        // finishInitialize must follow super(data) so that registerItemProvider runs and the
        // providers exist before the list binds.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new SingleEvaluateProvider());
        mProviderDelegate.registerProvider(new GroupEvaluateProvider());
        mProviderDelegate.registerProvider(new OverallEvaluateProvider());
        mProviderDelegate.registerProvider(new OpinionEvaluateProvider());

        mAnnexEvaluateProvider = new AnnexEvaluateProvider();
        mProviderDelegate.registerProvider(mAnnexEvaluateProvider);
    }

    /**
     * 相册或摄像头选择
     *
     * @param url
     */
    public void notifyAnnexSelection(String url) {
        // The URL goes to the row as a change payload, and the row index comes from the annex
        // provider.
        notifyItemChanged(mAnnexEvaluateProvider.getCurrentPosition(), url);
    }
}
