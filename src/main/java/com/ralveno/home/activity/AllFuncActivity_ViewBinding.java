/*
 * Binds twelve views of AllFuncActivity's layout to the activity, routes each view's click to one
 * of the activity's handler methods, and undoes all of it on unbind. The two-argument constructor
 * does the work. For each id it looks the view up in source, stores eleven of the views into the
 * activity's ImageView fields, keeps all twelve in private fields of this class, and installs a
 * debouncing listener that calls the matching target method. unbind must run once, after the
 * constructor has completed; it clears the activity fields and detaches every listener.
 */
package com.ralveno.home.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class AllFuncActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AllFuncActivity target;

  /**
   * Each View field below holds a looked-up view only so that unbind can detach its click
   * listener. The activity's own fields can't serve that purpose, because the iv_hjgj view has no
   * activity field.
   */
  private View view7f0901bf;

  private View view7f090197;

  private View view7f0901b9;

  private View view7f0901a3;

  private View view7f09017e;

  private View view7f09019a;

  private View view7f0901c1;

  private View view7f0901c5;

  private View view7f09018d;

  private View view7f090190;

  private View view7f09019b;

  private View view7f090195;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * window; the content view must already be set, or the required lookups below throw.
   */
  public AllFuncActivity_ViewBinding(AllFuncActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fails fast: findRequiredView throws IllegalStateException naming the field and method when an
   * id is absent. A layout missing any of these twelve ids stops the activity at bind time, with
   * the views before it already assigned.
   */
  public AllFuncActivity_ViewBinding(final AllFuncActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup, and each view is copied into its own field before the
    // local is overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_wu_ye_guan_li, "field 'ivWuYeGuanLi' and method 'onIvWuYeGuanLiClicked'");
    target.ivWuYeGuanLi = Utils.castView(view, R.id.iv_wu_ye_guan_li, "field 'ivWuYeGuanLi'", ImageView.class);
    view7f0901bf = view;
    // DebouncingOnClickListener drops clicks that follow each other in quick succession, so a
    // double tap reaches the handler once. doClick ignores its View argument and always calls the
    // same target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvWuYeGuanLiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_house_manager, "field 'ivHouseManager' and method 'onIvHouseManagerClicked'");
    target.ivHouseManager = Utils.castView(view, R.id.iv_house_manager, "field 'ivHouseManager'", ImageView.class);
    view7f090197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvHouseManagerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_suggest, "field 'ivSuggest' and method 'onIvSuggestClicked'");
    target.ivSuggest = Utils.castView(view, R.id.iv_suggest, "field 'ivSuggest'", ImageView.class);
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvSuggestClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_park, "field 'ivPark' and method 'onIvParkClicked'");
    target.ivPark = Utils.castView(view, R.id.iv_park, "field 'ivPark'", ImageView.class);
    view7f0901a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvParkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_baoshibaoxiu, "field 'ivBaoshibaoxiu' and method 'onIvBaoshibaoxiuClicked'");
    target.ivBaoshibaoxiu = Utils.castView(view, R.id.iv_baoshibaoxiu, "field 'ivBaoshibaoxiu'", ImageView.class);
    view7f09017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBaoshibaoxiuClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jiazhengfuwu, "field 'ivJiazhengfuwu' and method 'onIvJiazhengfuwuClicked'");
    target.ivJiazhengfuwu = Utils.castView(view, R.id.iv_jiazhengfuwu, "field 'ivJiazhengfuwu'", ImageView.class);
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvJiazhengfuwuClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xinfangjiaofu, "field 'ivXinfangjiaofu' and method 'onIvXinfangjiaofuClicked'");
    target.ivXinfangjiaofu = Utils.castView(view, R.id.iv_xinfangjiaofu, "field 'ivXinfangjiaofu'", ImageView.class);
    view7f0901c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvXinfangjiaofuClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhuangxiushenqing, "field 'ivZhuangxiushenqing' and method 'onIvZhuangxiushenqingClicked'");
    target.ivZhuangxiushenqing = Utils.castView(view, R.id.iv_zhuangxiushenqing, "field 'ivZhuangxiushenqing'", ImageView.class);
    view7f0901c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvZhuangxiushenqingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ershoushichang, "field 'ivErshoushichang' and method 'onIvErshoushichangClicked'");
    target.ivErshoushichang = Utils.castView(view, R.id.iv_ershoushichang, "field 'ivErshoushichang'", ImageView.class);
    view7f09018d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvErshoushichangClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fangwuzuling, "field 'ivFangwuzuling' and method 'onIvFangwuzulingClicked'");
    target.ivFangwuzuling = Utils.castView(view, R.id.iv_fangwuzuling, "field 'ivFangwuzuling'", ImageView.class);
    view7f090190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvFangwuzulingClicked();
      }
    });
    // This view's click goes to the activity's generic onViewClicked handler rather than to a
    // method named after the view.
    view = Utils.findRequiredView(source, R.id.iv_lifeservice, "field 'ivLifeservice' and method 'onViewClicked'");
    target.ivLifeservice = Utils.castView(view, R.id.iv_lifeservice, "field 'ivLifeservice'", ImageView.class);
    view7f09019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // iv_hjgj is bound only for its click. No activity field receives it, so the error text names
    // just the method, and unbind has no activity field to clear for it.
    view = Utils.findRequiredView(source, R.id.iv_hjgj, "method 'onHjgj'");
    view7f090195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHjgj();
      }
    });
  }

  /**
   * Nulls this.target before anything else, so a second call throws instead of touching views that
   * are already cleared.
   */
  @Override
  public void unbind() {
    AllFuncActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the eleven activity fields so the activity no longer holds views from its layout
    // after unbinding.
    target.ivWuYeGuanLi = null;
    target.ivHouseManager = null;
    target.ivSuggest = null;
    target.ivPark = null;
    target.ivBaoshibaoxiu = null;
    target.ivJiazhengfuwu = null;
    target.ivXinfangjiaofu = null;
    target.ivZhuangxiushenqing = null;
    target.ivErshoushichang = null;
    target.ivFangwuzuling = null;
    target.ivLifeservice = null;

    // Removes each listener before dropping the stored view. The listeners are anonymous classes
    // that capture target, so leaving them set would keep the activity reachable from its views.
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
    view7f0901a3.setOnClickListener(null);
    view7f0901a3 = null;
    view7f09017e.setOnClickListener(null);
    view7f09017e = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
    view7f09018d.setOnClickListener(null);
    view7f09018d = null;
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
    view7f090195.setOnClickListener(null);
    view7f090195 = null;
  }
}
