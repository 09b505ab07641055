/*
 * Connects RemindListActivity's views and click handlers to its layout. The constructor looks up
 * each view by id under the root, which defaults to the window's decor view, and stores the typed
 * views in the activity's fields. The cancel text, select-all icon, delete button and mark-read
 * button get debouncing listeners that call the matching activity method. The clickable views are
 * also kept here, so unbind() can detach their listeners after nulling the activity's fields.
 */
package com.ralveno.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralveno.R;

public class RemindListActivity_ViewBinding implements Unbinder {
  private RemindListActivity target;

  /**
   * Held only so unbind() can remove the listener. The delete and mark-read views have no activity
   * field, so these references are the only handle on them.
   */
  private View tvLeftTextView;

  private View ivSelectView;

  private View ivDeleteMsgView;

  private View ivSignReadView;

  @UiThread
  public RemindListActivity_ViewBinding(RemindListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindListActivity_ViewBinding(RemindListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // findRequiredView throws when the id is missing from the layout; the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_left_text, "field 'tvLeftText' and method 'onCancel'");
    target.tvLeftText = Utils.castView(view, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    tvLeftTextView = view;
    // DebouncingOnClickListener drops clicks until the main thread has handled the previous one,
    // so a double tap calls onCancel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'clickSelectAll'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectAll();
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_msg, "method 'clickDeleteMsg'");
    ivDeleteMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeleteMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_read, "method 'clickSignRead'");
    ivSignReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSignRead();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindListActivity target = this.target;
    // Clearing target first makes a second unbind() throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvLeftText = null;
    target.ivBack = null;
    target.ivSelect = null;
    target.rlBottom = null;
    target.ivRightIcon = null;

    // Removing the listeners leaves the views without callbacks that capture the released
    // activity.
    tvLeftTextView.setOnClickListener(null);
    tvLeftTextView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    ivDeleteMsgView.setOnClickListener(null);
    ivDeleteMsgView = null;
    ivSignReadView.setOnClickListener(null);
    ivSignReadView = null;
  }
}
