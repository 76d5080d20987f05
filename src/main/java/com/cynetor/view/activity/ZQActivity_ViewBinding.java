/*
 * Binds ZQActivity's fourteen view fields from a view tree and sends clicks on the left title icon
 * and on logout_tv to the activity's single onViewClicked, which tells them apart by id. All
 * lookups run in the constructor. unbind clears every field and detaches both listeners. The two
 * retained View fields exist only for that detach step.
 */
package com.cynetor.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZQActivity_ViewBinding implements Unbinder {
  private ZQActivity target;

  private View activityTitleIncludeLeftIvView;

  private View logoutTvView;

  public ZQActivity_ViewBinding(ZQActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public ZQActivity_ViewBinding(final ZQActivity target, View source) {
    this.target = target;

    // One local is reused for both clickable views; each is copied into its own field before the
    // second lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description on a
    // mismatch, so a wrong layout fails here and not at first use.
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // The anonymous listener captures the final constructor parameter target, which is why that
    // parameter is declared final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.allPriceTv = Utils.findRequiredViewAsType(source, R.id.all_price_tv, "field 'allPriceTv'", TextView.class);
    target.orderPriceTv = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'orderPriceTv'", TextView.class);
    target.zdTv = Utils.findRequiredViewAsType(source, R.id.zd_tv, "field 'zdTv'", TextView.class);
    target.zdLayout = Utils.findRequiredViewAsType(source, R.id.zd_layout, "field 'zdLayout'", LinearLayout.class);
    target.pmNumTv = Utils.findRequiredViewAsType(source, R.id.pm_num_tv, "field 'pmNumTv'", TextView.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", LinearLayout.class);
    // These are typed lookups too: a view of another class under fragment_order or refresh_find
    // throws at bind time.
    target.fragmentOrder = Utils.findRequiredViewAsType(source, R.id.fragment_order, "field 'fragmentOrder'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.noShangpLayout = Utils.findRequiredViewAsType(source, R.id.no_shangp_layout, "field 'noShangpLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logoutTv' and method 'onViewClicked'");
    target.logoutTv = Utils.castView(view, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    logoutTvView = view;
    // Same handler as the left icon; ZQActivity tells the two apart by view id, and logout_tv
    // leads to the presenter's pay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZQActivity target = this.target;
    // Guards against a second unbind; target is nulled on the first call, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.allPriceTv = null;
    target.orderPriceTv = null;
    target.zdTv = null;
    target.zdLayout = null;
    target.pmNumTv = null;
    target.orderLayout = null;
    target.fragmentOrder = null;
    target.refreshFind = null;
    target.noShangpLayout = null;
    target.logoutTv = null;

    // Listeners are removed through the retained views because the activity fields pointing at the
    // same views were just set to null.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    logoutTvView.setOnClickListener(null);
    logoutTvView = null;
  }
}
