/*
 * Butter Knife binding for FillPersonInfoActivity. The constructor finds each view by id, assigns
 * it to the activity's field and attaches debounced click listeners that call the activity's
 * methods; unbind reverses both. Lookups go through Utils.findRequiredView, so a layout missing
 * any listed id fails at construction with an IllegalStateException that names the field or
 * method. The view* fields exist only so that unbind can detach the listeners, since ll_card and
 * ll_gender have no field on the activity.
 */
package com.ralveno.certification.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

/**
 * Binds FillPersonInfoActivity's views and its click handlers; unbind() may run only once.
 */
public class FillPersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a second unbind is detected.
   */
  private FillPersonInfoActivity target;

  /**
   * Views that carry listeners, kept for unbind alone.
   */
  private View viewTvNext;

  private View viewTvAddress;

  private View viewLlRelation;

  private View viewTvCompleteVerify;

  private View viewIvScan;

  private View viewLlCard;

  private View viewLlGender;

  public FillPersonInfoActivity_ViewBinding(FillPersonInfoActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FillPersonInfoActivity_ViewBinding(final FillPersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'contactWy'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    // DebouncingOnClickListener drops further clicks until the main thread's next posted pass, so
    // a double tap runs the handler once. This gate is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.contactWy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'reselect'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reselect();
      }
    });
    target.ivVerityType = Utils.findRequiredViewAsType(source, R.id.iv_verity_type, "field 'ivVerityType'", ImageView.class);
    target.llContactPhone = Utils.findRequiredViewAsType(source, R.id.ll_contact_phone, "field 'llContactPhone'", LinearLayout.class);
    target.llEmergencyContact = Utils.findRequiredViewAsType(source, R.id.ll_emergency_contact, "field 'llEmergencyContact'", LinearLayout.class);
    // ll_relation, ll_card and ll_gender all call onViewClicked with the clicked view, so that
    // method must tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.ll_relation, "field 'llRelation' and method 'onViewClicked'");
    target.llRelation = Utils.castView(view, R.id.ll_relation, "field 'llRelation'", LinearLayout.class);
    viewLlRelation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.ev_card_num, "field 'tvCardNum'", TextView.class);
    target.etUrgentName = Utils.findRequiredViewAsType(source, R.id.et_urgentName, "field 'etUrgentName'", EditText.class);
    target.etUrgentMobile = Utils.findRequiredViewAsType(source, R.id.et_urgentMobile, "field 'etUrgentMobile'", EditText.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete_verify, "field 'tvCompleteVerify' and method 'completeVerity'");
    target.tvCompleteVerify = Utils.castView(view, R.id.tv_complete_verify, "field 'tvCompleteVerify'", TextView.class);
    viewTvCompleteVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.completeVerity();
      }
    });
    // These dividers are bound as plain View, with no cast.
    target.lineEmergencyContact = Utils.findRequiredView(source, R.id.line_emergency_contact, "field 'lineEmergencyContact'");
    target.lineContactPhone = Utils.findRequiredView(source, R.id.line_contact_phone, "field 'lineContactPhone'");
    target.lineCardNum = Utils.findRequiredView(source, R.id.line_card_num, "field 'lineCardNum'");
    target.lineRelation = Utils.findRequiredView(source, R.id.line_relation, "field 'lineRelation'");
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'scan'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    // This row has no field on the activity: only its listener is wired, and viewLlCard keeps the
    // view for unbind.
    view = Utils.findRequiredView(source, R.id.ll_card, "method 'onViewClicked'");
    viewLlCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gender, "method 'onViewClicked'");
    viewLlGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FillPersonInfoActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared at once, so a repeat call is caught by the guard above.
    this.target = null;

    // Clears the field references so the activity holds no views after unbind.
    target.tvNext = null;
    target.tvAddress = null;
    target.ivVerityType = null;
    target.llContactPhone = null;
    target.llEmergencyContact = null;
    target.llRelation = null;
    target.etName = null;
    target.etPhone = null;
    target.tvCardNum = null;
    target.etUrgentName = null;
    target.etUrgentMobile = null;
    target.tvCard = null;
    target.tvGender = null;
    target.tvRelation = null;
    target.tvCompleteVerify = null;
    target.lineEmergencyContact = null;
    target.lineContactPhone = null;
    target.lineCardNum = null;
    target.lineRelation = null;
    target.ivScan = null;

    // Each listener captures target, so detaching them stops the views from keeping the activity
    // reachable.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewLlRelation.setOnClickListener(null);
    viewLlRelation = null;
    viewTvCompleteVerify.setOnClickListener(null);
    viewTvCompleteVerify = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewLlCard.setOnClickListener(null);
    viewLlCard = null;
    viewLlGender.setOnClickListener(null);
    viewLlGender = null;
  }
}
