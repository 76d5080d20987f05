/*
 * Connects CenterFragment's annotated fields to views in the inflated layout, wires the five
 * clickable views to onViewClicked, and undoes both in unbind. Every lookup is required: a missing
 * id or a view of the wrong type throws at bind time, with the quoted field name in the message.
 * Each click goes through DebouncingOnClickListener, and the clickable views are kept in fields so
 * unbind can still remove their listeners. unbind can run only once per binding.
 */
package com.cynetor.view.fragment.salesman;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.cynetor.ui.widget.RoundImageView;

public class CenterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null and uses that null to detect a second call.
   */
  private CenterFragment target;

  /**
   * Clickable views are held here as well as in the fragment, so their listeners can be removed
   * after the fragment fields are nulled.
   */
  private View mineHeadIvView;
  private View psdLayoutView;
  private View versionCodeLayoutView;
  private View cleanLayoutView;
  private View logoutTvView;

  /**
   * source is the root of the inflated layout; each view is found under it by id and cast to the
   * field's declared type.
   */
  public CenterFragment_ViewBinding(final CenterFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the field, stored for unbind and given
    // a listener.
    View view;
    target.activityTitleIncludeLeftIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    // findRequiredView and castView are used instead of findRequiredViewAsType because the same
    // View also needs a listener; the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.mine_head_iv, "field 'mineHeadIv' and method 'onViewClicked'");
    target.mineHeadIv = Utils.castView(view, R.id.mine_head_iv, "field 'mineHeadIv'", RoundImageView.class);
    mineHeadIvView = view;
    // The debouncing listener ignores clicks on any debounced view until its reset, posted to the
    // main thread, has run, so a quick double tap does not start the same flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.ziliaoTv = Utils.findRequiredViewAsType(source, R.id.ziliao_tv, "field 'ziliaoTv'", TextView.class);
    target.allPriceTv = Utils.findRequiredViewAsType(source, R.id.all_price_tv, "field 'allPriceTv'", TextView.class);
    target.orderPriceTv = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'orderPriceTv'", TextView.class);
    target.zdTv = Utils.findRequiredViewAsType(source, R.id.zd_tv, "field 'zdTv'", TextView.class);
    target.zdLayout = Utils.findRequiredViewAsType(source, R.id.zd_layout, "field 'zdLayout'", LinearLayout.class);
    target.pmNumTv = Utils.findRequiredViewAsType(source, R.id.pm_num_tv, "field 'pmNumTv'", TextView.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", LinearLayout.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.yueLayout = Utils.findRequiredViewAsType(source, R.id.yue_layout, "field 'yueLayout'", LinearLayout.class);
    target.nshNumTv = Utils.findRequiredViewAsType(source, R.id.nsh_num_tv, "field 'nshNumTv'", TextView.class);
    target.yshNumTv = Utils.findRequiredViewAsType(source, R.id.ysh_num_tv, "field 'yshNumTv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.versionCode_layout, "field 'versionCodeLayout' and method 'onViewClicked'");
    target.versionCodeLayout = Utils.castView(view, R.id.versionCode_layout, "field 'versionCodeLayout'", RelativeLayout.class);
    versionCodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The remaining fields are plain lookups with no listener.
    target.n_time_tv = Utils.findRequiredViewAsType(source, R.id.n_time_tv, "field 'n_time_tv'", TextView.class);
    target.y_time_tv = Utils.findRequiredViewAsType(source, R.id.y_time_tv, "field 'y_time_tv'", TextView.class);
    target.cache_tv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cache_tv'", TextView.class);
    target.mine_layout = Utils.findRequiredViewAsType(source, R.id.mine_layout, "field 'mine_layout'", RelativeLayout.class);
  }

  /**
   * Nulls target first so a second call throws IllegalStateException, clears every fragment field
   * so the fragment holds no view references, and then removes the listeners.
   */
  @Override
  public void unbind() {
    CenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.mineHeadIv = null;
    target.nameTv = null;
    target.numTv = null;
    target.ziliaoTv = null;
    target.allPriceTv = null;
    target.orderPriceTv = null;
    target.zdTv = null;
    target.zdLayout = null;
    target.pmNumTv = null;
    target.orderLayout = null;
    target.orderNumTv = null;
    target.yueLayout = null;
    target.nshNumTv = null;
    target.yshNumTv = null;
    target.titleLayout = null;
    target.psdLayout = null;
    target.zlTv = null;
    target.versionCodeLayout = null;
    target.cleanLayout = null;
    target.logoutTv = null;
    target.n_time_tv = null;
    target.y_time_tv = null;
    target.cache_tv = null;
    target.mine_layout = null;

    // Listeners are removed through the stored views, because the fragment's fields are already
    // null at this point.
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
