/*
 * Wires DecorateRegistrationActivity's views to the layout under a given root view, and undoes
 * that wiring in unbind. Each required view is looked up by ID and cast into the matching target
 * field. The company selector and the save view also get click listeners that call selectCompany
 * and save. The two view7f… fields keep those clickable views so unbind can detach their listeners
 * after it has cleared every target field.
 */
package com.ralveno.decorate.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;
import com.ralveno.widget.OperationAlgorithmView;

public class DecorateRegistrationActivity_ViewBinding implements Unbinder {
  private DecorateRegistrationActivity target;

  /**
   * Holds the same view as llSelectCompany so unbind can remove its click listener.
   */
  private View view7f090214;

  private View view7f09045e;

  public DecorateRegistrationActivity_ViewBinding(DecorateRegistrationActivity target) {
    // Uses the activity's window decor view as the root, so every ID below must exist somewhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public DecorateRegistrationActivity_ViewBinding(final DecorateRegistrationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the ID is absent.
    // The found view is then cast to LinearLayout for the field and also wired to selectCompany.
    view = Utils.findRequiredView(source, R.id.ll_select_company, "field 'llSelectCompany' and method 'selectCompany'");
    target.llSelectCompany = Utils.castView(view, R.id.ll_select_company, "field 'llSelectCompany'", LinearLayout.class);
    view7f090214 = view;
    // DebouncingOnClickListener debounces repeated taps, so a quick double tap does not call
    // selectCompany twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCompany();
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etLicense = Utils.findRequiredViewAsType(source, R.id.et_license, "field 'etLicense'", EditText.class);
    target.operationAlgorithmView = Utils.findRequiredViewAsType(source, R.id.operation_algorithm_view, "field 'operationAlgorithmView'", OperationAlgorithmView.class);
    target.etPrincipalName = Utils.findRequiredViewAsType(source, R.id.et_principalName, "field 'etPrincipalName'", EditText.class);
    target.etPrincipalMobile = Utils.findRequiredViewAsType(source, R.id.et_principalMobile, "field 'etPrincipalMobile'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'etIdCard'", EditText.class);
    target.constructionRecyclerView = Utils.findRequiredViewAsType(source, R.id.construction_recyclerView, "field 'constructionRecyclerView'", RecyclerView.class);
    // Same pattern as the company selector: tv_save is both a field and the trigger for save, and
    // view7f09045e keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'save'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f09045e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.idcardRecyclerview = Utils.findRequiredViewAsType(source, R.id.idcard_recyclerview, "field 'idcardRecyclerview'", RecyclerView.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DecorateRegistrationActivity target = this.target;
    // A second unbind fails fast instead of quietly doing nothing, because target has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelectCompany = null;
    target.tvCompany = null;
    target.llNormal = null;
    target.etName = null;
    target.etLicense = null;
    target.operationAlgorithmView = null;
    target.etPrincipalName = null;
    target.etPrincipalMobile = null;
    target.etIdCard = null;
    target.constructionRecyclerView = null;
    target.tvSave = null;
    target.idcardRecyclerview = null;
    target.llSave = null;

    // Listeners are removed after the fields are cleared, so the views stop holding the anonymous
    // listeners that capture target.
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f09045e.setOnClickListener(null);
    view7f09045e = null;
  }
}
