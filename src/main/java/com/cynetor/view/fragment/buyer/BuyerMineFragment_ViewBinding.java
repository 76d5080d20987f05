/*
 * Connects BuyerMineFragment's ButterKnife fields to views in its layout and attaches click
 * listeners that forward to onViewClicked. For each of the five clickable ids, the view is looked
 * up once, cast into the field, kept in a private field here, and given a
 * DebouncingOnClickListener. The other ids are only looked up and cast. unbind reverses both
 * steps: it nulls the fragment's fields, then removes each listener and drops the kept views, so
 * the listeners, which capture target, no longer reach the fragment.
 */
package com.cynetor.view.fragment.buyer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.cynetor.ui.widget.RoundImageView;

public class BuyerMineFragment_ViewBinding implements Unbinder {
  private BuyerMineFragment target;

  /**
   * The kept views let unbind detach the listeners after the fragment's own fields have been set
   * to null.
   */
  private View mineHeadIvView;

  private View psdLayoutView;

  private View versionCodeLayoutView;

  private View cleanLayoutView;

  private View logoutTvView;

  public BuyerMineFragment_ViewBinding(final BuyerMineFragment target, View source) {
    this.target = target;

    View view;
    target.activityTitleIncludeLeftIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    // findRequiredView throws if the id is missing. The description names both the field and the
    // method, so the error message says which binding needed the view.
    view = Utils.findRequiredView(source, R.id.mine_head_iv, "field 'mineHeadIv' and method 'onViewClicked'");
    target.mineHeadIv = Utils.castView(view, R.id.mine_head_iv, "field 'mineHeadIv'", RoundImageView.class);
    mineHeadIvView = view;
    // DebouncingOnClickListener ignores clicks that arrive after a click it handled and before the
    // re-enable it posts to the main thread has run, and this applies across all such listeners; a
    // quick double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.ziliaoTv = Utils.findRequiredViewAsType(source, R.id.ziliao_tv, "field 'ziliaoTv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.psd_layout, "field 'psdLayout' and method 'onViewClicked'");
    target.psdLayout = Utils.castView(view, R.id.psd_layout, "field 'psdLayout'", RelativeLayout.class);
    psdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zlTv = Utils.findRequiredViewAsType(source, R.id.zl_tv, "field 'zlTv'", TextView.class);
    // versionCode_layout also gets a listener; its clicks reach onViewClicked with this id.
    view = Utils.findRequiredView(source, R.id.versionCode_layout, "field 'versionCodeLayout' and method 'onViewClicked'");
    target.versionCodeLayout = Utils.castView(view, R.id.versionCode_layout, "field 'versionCodeLayout'", RelativeLayout.class);
    versionCodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cache_tv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cache_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clean_layout, "field 'cleanLayout' and method 'onViewClicked'");
    target.cleanLayout = Utils.castView(view, R.id.clean_layout, "field 'cleanLayout'", RelativeLayout.class);
    cleanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logoutTv' and method 'onViewClicked'");
    target.logoutTv = Utils.castView(view, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    logoutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mine_layout is bound without a listener; the fragment uses it as the anchor view for the
    // avatar popup.
    target.mine_layout = Utils.findRequiredViewAsType(source, R.id.mine_layout, "field 'mine_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BuyerMineFragment target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.mineHeadIv = null;
    target.nameTv = null;
    target.ziliaoTv = null;
    target.titleLayout = null;
    target.psdLayout = null;
    target.zlTv = null;
    target.versionCodeLayout = null;
    target.cache_tv = null;
    target.cleanLayout = null;
    target.logoutTv = null;
    target.mine_layout = null;

    // Listeners are removed through the kept views, since the fragment's fields were already
    // nulled above.
    mineHeadIvView.setOnClickListener(null);
    mineHeadIvView = null;
    psdLayoutView.setOnClickListener(null);
    psdLayoutView = null;
    versionCodeLayoutView.setOnClickListener(null);
    versionCodeLayoutView = null;
    cleanLayoutView.setOnClickListener(null);
    cleanLayoutView = null;
    logoutTvView.setOnClickListener(null);
    logoutTvView = null;
  }
}
