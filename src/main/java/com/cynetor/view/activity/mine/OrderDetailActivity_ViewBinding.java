/*
 * Looks up the views of an order-detail screen inside a source view, stores them in an
 * OrderDetailActivity's fields, and gives four of them click listeners that pass the clicked view
 * to the activity's onViewClicked. Every lookup is required, so the constructor fails if the
 * layout lacks an id or holds a view of another class. unbind undoes this: it nulls the activity's
 * fields, detaches the four listeners and drops its own references. It may run only once per
 * instance.
 */
package com.cynetor.view.activity.mine;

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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null here means the bindings were already
   * released.
   */
  private OrderDetailActivity target;

  /**
   * Keeps the title's left image view so unbind can remove its listener; the three View fields
   * below do the same for the kefu, commit and ok views.
   */
  private View view7f080054;

  private View view7f080160;

  private View view7f0800cd;

  private View view7f0801cd;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is first found untyped so one reference can be cast into the field, kept
    // for unbind and given a listener. The description string appears only in the error raised
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f080054 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. All four
    // listeners call the same onViewClicked, which has to tell the sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are found and cast in one step; a failure throws at once, and
    // fields assigned earlier stay set.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.orderPriceStartTv = Utils.findRequiredViewAsType(source, R.id.order_price_start_tv, "field 'orderPriceStartTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.addressDetailTv = Utils.findRequiredViewAsType(source, R.id.address_detail_tv, "field 'addressDetailTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    target.payRv = Utils.findRequiredViewAsType(source, R.id.pay_rv, "field 'payRv'", RecyclerView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'payTypeTv'", TextView.class);
    target.sendTimeTv = Utils.findRequiredViewAsType(source, R.id.send_time_tv, "field 'sendTimeTv'", TextView.class);
    target.allpriceTv = Utils.findRequiredViewAsType(source, R.id.allprice_tv, "field 'allpriceTv'", TextView.class);
    // The kefu, commit and ok views repeat the left image's pattern: a required lookup, a cast, a
    // saved reference and a shared handler.
    view = Utils.findRequiredView(source, R.id.kefu_tv, "field 'kefuTv' and method 'onViewClicked'");
    target.kefuTv = Utils.castView(view, R.id.kefu_tv, "field 'kefuTv'", TextView.class);
    view7f080160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    view7f0800cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'ok_tv' and method 'onViewClicked'");
    target.ok_tv = Utils.castView(view, R.id.ok_tv, "field 'ok_tv'", TextView.class);
    view7f0801cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three plain views are bound after the clickable ones, so a missing ok_tv stops them
    // from being assigned.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.pay_d_tv = Utils.findRequiredViewAsType(source, R.id.pay_d_tv, "field 'pay_d_tv'", TextView.class);
    target.order_detail_layout = Utils.findRequiredViewAsType(source, R.id.order_detail_layout, "field 'order_detail_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws, so each instance must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field makes later use of a released view fail with NullPointerException
    // rather than act on views no longer in use.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.stateTv = null;
    target.orderPriceStartTv = null;
    target.priceTv = null;
    target.addressTv = null;
    target.addressDetailTv = null;
    target.nameTv = null;
    target.addressLayout = null;
    target.payRv = null;
    target.orderNumTv = null;
    target.orderTimeTv = null;
    target.payTypeTv = null;
    target.sendTimeTv = null;
    target.allpriceTv = null;
    target.kefuTv = null;
    target.commitTv = null;
    target.ok_tv = null;
    target.bottomLayout = null;
    target.pay_d_tv = null;
    target.order_detail_layout = null;

    // The anonymous listeners capture target, so removing them drops the views' reference to the
    // activity; the saved View fields are then cleared too.
    view7f080054.setOnClickListener(null);
    view7f080054 = null;
    view7f080160.setOnClickListener(null);
    view7f080160 = null;
    view7f0800cd.setOnClickListener(null);
    view7f0800cd = null;
    view7f0801cd.setOnClickListener(null);
    view7f0801cd = null;
  }
}
