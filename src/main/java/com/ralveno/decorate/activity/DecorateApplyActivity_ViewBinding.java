/*
 * Connects DecorateApplyActivity's annotated fields to the views in its layout and wires the phone
 * icon's click to callPhone; unbind reverses all of it. The one-argument constructor searches the
 * activity window's decor view, and the two-argument one searches any given root. ButterKnife's
 * required lookups throw when a view id is missing or has the wrong type.
 */
package com.ralveno.decorate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;
import com.ralveno.decorate.view.ApplyBottomView;
import com.ralveno.decorate.view.ApplyInfoView;
import com.ralveno.decorate.view.ApprovalStatusView;

public class DecorateApplyActivity_ViewBinding implements Unbinder {
  private DecorateApplyActivity target;

  /**
   * Kept apart from target.ivRightIcon so that unbind can still remove the click listener after
   * the target's fields are nulled.
   */
  private View ivRightIconView;

  public DecorateApplyActivity_ViewBinding(DecorateApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DecorateApplyActivity_ViewBinding(final DecorateApplyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_right_icon, "field 'ivRightIcon' and method 'callPhone'");
    target.ivRightIcon = Utils.castView(view, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    ivRightIconView = view;
    // DebouncingOnClickListener ignores a further click delivered before it re-enables itself,
    // which keeps a double tap from starting two phone lookups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_roomName, "field 'tvRoomName'", TextView.class);
    target.tvChargeArea = Utils.findRequiredViewAsType(source, R.id.tv_chargeArea, "field 'tvChargeArea'", TextView.class);
    target.tvRoomType = Utils.findRequiredViewAsType(source, R.id.tv_roomType, "field 'tvRoomType'", TextView.class);
    target.tvUserOrgName = Utils.findRequiredViewAsType(source, R.id.tv_userOrgName, "field 'tvUserOrgName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvCertNo = Utils.findRequiredViewAsType(source, R.id.tv_certNo, "field 'tvCertNo'", TextView.class);
    target.mApplyInfoView = Utils.findRequiredViewAsType(source, R.id.apply_info_view, "field 'mApplyInfoView'", ApplyInfoView.class);
    target.mApprovalStatusView = Utils.findRequiredViewAsType(source, R.id.approval_status_view, "field 'mApprovalStatusView'", ApprovalStatusView.class);
    target.mApplyBottomView = Utils.findRequiredViewAsType(source, R.id.apply_bottom_view, "field 'mApplyBottomView'", ApplyBottomView.class);
    target.llGsdj = Utils.findRequiredViewAsType(source, R.id.ll_gsdj, "field 'llGsdj'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DecorateApplyActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRightIcon = null;
    target.tvRoomName = null;
    target.tvChargeArea = null;
    target.tvRoomType = null;
    target.tvUserOrgName = null;
    target.tvMobile = null;
    target.tvCertNo = null;
    target.mApplyInfoView = null;
    target.mApprovalStatusView = null;
    target.mApplyBottomView = null;
    target.llGsdj = null;

    // The listener is detached through the saved view reference, because target.ivRightIcon was
    // already set to null above.
    ivRightIconView.setOnClickListener(null);
    ivRightIconView = null;
  }
}
