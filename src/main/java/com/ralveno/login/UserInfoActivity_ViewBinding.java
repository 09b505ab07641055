/*
 * Connects UserInfoActivity to its layout. The constructor finds each view by id and assigns the
 * activity's eight bound fields. It attaches a debouncing click listener to seven views, each
 * forwarding to the activity's handler; rl_cancel and rl_face get listeners but no field. Each
 * clickable view is also kept here, so unbind can remove its listener. unbind nulls the activity's
 * fields and this object's references, and it may be called at most once.
 */
package com.ralveno.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralveno.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private UserInfoActivity target;

  private View civAvatarClickView;

  private View ivCheck1ClickView;

  private View ivCheck2ClickView;

  private View rlUpdatePwdClickView;

  private View btSaveClickView;

  private View rlCancelClickView;

  private View rlFaceClickView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches from the window's decor view, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text lists every member that depends on
    // this view, for the error message.
    view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar', method 'onCivAvatarClicked', and method 'onViewClicked'");
    target.civAvatar = Utils.castView(view, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    civAvatarClickView = view;
    // Debouncing drops clicks that arrive right after one has been handled, so a quick double tap
    // runs the handlers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both avatar handlers run on one tap, in this order.
        target.onCivAvatarClicked();
        target.onViewClicked();
      }
    });
    // The layout id is tv_name, but the view must be an EditText or the typed lookup throws.
    target.etName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_check1, "field 'ivCheck1' and method 'onIvCheck1Clicked'");
    target.ivCheck1 = Utils.castView(view, R.id.iv_check1, "field 'ivCheck1'", ImageView.class);
    ivCheck1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCheck1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check2, "field 'ivCheck2' and method 'onIvCheck2Clicked'");
    target.ivCheck2 = Utils.castView(view, R.id.iv_check2, "field 'ivCheck2'", ImageView.class);
    ivCheck2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCheck2Clicked();
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_update_pwd, "field 'rlUpdatePwd' and method 'onRlUpdatePwdClicked'");
    target.rlUpdatePwd = Utils.castView(view, R.id.rl_update_pwd, "field 'rlUpdatePwd'", RelativeLayout.class);
    rlUpdatePwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlUpdatePwdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onBtSaveClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveClickView = view;
    // The save button is debounced too, so a rapid second tap does not send a second save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtSaveClicked();
      }
    });
    target.tvFaceStatus = Utils.findRequiredViewAsType(source, R.id.tv_face_status, "field 'tvFaceStatus'", TextView.class);
    // Only a listener is wired here; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.rl_cancel, "method 'clickCancel'");
    rlCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_face, "method 'clickFace'");
    rlFaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFace();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
    target.etName = null;
    target.ivCheck1 = null;
    target.ivCheck2 = null;
    target.etEmail = null;
    target.rlUpdatePwd = null;
    target.btSave = null;
    target.tvFaceStatus = null;

    // Removing each listener drops the reference that the view holds to the activity through the
    // handler.
    civAvatarClickView.setOnClickListener(null);
    civAvatarClickView = null;
    ivCheck1ClickView.setOnClickListener(null);
    ivCheck1ClickView = null;
    ivCheck2ClickView.setOnClickListener(null);
    ivCheck2ClickView = null;
    rlUpdatePwdClickView.setOnClickListener(null);
    rlUpdatePwdClickView = null;
    btSaveClickView.setOnClickListener(null);
    btSaveClickView = null;
    rlCancelClickView.setOnClickListener(null);
    rlCancelClickView = null;
    rlFaceClickView.setOnClickListener(null);
    rlFaceClickView = null;
  }
}
