/*
 * Connects SupplyDetailActivity's view fields to views in its layout by id, and routes clicks on
 * the back icon and the commit text to the activity's onViewClicked. The constructor looks up each
 * view under the given root and stores it in the matching field. It keeps the two clickable views
 * so unbind can detach their listeners. unbind nulls every bound field and both listeners. It may
 * run only once: a second call throws IllegalStateException.
 */
package com.cynetor.view.activity.supply;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;

public class SupplyDetailActivity_ViewBinding implements Unbinder {
  private SupplyDetailActivity target;

  private View leftIvView;

  private View commitTvView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set when
   * this runs.
   */
  public SupplyDetailActivity_ViewBinding(SupplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplyDetailActivity_ViewBinding(final SupplyDetailActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is looked up as a plain View first, because the same reference gets the click
    // listener and is kept for unbind, and is then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvView = view;
    // ButterKnife's debouncing listener, so a fast double tap does not call onViewClicked twice in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned to fields; a missing id or a view of another type makes the
    // lookup throw.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.orderPriceStartTv = Utils.findRequiredViewAsType(source, R.id.order_price_start_tv, "field 'orderPriceStartTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.supply_rv = Utils.findRequiredViewAsType(source, R.id.supply_rv, "field 'supply_rv'", RecyclerView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.payDTv = Utils.findRequiredViewAsType(source, R.id.pay_d_tv, "field 'payDTv'", TextView.class);
    target.sendTimeTv = Utils.findRequiredViewAsType(source, R.id.send_time_tv, "field 'sendTimeTv'", TextView.class);
    target.allpriceTv = Utils.findRequiredViewAsType(source, R.id.allprice_tv, "field 'allpriceTv'", TextView.class);
    target.kefuTv = Utils.findRequiredViewAsType(source, R.id.kefu_tv, "field 'kefuTv'", TextView.class);
    // Same pattern as the back icon: commit is kept as a View so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.all_check = Utils.findRequiredViewAsType(source, R.id.all_check, "field 'all_check'", CheckBox.class);
    target.image_layout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'image_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SupplyDetailActivity target = this.target;
    // Guards against a second unbind, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored activity before nulling its fields, so this binding no longer holds the
    // activity.
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.stateTv = null;
    target.orderPriceStartTv = null;
    target.priceTv = null;
    target.supply_rv = null;
    target.orderNumTv = null;
    target.orderTimeTv = null;
    target.payDTv = null;
    target.sendTimeTv = null;
    target.allpriceTv = null;
    target.kefuTv = null;
    target.commitTv = null;
    target.bottomLayout = null;
    target.all_check = null;
    target.image_layout = null;

    // The anonymous listeners captured the activity, so they are removed from the views along with
    // the stored references.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
