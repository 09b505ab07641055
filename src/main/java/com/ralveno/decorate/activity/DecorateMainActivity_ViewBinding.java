/*
 * Binds DecorateMainActivity's views and click handlers through ButterKnife. The constructor finds
 * each required view under source and stores it in the target's field. For every clickable view it
 * also keeps a private reference, so unbind can detach the listener later. The two cards share
 * onCardClick and five rows share onViewClicked, each given the tapped view so the activity can
 * tell them apart; refund and phone take no argument. unbind may run only once; after it, the
 * target's fields and the held views are null.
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
import com.ralveno.decorate.view.DecorateInfoCardView;

public class DecorateMainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how a second unbind is
   * detected.
   */
  private DecorateMainActivity target;

  /**
   * These view references exist only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View viewApplyCard;

  private View viewAcceptanceCard;

  private View viewXkz;

  private View viewFwxy;

  private View viewCns;

  private View viewSqb;

  private View viewZxxz;

  private View viewApplyRefund;

  /**
   * The activity has no field for the phone row, so this is the only reference to it, kept to
   * detach its listener.
   */
  private View viewPhoneService;

  public DecorateMainActivity_ViewBinding(DecorateMainActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DecorateMainActivity_ViewBinding(final DecorateMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_roomName, "field 'tvRoomName'", TextView.class);
    target.tvDeliveryName = Utils.findRequiredViewAsType(source, R.id.tv_deliveryName, "field 'tvDeliveryName'", TextView.class);
    target.tvSecurityDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_securityDepositAmount, "field 'tvSecurityDepositAmount'", TextView.class);
    // The description names both the field and the method, so a missing view reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.apply_card_view, "field 'applyCardView' and method 'onCardClick'");
    target.applyCardView = Utils.castView(view, R.id.apply_card_view, "field 'applyCardView'", DecorateInfoCardView.class);
    viewApplyCard = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped card, which lets onCardClick tell the apply card from the acceptance
        // card.
        target.onCardClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acceptance_card_view, "field 'acceptanceCardView' and method 'onCardClick'");
    target.acceptanceCardView = Utils.castView(view, R.id.acceptance_card_view, "field 'acceptanceCardView'", DecorateInfoCardView.class);
    viewAcceptanceCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardClick(p0);
      }
    });
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    // This row and the four after it all go to onViewClicked with the tapped view as the argument.
    view = Utils.findRequiredView(source, R.id.ll_xkz, "field 'llXkz' and method 'onViewClicked'");
    target.llXkz = Utils.castView(view, R.id.ll_xkz, "field 'llXkz'", LinearLayout.class);
    viewXkz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fwxy, "field 'llFwxy' and method 'onViewClicked'");
    target.llFwxy = Utils.castView(view, R.id.ll_fwxy, "field 'llFwxy'", LinearLayout.class);
    viewFwxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cns, "field 'llCns' and method 'onViewClicked'");
    target.llCns = Utils.castView(view, R.id.ll_cns, "field 'llCns'", LinearLayout.class);
    viewCns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sqb, "field 'llSqb' and method 'onViewClicked'");
    target.llSqb = Utils.castView(view, R.id.ll_sqb, "field 'llSqb'", LinearLayout.class);
    viewSqb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zxxz, "field 'llZxxz' and method 'onViewClicked'");
    target.llZxxz = Utils.castView(view, R.id.ll_zxxz, "field 'llZxxz'", LinearLayout.class);
    viewZxxz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_refund, "field 'tvApplyRefund' and method 'applyRefund'");
    target.tvApplyRefund = Utils.castView(view, R.id.tv_apply_refund, "field 'tvApplyRefund'", TextView.class);
    viewApplyRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // applyRefund takes no view, so the clicked view is dropped here.
        target.applyRefund();
      }
    });
    // Only a listener is bound for this id; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.ll_phone_service, "method 'callPhone'");
    viewPhoneService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
  }

  @Override
  public void unbind() {
    DecorateMainActivity target = this.target;
    // A second call throws, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer refers to these views after unbinding.
    target.tvRoomName = null;
    target.tvDeliveryName = null;
    target.tvSecurityDepositAmount = null;
    target.applyCardView = null;
    target.acceptanceCardView = null;
    target.ivRightIcon = null;
    target.llXkz = null;
    target.llFwxy = null;
    target.llCns = null;
    target.llSqb = null;
    target.llZxxz = null;
    target.tvApplyRefund = null;

    // Each listener is removed before its reference is dropped, so the views can no longer call
    // back into the activity.
    viewApplyCard.setOnClickListener(null);
    viewApplyCard = null;
    viewAcceptanceCard.setOnClickListener(null);
    viewAcceptanceCard = null;
    viewXkz.setOnClickListener(null);
    viewXkz = null;
    viewFwxy.setOnClickListener(null);
    viewFwxy = null;
    viewCns.setOnClickListener(null);
    viewCns = null;
    viewSqb.setOnClickListener(null);
    viewSqb = null;
    viewZxxz.setOnClickListener(null);
    viewZxxz = null;
    viewApplyRefund.setOnClickListener(null);
    viewApplyRefund = null;
    viewPhoneService.setOnClickListener(null);
    viewPhoneService = null;
  }
}
