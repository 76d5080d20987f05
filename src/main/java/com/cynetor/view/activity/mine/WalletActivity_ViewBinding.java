/*
 * Binds the views of a WalletActivity by id and type through ButterKnife's Utils. It attaches
 * debouncing click listeners to the back icon and the two clickable layouts, and each listener
 * forwards to the activity's onViewClicked. The constructor needs the layout already inflated,
 * because every lookup is required. unbind clears the fields and listeners one time and throws on
 * a repeat call.
 */
package com.cynetor.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View view2131230804;

  private View view2131231478;

  private View view2131231064;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // The decor view is the lookup root, so this constructor works only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // The raw view is kept in view2131230804 as well as cast into the field, so unbind can later
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view2131230804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views are bound by type only and get no listener, so unbind just nulls them.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.yePriceTv = Utils.findRequiredViewAsType(source, R.id.ye_price_tv, "field 'yePriceTv'", TextView.class);
    target.zqPriceTv = Utils.findRequiredViewAsType(source, R.id.zq_price_tv, "field 'zqPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yue_layout, "field 'yueLayout' and method 'onViewClicked'");
    target.yueLayout = Utils.castView(view, R.id.yue_layout, "field 'yueLayout'", RelativeLayout.class);
    view2131231478 = view;
    // Clicks on this layout reach onViewClicked, which calls the presenter's startDetail(1) for
    // this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiesuan_layout, "field 'jiesuanLayout' and method 'onViewClicked'");
    target.jiesuanLayout = Utils.castView(view, R.id.jiesuan_layout, "field 'jiesuanLayout'", RelativeLayout.class);
    view2131231064 = view;
    // Clicks on this layout reach onViewClicked, which calls the presenter's startDetail(2) for
    // this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Nulling target before the field clears makes any later unbind throw instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.yePriceTv = null;
    target.zqPriceTv = null;
    target.yueLayout = null;
    target.jiesuanLayout = null;

    // Each kept view loses its listener, so the anonymous listeners no longer hold the activity.
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131231478.setOnClickListener(null);
    view2131231478 = null;
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
  }
}
