/*
 * Looks up each view of Fragment_Car by id in the source view and stores it in the fragment's
 * field. bj_tv's click is wired to onViewClicked through a debouncing listener. unbind reverses
 * this exactly once: it clears the fields and the listener, and a second call throws
 * IllegalStateException.
 */
package com.cynetor.view.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Fragment_Car_ViewBinding implements Unbinder {
  private Fragment_Car target;

  /**
   * Kept apart from target.bjTv so that unbind can still remove the listener after the target's
   * fields are nulled.
   */
  private View bjTvView;

  public Fragment_Car_ViewBinding(final Fragment_Car target, View source) {
    this.target = target;

    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    View view;
    // Fetched as a plain View first because the same view feeds both the bjTv field and the click
    // listener. findRequiredView throws with the description string if the id is missing. castView
    // throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.bj_tv, "field 'bjTv' and method 'onViewClicked'");
    target.bjTv = Utils.castView(view, R.id.bj_tv, "field 'bjTv'", TextView.class);
    bjTvView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.carRv = Utils.findRequiredViewAsType(source, R.id.car_rv, "field 'carRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.carCheck = Utils.findRequiredViewAsType(source, R.id.car_check, "field 'carCheck'", CheckBox.class);
    target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
    target.prceTv = Utils.findRequiredViewAsType(source, R.id.prce_tv, "field 'prceTv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Car target = this.target;
    // this.target is nulled before the fields, so a repeated unbind fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeCenterTv = null;
    target.bjTv = null;
    target.carRv = null;
    target.refreshFind = null;
    target.carCheck = null;
    target.payTv = null;
    target.prceTv = null;
    target.bottomLayout = null;

    bjTvView.setOnClickListener(null);
    bjTvView = null;
  }
}
