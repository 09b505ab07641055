/*
 * Connects ReportRepairDetailActivity's annotated fields to views in its layout and routes taps on
 * the submit button to onViewClicked. The constructor looks up each view by id and assigns it to
 * the activity, and unbind clears those fields and the button's listener. The two calls are meant
 * to be paired once: unbind on an already cleared binding throws.
 */
package com.ralveno.repair.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements butterknife.Unbinder so the binding can be released when the activity no longer needs
 * its views.
 */
public class ReportRepairDetailActivity_ViewBinding implements Unbinder {
  private ReportRepairDetailActivity target;

  /**
   * Keeps the submit button so unbind can remove its click listener after the activity's fields
   * are nulled.
   */
  private View view7f090094;

  @UiThread
  public ReportRepairDetailActivity_ViewBinding(ReportRepairDetailActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportRepairDetailActivity_ViewBinding(final ReportRepairDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is "required": a missing id or a view of another type fails here instead of
    // leaving a null field; the quoted text names the field in that error.
    target.mTvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'mTvCall'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The submit button is bound both as a field and as the click source, so it is fetched once
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view7f090094 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.rvProgress = Utils.findRequiredViewAsType(source, R.id.rv_progress, "field 'rvProgress'", RecyclerView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportRepairDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCall = null;
    target.mTvArea = null;
    target.mTvLocation = null;
    target.mTvDate = null;
    target.mTvPhone = null;
    target.mTvContact = null;
    target.civAvatar = null;
    target.tvName = null;
    target.tvType = null;
    target.tvAddress = null;
    target.btSubmit = null;
    target.ivStatus = null;
    target.tvExplain = null;
    target.rvImage = null;
    target.rvProgress = null;
    target.viewLine = null;

    // Removing the listener drops its reference to the activity held through the captured target.
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
  }
}
