/*
 * Binds ClientDetailActivity's annotated fields to views found under a root view. It routes clicks
 * on the back icon, the map icon, help_order_tv and logout_tv to onViewClicked. Each id is looked
 * up with ButterKnife's Utils, which throws if the view is missing or has the wrong type. The four
 * clickable views are kept in fields so unbind can remove their listeners. unbind may run once; it
 * nulls every field it set, so the activity stops referencing its views.
 */
package com.cynetor.view.activity.salesman;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.cynetor.ui.widget.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientDetailActivity_ViewBinding implements Unbinder {
  private ClientDetailActivity target;

  private View activityTitleIncludeLeftIvView;
  private View dituIvView;
  private View helpOrderTvView;
  private View logoutTvView;

  /**
   * Uses the window's decor view as the root, so the lookups cover the whole activity layout. The
   * content view must already be set.
   */
  public ClientDetailActivity_ViewBinding(ClientDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws at once if its id is absent or has the wrong type. A layout missing any of
   * these views therefore fails while binding, not at first use.
   */
  public ClientDetailActivity_ViewBinding(final ClientDetailActivity target, View source) {
    this.target = target;

    View view;
    // For a clickable view, the View found here is reused three times: cast into the field, saved
    // for unbind, and given a listener. The message string names both the field and onViewClicked
    // for the error.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    // storeIv is checked against the app's RoundImageView, so the layout must declare that widget
    // type for store_iv.
    target.storeIv = Utils.findRequiredViewAsType(source, R.id.store_iv, "field 'storeIv'", RoundImageView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.zqTv = Utils.findRequiredViewAsType(source, R.id.zq_tv, "field 'zqTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // dituIv, helpOrderTv and logoutTv follow the same pattern as the back icon. Each View is kept
    // in a field for unbind and given a debouncing listener that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.ditu_iv, "field 'dituIv' and method 'onViewClicked'");
    target.dituIv = Utils.castView(view, R.id.ditu_iv, "field 'dituIv'", ImageView.class);
    dituIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allPriceTv = Utils.findRequiredViewAsType(source, R.id.all_price_tv, "field 'allPriceTv'", TextView.class);
    target.orderPriceTv = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'orderPriceTv'", TextView.class);
    target.zdTv = Utils.findRequiredViewAsType(source, R.id.zd_tv, "field 'zdTv'", TextView.class);
    target.zdLayout = Utils.findRequiredViewAsType(source, R.id.zd_layout, "field 'zdLayout'", LinearLayout.class);
    target.pmNumTv = Utils.findRequiredViewAsType(source, R.id.pm_num_tv, "field 'pmNumTv'", TextView.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.help_order_tv, "field 'helpOrderTv' and method 'onViewClicked'");
    target.helpOrderTv = Utils.castView(view, R.id.help_order_tv, "field 'helpOrderTv'", TextView.class);
    helpOrderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentOrder = Utils.findRequiredViewAsType(source, R.id.fragment_order, "field 'fragmentOrder'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logoutTv' and method 'onViewClicked'");
    target.logoutTv = Utils.castView(view, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    logoutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // client_layout is the view that onViewClicked passes to the presenter when logout_tv is
    // clicked.
    target.no_shangp_layout = Utils.findRequiredViewAsType(source, R.id.no_shangp_layout, "field 'no_shangp_layout'", LinearLayout.class);
    target.client_layout = Utils.findRequiredViewAsType(source, R.id.client_layout, "field 'client_layout'", RelativeLayout.class);
  }

  /**
   * Throws if called twice, because target is nulled before any field is cleared.
   */
  @Override
  public void unbind() {
    ClientDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 23 bound fields, so the activity no longer references its views after unbinding.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.storeIv = null;
    target.storeNameTv = null;
    target.zqTv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.dituIv = null;
    target.allPriceTv = null;
    target.orderPriceTv = null;
    target.zdTv = null;
    target.zdLayout = null;
    target.pmNumTv = null;
    target.orderLayout = null;
    target.helpOrderTv = null;
    target.fragmentOrder = null;
    target.refreshFind = null;
    target.logoutTv = null;
    target.no_shangp_layout = null;
    target.client_layout = null;

    // Each of the four clickable views loses its listener, since those listeners capture the
    // activity, and its kept reference is then dropped.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    dituIvView.setOnClickListener(null);
    dituIvView = null;
    helpOrderTvView.setOnClickListener(null);
    helpOrderTvView = null;
    logoutTvView.setOnClickListener(null);
    logoutTvView = null;
  }
}
