/*
 * Connects MeFragment's views to its fields and its click handlers to its methods, and later
 * removes those connections. The constructor looks up each view by id inside the given source view
 * and stores it in the fragment. For six clickable layouts it also attaches a debouncing listener
 * that calls the matching fragment method, and it keeps each of those views in a private field.
 * unbind nulls the fragment's fields and detaches those listeners; it works once only, because a
 * second call finds the target already null and throws.
 */
package com.ralveno.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * These six fields each hold a clickable view so unbind can still reach it to remove its
   * listener after the fragment's own field has been nulled.
   */
  private View rlSuggestView;

  private View rlProfileView;

  private View rlAboutMeView;

  private View rlLoginView;

  private View llHouseManagerView;

  private View llPropertyBillView;

  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView;
    // the quoted string names the field in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBillPrice = Utils.findRequiredViewAsType(source, R.id.tv_bill_price, "field 'tvBillPrice'", TextView.class);
    // The view is looked up once and used for both the field and the listener, so the description
    // names both the field and the handler that need it.
    view = Utils.findRequiredView(source, R.id.rl_suggest, "field 'rlSuggest' and method 'onRlSuggestClicked'");
    target.rlSuggest = Utils.castView(view, R.id.rl_suggest, "field 'rlSuggest'", RelativeLayout.class);
    rlSuggestView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap calls
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlSuggestClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profile, "field 'rlProfile' and method 'onRlProfileClicked'");
    target.rlProfile = Utils.castView(view, R.id.rl_profile, "field 'rlProfile'", RelativeLayout.class);
    rlProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlProfileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_me, "field 'rlAboutMe' and method 'onRlAboutMeClicked'");
    target.rlAboutMe = Utils.castView(view, R.id.rl_about_me, "field 'rlAboutMe'", RelativeLayout.class);
    rlAboutMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlAboutMeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onRlLoginClicked'");
    target.rlLogin = Utils.castView(view, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    rlLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlLoginClicked();
      }
    });
    // Handler methods on this layout and the next one keep the fragment's underscore names as they
    // stand.
    view = Utils.findRequiredView(source, R.id.ll_house_manager, "field 'llHouseManager' and method 'll_house_manager'");
    target.llHouseManager = Utils.castView(view, R.id.ll_house_manager, "field 'llHouseManager'", LinearLayout.class);
    llHouseManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_house_manager();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_property_bill, "field 'llPropertyBill' and method 'll_property_bill'");
    target.llPropertyBill = Utils.castView(view, R.id.ll_property_bill, "field 'llPropertyBill'", LinearLayout.class);
    llPropertyBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_property_bill();
      }
    });
    // tvAddress1 has no click handler, so it needs no saved view field and no listener cleanup.
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // The null target acts as the marker that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes any later unbind call fail at the guard
    // above.
    this.target = null;

    target.tvName = null;
    target.civAvatar = null;
    target.tvAddress = null;
    target.tvBillPrice = null;
    target.rlSuggest = null;
    target.rlProfile = null;
    target.rlAboutMe = null;
    target.rlLogin = null;
    target.llHouseManager = null;
    target.llPropertyBill = null;
    target.tvAddress1 = null;

    // Listeners are removed through the saved view fields because the fragment's fields were
    // nulled just above.
    rlSuggestView.setOnClickListener(null);
    rlSuggestView = null;
    rlProfileView.setOnClickListener(null);
    rlProfileView = null;
    rlAboutMeView.setOnClickListener(null);
    rlAboutMeView = null;
    rlLoginView.setOnClickListener(null);
    rlLoginView = null;
    llHouseManagerView.setOnClickListener(null);
    llHouseManagerView = null;
    llPropertyBillView.setOnClickListener(null);
    llPropertyBillView = null;
  }
}
