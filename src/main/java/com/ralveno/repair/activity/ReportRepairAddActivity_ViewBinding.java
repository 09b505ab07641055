/*
 * Connects ReportRepairAddActivity's fields to the views of its layout and routes five clickable
 * views to the activity's handlers, following ButterKnife's Unbinder contract. The constructor
 * looks up each view by id in the source tree and casts it into the matching activity field. For
 * each clickable view it also keeps its own reference and attaches a debouncing click listener
 * that calls back into the activity. unbind reverses all of this: it nulls every activity field,
 * then detaches and forgets each stored listener view. A binding can be unbound only once; a
 * second call throws.
 */
package com.ralveno.repair.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReportRepairAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which also marks the binding as
   * cleared.
   */
  private ReportRepairAddActivity target;

  /**
   * These views are kept only so unbind can detach the click listeners set on them, since the
   * matching activity fields are nulled before that happens.
   */
  private View viewTvTime;

  private View viewBtSubmit;

  private View viewTvIndoor;

  private View viewTvOpen;

  private View viewTvSelectSubscribeLocation;

  @UiThread
  public ReportRepairAddActivity_ViewBinding(ReportRepairAddActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportRepairAddActivity_ViewBinding(final ReportRepairAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type. A layout change that drops one of these ids therefore fails at bind time
    // rather than with a null later.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSubscribeLocation = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_location, "field 'tvSubscribeLocation'", TextView.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    target.tvExplainCount = Utils.findRequiredViewAsType(source, R.id.tv_explain_count, "field 'tvExplainCount'", TextView.class);
    target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tv_pic_count, "field 'tvPicCount'", TextView.class);
    // tvTime is both a field and a click target: the view is found once, cast for the field,
    // stored for unbind, then given a listener that calls onSelectTime.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onSelectTime'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTime();
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'tvPhone'", TextView.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    // The submit button calls the no-argument onViewClicked. tvIndoor and tvOpen below call the
    // overload that takes the clicked view, so the activity can tell those two apart by id.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_indoor, "field 'tvIndoor' and method 'onViewClicked'");
    target.tvIndoor = Utils.castView(view, R.id.tv_indoor, "field 'tvIndoor'", TextView.class);
    viewTvIndoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    viewTvOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The handler name onSelectSubScribeLocation must match the activity method exactly as
    // spelled.
    view = Utils.findRequiredView(source, R.id.tv_select_subscribe_location, "field 'tvSelectSubscribeLocation' and method 'onSelectSubScribeLocation'");
    target.tvSelectSubscribeLocation = Utils.castView(view, R.id.tv_select_subscribe_location, "field 'tvSelectSubscribeLocation'", TextView.class);
    viewTvSelectSubscribeLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectSubScribeLocation();
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.llDetailLocation = Utils.findRequiredViewAsType(source, R.id.ll_detail_location, "field 'llDetailLocation'", LinearLayout.class);
    // viewDetailLine is taken as a plain View with no cast, so any view type with that id is
    // accepted.
    target.viewDetailLine = Utils.findRequiredView(source, R.id.view_detail_line, "field 'viewDetailLine'");
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and clearing the field first means a second unbind call hits the
    // null check and throws, instead of working on already cleared state.
    ReportRepairAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
    target.tvName = null;
    target.tvType = null;
    target.tvAddress = null;
    target.tvSubscribeLocation = null;
    target.etExplain = null;
    target.tvExplainCount = null;
    target.tvPicCount = null;
    target.tvTime = null;
    target.tvPhone = null;
    target.etContact = null;
    target.btSubmit = null;
    target.tvIndoor = null;
    target.tvOpen = null;
    target.tvSelectSubscribeLocation = null;
    target.etDetailAddress = null;
    target.llDetailLocation = null;
    target.viewDetailLine = null;
    target.etTitle = null;
    target.recyclerView = null;

    // Each listener holds a reference to the activity. Leaving one on a view would keep the
    // activity reachable through that view after unbinding.
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
    viewTvIndoor.setOnClickListener(null);
    viewTvIndoor = null;
    viewTvOpen.setOnClickListener(null);
    viewTvOpen = null;
    viewTvSelectSubscribeLocation.setOnClickListener(null);
    viewTvSelectSubscribeLocation = null;
  }
}
