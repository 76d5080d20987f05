/*
 * Binds the views of a UserListActivity to its fields through ButterKnife's Utils lookups. It also
 * wires three of those views to the activity's onViewClicked through debouncing click listeners.
 * The constructor must run after the activity's layout is in place, because each lookup is
 * required and fails if the id is absent or the view has the wrong type. unbind reverses this work
 * one time: it nulls every field, detaches the three listeners, and throws if it is called again.
 */
package com.cynetor.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserListActivity_ViewBinding implements Unbinder {
  private UserListActivity target;

  /**
   * Keeps the left title icon so unbind can remove its click listener; the next two View fields do
   * the same for the message and car views.
   */
  private View view2131230804;

  private View view2131231106;

  private View view2131230879;

  public UserListActivity_ViewBinding(UserListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserListActivity_ViewBinding(final UserListActivity target, View source) {
    this.target = target;

    View view;
    // The untyped lookup is used here because the raw view is needed twice: it is cast into the
    // field and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view2131230804 = view;
    // DebouncingOnClickListener passes a click on to doClick only when no other debounced click is
    // still pending, so a rapid double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'searchEdt'", EditText.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.message_iv, "field 'messageIv' and method 'onViewClicked'");
    target.messageIv = Utils.castView(view, R.id.message_iv, "field 'messageIv'", TextView.class);
    view2131231106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.onlineRv = Utils.findRequiredViewAsType(source, R.id.online_rv, "field 'onlineRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.car_iv, "field 'carIv' and method 'onViewClicked'");
    target.carIv = Utils.castView(view, R.id.car_iv, "field 'carIv'", ImageView.class);
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.noShangpLayout = Utils.findRequiredViewAsType(source, R.id.no_shangp_layout, "field 'noShangpLayout'", LinearLayout.class);
    target.shopLayout = Utils.findRequiredViewAsType(source, R.id.shop_layout, "field 'shopLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserListActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.searchEdt = null;
    target.closeIv = null;
    target.messageIv = null;
    target.titleLayout = null;
    target.onlineRv = null;
    target.refreshFind = null;
    target.carIv = null;
    target.numTv = null;
    target.noShangpLayout = null;
    target.shopLayout = null;

    // Removing the listeners from the kept views means they no longer reference the activity after
    // unbinding.
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131231106.setOnClickListener(null);
    view2131231106 = null;
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
  }
}
