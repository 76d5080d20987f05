/*
 * Binds a SalesmanPayListActivity's view fields to views found by id under a root view, and sends
 * clicks on the back icon, the address layout and the commit button to the activity's
 * onViewClicked. The constructor does all lookups at once, so it must run after the activity's
 * layout is in place; any id that cannot be found or cast makes the lookup throw instead of
 * leaving a field null. The three clickable views are also kept in fields of this object so that
 * unbind can detach their listeners after clearing the activity's fields, and a second unbind
 * throws.
 */
package com.cynetor.view.activity.salesman;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.cynetor.ui.widget.RoundImageView;

public class SalesmanPayListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private SalesmanPayListActivity target;

  /**
   * Holds the back icon so unbind can remove its listener; view7f080063 and view7f0800cd do the
   * same for the address layout and the commit button.
   */
  private View view7f080054;

  private View view7f080063;

  private View view7f0800cd;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window;
   * this needs the content view to be set already.
   */
  public SalesmanPayListActivity_ViewBinding(SalesmanPayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalesmanPayListActivity_ViewBinding(final SalesmanPayListActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first because the same object is both cast into the activity field and
    // given a click listener; the description string goes into the exception message if the view
    // is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f080054 = view;
    // The debouncing listener drops a tap that arrives while an earlier tap is still pending, so
    // quick double taps do not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call and are not kept in this
    // object.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.storeIv = Utils.findRequiredViewAsType(source, R.id.store_iv, "field 'storeIv'", RoundImageView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.zqTv = Utils.findRequiredViewAsType(source, R.id.zq_tv, "field 'zqTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.storeDetailLayout = Utils.findRequiredViewAsType(source, R.id.store_detail_layout, "field 'storeDetailLayout'", RelativeLayout.class);
    // The address layout is clickable, so it follows the same find, cast, store and listen steps
    // as the back icon.
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'onViewClicked'");
    target.addressLayout = Utils.castView(view, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    view7f080063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payRv = Utils.findRequiredViewAsType(source, R.id.pay_rv, "field 'payRv'", RecyclerView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.dkTv = Utils.findRequiredViewAsType(source, R.id.dk_tv, "field 'dkTv'", TextView.class);
    target.carChildCheck = Utils.findRequiredViewAsType(source, R.id.car_child_check, "field 'carChildCheck'", CheckBox.class);
    target.psTv = Utils.findRequiredViewAsType(source, R.id.ps_tv, "field 'psTv'", TextView.class);
    target.shTv = Utils.findRequiredViewAsType(source, R.id.sh_tv, "field 'shTv'", TextView.class);
    target.shopPriceTv = Utils.findRequiredViewAsType(source, R.id.shop_price_tv, "field 'shopPriceTv'", TextView.class);
    target.yuePriceTv = Utils.findRequiredViewAsType(source, R.id.yue_price_tv, "field 'yuePriceTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    // The commit button is the third and last view whose listener unbind must remove.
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
    target.address1Tv = Utils.findRequiredViewAsType(source, R.id.address1_tv, "field 'address1Tv'", TextView.class);
    target.addressDetailTv = Utils.findRequiredViewAsType(source, R.id.address_detail_tv, "field 'addressDetailTv'", TextView.class);
    target.name1Tv = Utils.findRequiredViewAsType(source, R.id.name1_tv, "field 'name1Tv'", TextView.class);
    target.address1Layout = Utils.findRequiredViewAsType(source, R.id.address1_layout, "field 'address1Layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared so the field nulling below can
    // still reach the activity.
    SalesmanPayListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field means the activity no longer holds these views once unbind
    // returns.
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
    target.storeDetailLayout = null;
    target.addressLayout = null;
    target.payRv = null;
    target.timeTv = null;
    target.dkTv = null;
    target.carChildCheck = null;
    target.psTv = null;
    target.shTv = null;
    target.shopPriceTv = null;
    target.yuePriceTv = null;
    target.priceTv = null;
    target.commitTv = null;
    target.bottomLayout = null;
    target.address1Tv = null;
    target.addressDetailTv = null;
    target.name1Tv = null;
    target.address1Layout = null;

    // Each listener captures the activity, so detaching them stops the views from keeping the
    // activity reachable.
    view7f080054.setOnClickListener(null);
    view7f080054 = null;
    view7f080063.setOnClickListener(null);
    view7f080063 = null;
    view7f0800cd.setOnClickListener(null);
    view7f0800cd = null;
  }
}
