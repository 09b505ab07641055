/*
 * Connects AddFamilyFirstActivity's layout to its fields and click methods. The constructor looks
 * up each view by id, assigns the annotated fields and installs debouncing click listeners that
 * call scan, onViewClicked or next; unbind reverses all of it. Views that carry listeners are kept
 * in fields so unbind can detach them.
 */
package com.ralveno.face.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class AddFamilyFirstActivity_ViewBinding implements Unbinder {
  private AddFamilyFirstActivity target;

  private View ivScanView;
  private View llGenderView;
  private View llCertificateView;
  private View llRelationView;
  private View tvNextStepView;

  public AddFamilyFirstActivity_ViewBinding(AddFamilyFirstActivity target) {
    // The one-argument form binds against the activity window's decor view, so it must run after
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public AddFamilyFirstActivity_ViewBinding(final AddFamilyFirstActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // string names the field in that error message.
    target.tvCertType = Utils.findRequiredViewAsType(source, R.id.tv_cert_type, "field 'tvCertType'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'scan'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap triggers scan only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    // The three picker rows share onViewClicked and pass the clicked view, whose id selects which
    // dialog opens.
    view = Utils.findRequiredView(source, R.id.ll_gender, "method 'onViewClicked'");
    llGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_certificate, "method 'onViewClicked'");
    llCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_relation, "method 'onViewClicked'");
    llRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "method 'next'");
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    AddFamilyFirstActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the references between the views and the activity
    // once it is torn down.
    target.tvCertType = null;
    target.etName = null;
    target.etPhone = null;
    target.etCardNum = null;
    target.ivScan = null;
    target.tvRelation = null;
    target.tvGender = null;

    ivScanView.setOnClickListener(null);
    ivScanView = null;
    llGenderView.setOnClickListener(null);
    llGenderView = null;
    llCertificateView.setOnClickListener(null);
    llCertificateView = null;
    llRelationView.setOnClickListener(null);
    llRelationView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
  }
}
