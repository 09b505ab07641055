/*
 * Attaches the views of DecorateAcceptanceActivity found under a root view to that activity's
 * fields, and routes their clicks to its handler methods. The constructor looks up every required
 * id and casts each view into the matching activity field. For the six clickable views it also
 * stores the view privately and installs a DebouncingOnClickListener that calls the matching
 * method. unbind undoes all of this and can run only once.
 */
package com.ralveno.decorate.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;
import com.ralveno.widget.MarqueeTextView;

public class DecorateAcceptanceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind call is detected.
   */
  private DecorateAcceptanceActivity target;

  /**
   * This field and the five below hold the views that received click listeners, so unbind can
   * detach those listeners after the activity's fields are nulled. Two of them, tv_change_time and
   * tv_withdraw, have no activity field at all.
   */
  private View view2131296757;

  private View view2131296794;

  private View view2131297393;

  private View view2131296753;

  private View view2131297208;

  private View view2131297428;

  /**
   * Searches the window's decor view, so it must be called after the activity has set its content
   * view, or the required lookups will fail.
   */
  public DecorateAcceptanceActivity_ViewBinding(DecorateAcceptanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DecorateAcceptanceActivity_ViewBinding(final DecorateAcceptanceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each description string names the field and method involved and is used in the error raised
    // when the id is missing or the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_fail, "field 'llFail' and method 'noPassMore'");
    target.llFail = Utils.castView(view, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
    view2131296757 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run
    // noPassMore twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noPassMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subscribe_time, "field 'llSubscribeTime' and method 'subscribeTime'");
    target.llSubscribeTime = Utils.castView(view, R.id.ll_subscribe_time, "field 'llSubscribeTime'", LinearLayout.class);
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subscribeTime();
      }
    });
    target.tvSubscribeTime = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_time, "field 'tvSubscribeTime'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_roomName, "field 'tvRoomName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    target.tvDecoratePeriod = Utils.findRequiredViewAsType(source, R.id.tv_decorate_period, "field 'tvDecoratePeriod'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'subScribe'");
    target.tvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    view2131297393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subScribe();
      }
    });
    target.llVisit = Utils.findRequiredViewAsType(source, R.id.ll_visit, "field 'llVisit'", LinearLayout.class);
    target.tvAcceptanceStatus = Utils.findRequiredViewAsType(source, R.id.tv_acceptance_status, "field 'tvAcceptanceStatus'", TextView.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    target.marqueeTextView = Utils.findRequiredViewAsType(source, R.id.marqueeTextView, "field 'marqueeTextView'", MarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_endTime, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_endTime, "field 'llEndTime'", LinearLayout.class);
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Both operation buttons forward the clicked view, which operation switches on by id.
    view = Utils.findRequiredView(source, R.id.tv_change_time, "method 'operation'");
    view2131297208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'operation'");
    view2131297428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operation(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DecorateAcceptanceActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llFail = null;
    target.llSubscribeTime = null;
    target.tvSubscribeTime = null;
    target.tvRoomName = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvEndTime = null;
    target.tvDecoratePeriod = null;
    target.tvStartTime = null;
    target.tvSubscribe = null;
    target.llVisit = null;
    target.tvAcceptanceStatus = null;
    target.llOperation = null;
    target.marqueeTextView = null;
    target.llEndTime = null;
    target.llBottom = null;

    // The listeners are removed through the stored views, since the activity fields were nulled
    // just above.
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    view2131297393.setOnClickListener(null);
    view2131297393 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131297208.setOnClickListener(null);
    view2131297208 = null;
    view2131297428.setOnClickListener(null);
    view2131297428 = null;
  }
}
