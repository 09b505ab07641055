/*
 * ButterKnife binder for ApplyValidActivity. The constructor looks up each view by id inside the
 * source view, stores it in the activity's fields and attaches debounced click listeners that call
 * the activity's four handlers. unbind nulls those fields and detaches the listeners, and it may
 * run only once.
 */
package com.ralveno.certification.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

public class ApplyValidActivity_ViewBinding implements Unbinder {
  private ApplyValidActivity target;

  /**
   * The clicked views are kept here so that unbind can remove their listeners after the activity's
   * own fields have been cleared.
   */
  private View ivIdCard1ClickView;

  private View ivIdCard2ClickView;

  private View btOkClickView;

  private View tvTypeClickView;

  public ApplyValidActivity_ViewBinding(ApplyValidActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyValidActivity_ViewBinding(final ApplyValidActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is absent or the view has the wrong type, so the
    // layout must contain every id listed here.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The et_phone view is bound as a TextView, matching the field's declared type.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_id_card1, "field 'ivIdCard1' and method 'onIvIdCard1Clicked'");
    target.ivIdCard1 = Utils.castView(view, R.id.iv_id_card1, "field 'ivIdCard1'", ImageView.class);
    ivIdCard1ClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has moved on,
    // so a fast double tap does not launch two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvIdCard1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card2, "field 'ivIdCard2' and method 'onIvIdCard2Clicked'");
    target.ivIdCard2 = Utils.castView(view, R.id.iv_id_card2, "field 'ivIdCard2'", ImageView.class);
    ivIdCard2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvIdCard2Clicked();
      }
    });
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onBtOkClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkClickView = view;
    // The same debouncing stops a double tap from sending two authApply requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtOkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'rl_type'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_type();
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ApplyValidActivity target = this.target;
    // A second unbind fails here instead of dereferencing the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.etName = null;
    target.tvPhone = null;
    target.ivIdCard1 = null;
    target.ivIdCard2 = null;
    target.etExplain = null;
    target.btOk = null;
    target.tvType = null;
    target.etNumber = null;
    target.progressBar = null;
    target.progressBar1 = null;

    // Listeners are removed from the stored views, not from the activity fields, because those
    // were nulled just above.
    ivIdCard1ClickView.setOnClickListener(null);
    ivIdCard1ClickView = null;
    ivIdCard2ClickView.setOnClickListener(null);
    ivIdCard2ClickView = null;
    btOkClickView.setOnClickListener(null);
    btOkClickView = null;
    tvTypeClickView.setOnClickListener(null);
    tvTypeClickView = null;
  }
}
