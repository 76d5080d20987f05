/*
 * Binds a Shop_Car_Activity's view fields to views found by id under a root view and routes taps
 * on the back icon, bj_tv and pay_tv to the activity's onViewClicked. All lookups happen in the
 * constructor, so the activity's layout must already be set; a missing or wrongly typed view makes
 * the lookup throw. The three clickable views are kept in fields here so unbind can detach their
 * listeners after nulling the activity's fields; calling unbind a second time throws.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Shop_Car_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a repeated unbind be detected.
   */
  private Shop_Car_Activity target;

  /**
   * Keeps the back icon; view7f080080 and view7f0801f2 keep bj_tv and pay_tv, so unbind can remove
   * all three listeners.
   */
  private View view7f080054;

  private View view7f080080;

  private View view7f0801f2;

  public Shop_Car_Activity_ViewBinding(Shop_Car_Activity target) {
    // Searches from the window's decor view, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public Shop_Car_Activity_ViewBinding(final Shop_Car_Activity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first because that same object is cast into the field and gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f080054 = view;
    // Debouncing drops a tap that comes while an earlier one is still pending, so rapid taps do
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bj_tv, "field 'bjTv' and method 'onViewClicked'");
    target.bjTv = Utils.castView(view, R.id.bj_tv, "field 'bjTv'", TextView.class);
    view7f080080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one call and are not tracked here.
    target.carCheck = Utils.findRequiredViewAsType(source, R.id.car_check, "field 'carCheck'", CheckBox.class);
    target.prceTv = Utils.findRequiredViewAsType(source, R.id.prce_tv, "field 'prceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onViewClicked'");
    target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    view7f0801f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.carRv = Utils.findRequiredViewAsType(source, R.id.car_rv, "field 'carRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the fields can be cleared after this.target is nulled.
    Shop_Car_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer refers to any bound view.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.bjTv = null;
    target.carCheck = null;
    target.prceTv = null;
    target.payTv = null;
    target.bottomLayout = null;
    target.carRv = null;
    target.refreshFind = null;

    // Each listener captures the activity, so removing them stops the views from keeping it
    // reachable.
    view7f080054.setOnClickListener(null);
    view7f080054 = null;
    view7f080080.setOnClickListener(null);
    view7f080080 = null;
    view7f0801f2.setOnClickListener(null);
    view7f0801f2 = null;
  }
}
