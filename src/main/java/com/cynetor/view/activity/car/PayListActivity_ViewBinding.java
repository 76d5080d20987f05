/*
 * Binds PayListActivity's fields to views found under a root view and routes clicks on three of
 * them to onViewClicked. Each clickable view is found once with findRequiredView, cast into its
 * field, stored in a view7f… field and given a DebouncingOnClickListener. The other views are only
 * found with a type check. unbind undoes all of this: it nulls every field and removes the three
 * listeners, and because it clears target first, a second call throws.
 */
package com.cynetor.view.activity.car;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;

public class PayListActivity_ViewBinding implements Unbinder {
  private PayListActivity target;

  /**
   * view7f080054 holds the left title icon, view7f0802b8 the time layout and view7f0800cd the
   * commit view. They are kept only so unbind can remove their listeners.
   */
  private View view7f080054;

  private View view7f0802b8;

  private View view7f0800cd;

  /**
   * With the decor view as the root, views anywhere in the activity's window can be found.
   */
  @UiThread
  public PayListActivity_ViewBinding(PayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayListActivity_ViewBinding(final PayListActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the exception thrown for a missing
    // id shows which binding failed.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f080054 = view;
    // A DebouncingOnClickListener drops clicks that arrive in quick succession after one it has
    // accepted, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.addressDetailTv = Utils.findRequiredViewAsType(source, R.id.address_detail_tv, "field 'addressDetailTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    target.payRv = Utils.findRequiredViewAsType(source, R.id.pay_rv, "field 'payRv'", RecyclerView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.dkTv = Utils.findRequiredViewAsType(source, R.id.dk_tv, "field 'dkTv'", TextView.class);
    target.carChildCheck = Utils.findRequiredViewAsType(source, R.id.car_child_check, "field 'carChildCheck'", CheckBox.class);
    target.psTv = Utils.findRequiredViewAsType(source, R.id.ps_tv, "field 'psTv'", TextView.class);
    target.sh_tv = Utils.findRequiredViewAsType(source, R.id.sh_tv, "field 'sh_tv'", TextView.class);
    target.shopPriceTv = Utils.findRequiredViewAsType(source, R.id.shop_price_tv, "field 'shopPriceTv'", TextView.class);
    target.yuePriceTv = Utils.findRequiredViewAsType(source, R.id.yue_price_tv, "field 'yuePriceTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    // Same pattern as the title icon. The debouncing matters here because each click that gets
    // through asks the presenter to create an order.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    view7f0800cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    // Each lookup is independent of the others, so the order of bindings in this constructor does
    // not affect the result.
    view = Utils.findRequiredView(source, R.id.time_layout, "field 'time_layout' and method 'onViewClicked'");
    target.time_layout = Utils.castView(view, R.id.time_layout, "field 'time_layout'", RelativeLayout.class);
    view7f0802b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayListActivity target = this.target;
    // Checked and cleared before anything else, so a repeated unbind fails at once instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.addressTv = null;
    target.addressDetailTv = null;
    target.nameTv = null;
    target.addressLayout = null;
    target.payRv = null;
    target.timeTv = null;
    target.dkTv = null;
    target.carChildCheck = null;
    target.psTv = null;
    target.sh_tv = null;
    target.shopPriceTv = null;
    target.yuePriceTv = null;
    target.priceTv = null;
    target.commitTv = null;
    target.bottomLayout = null;
    target.time_layout = null;

    // Removing the listeners drops the views' references to target, which the anonymous listeners
    // hold. These three fields are set only by the constructor, so unbind relies on the
    // constructor having completed.
    view7f080054.setOnClickListener(null);
    view7f080054 = null;
    view7f0800cd.setOnClickListener(null);
    view7f0800cd = null;
    view7f0802b8.setOnClickListener(null);
    view7f0802b8 = null;
  }
}
