/*
 * Binds HomeFragment's annotated fields and click methods to the views under a given root. The
 * constructor finds each view by id, casts it to the field's type, stores it in the fragment and
 * attaches click listeners that call the fragment's handler methods. unbind undoes this once: it
 * sets the fragment's view fields to null and removes the listeners. HomeFragment's null checks in
 * onStart and onStop cover the time after unbind.
 */
package com.ralveno.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.androidx.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;
import com.ralveno.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it empty and throws.
   */
  private HomeFragment target;

  /**
   * Each view that gets a click listener is kept in a field like this one so that unbind can
   * remove the listener. viewMessage is the only one without a matching fragment field.
   */
  private View viewWuYeGuanLi;

  private View viewHouseManager;

  private View viewSuggest;

  private View viewMore;

  private View viewRight;

  private View viewMessage;

  /**
   * Every lookup is required: a view missing from source stops binding with an exception that
   * names the field or method from the description string.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    // A view with both a field and a handler is found once, cast for the field, kept for unbind
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_wu_ye_guan_li, "field 'ivWuYeGuanLi' and method 'onIvWuYeGuanLiClicked'");
    target.ivWuYeGuanLi = Utils.castView(view, R.id.iv_wu_ye_guan_li, "field 'ivWuYeGuanLi'", ImageView.class);
    viewWuYeGuanLi = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvWuYeGuanLiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_house_manager, "field 'ivHouseManager' and method 'onIvHouseManagerClicked'");
    target.ivHouseManager = Utils.castView(view, R.id.iv_house_manager, "field 'ivHouseManager'", ImageView.class);
    viewHouseManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvHouseManagerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_suggest, "field 'ivSuggest' and method 'onIvSuggestClicked'");
    target.ivSuggest = Utils.castView(view, R.id.iv_suggest, "field 'ivSuggest'", ImageView.class);
    viewSuggest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvSuggestClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onIvMoreClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvMoreClicked();
      }
    });
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.marqueeView2 = Utils.findRequiredViewAsType(source, R.id.marqueeView2, "field 'marqueeView2'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onIvRightClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvRightClicked();
      }
    });
    target.recyclerViewWuYe = Utils.findRequiredViewAsType(source, R.id.recyclerView_wu_ye, "field 'recyclerViewWuYe'", RecyclerView.class);
    target.recyclerViewMember = Utils.findRequiredViewAsType(source, R.id.recyclerView_member, "field 'recyclerViewMember'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.tvGongGao = Utils.findRequiredViewAsType(source, R.id.tv_gong_gao, "field 'tvGongGao'", TextView.class);
    // Bound as a plain View, so no cast is made.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // Found only for its click method. rl_message is a separate id, bound as a field with no
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The target is taken and cleared first, so any later call fails here rather than touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that uses these fields must handle null, as onStart and onStop do
    // for the marquees.
    target.tvAddress = null;
    target.rlMessage = null;
    target.xbanner = null;
    target.ivWuYeGuanLi = null;
    target.ivHouseManager = null;
    target.ivSuggest = null;
    target.ivMore = null;
    target.marqueeView = null;
    target.marqueeView2 = null;
    target.ivRight = null;
    target.recyclerViewWuYe = null;
    target.recyclerViewMember = null;
    target.swipe = null;
    target.ivDot = null;
    target.tvGongGao = null;
    target.v = null;
    target.tvCount = null;

    // The listeners are removed so these views no longer reach the fragment through the handlers;
    // each kept view field is then cleared.
    viewWuYeGuanLi.setOnClickListener(null);
    viewWuYeGuanLi = null;
    viewHouseManager.setOnClickListener(null);
    viewHouseManager = null;
    viewSuggest.setOnClickListener(null);
    viewSuggest = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
  }
}
