/*
 * Connects each @BindView field of HouseholdDetailActivity to its view by looking up the view id
 * inside a root view, and clears those fields again on unbind. The target reference doubles as the
 * bound flag: it is set in the constructor and cleared at the start of unbind.
 */
package com.ralveno.face.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralveno.R;

public class HouseholdDetailActivity_ViewBinding implements Unbinder {
  private HouseholdDetailActivity target;

  @UiThread
  public HouseholdDetailActivity_ViewBinding(HouseholdDetailActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view has been set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseholdDetailActivity_ViewBinding(HouseholdDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not of the given
    // class; the quoted field name goes into that error message.
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.tvCert = Utils.findRequiredViewAsType(source, R.id.tv_cert_type, "field 'tvCert'", TextView.class);
    target.tvCertNo = Utils.findRequiredViewAsType(source, R.id.tv_certNo, "field 'tvCertNo'", TextView.class);
    target.tvEmergencyMan = Utils.findRequiredViewAsType(source, R.id.tv_emergency_man, "field 'tvEmergencyMan'", TextView.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    target.tvEmergencyMobile = Utils.findRequiredViewAsType(source, R.id.tv_emergency_mobile, "field 'tvEmergencyMobile'", TextView.class);
    target.llEmergencyMobile = Utils.findRequiredViewAsType(source, R.id.ll_emergency_mobile, "field 'llEmergencyMobile'", LinearLayout.class);
    target.llEmergencyMan = Utils.findRequiredViewAsType(source, R.id.ll_emergency_man, "field 'llEmergencyMan'", LinearLayout.class);
    target.llRoomInfo = Utils.findRequiredViewAsType(source, R.id.ll_room_info, "field 'llRoomInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking target into a local and nulling the field first makes a second unbind call throw
    // instead of silently repeating the work.
    HouseholdDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views once bindings are
    // cleared.
    target.tvRoom = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvGender = null;
    target.tvRelation = null;
    target.tvCert = null;
    target.tvCertNo = null;
    target.tvEmergencyMan = null;
    target.ivFace = null;
    target.tvEmergencyMobile = null;
    target.llEmergencyMobile = null;
    target.llEmergencyMan = null;
    target.llRoomInfo = null;
  }
}
