/*
 * Looks up sixteen views under source and stores each in a field of the fragment. It then finds
 * seven views by numeric id and gives each a debounced click listener that calls the fragment's
 * onViewClicked with the clicked view. Every lookup is required, so a layout that lacks one of
 * these ids, or holds one under another type, makes the constructor throw. unbind undoes this in
 * two steps: it nulls the fragment's fields, then detaches each listener through the view fields
 * kept here. The constructor must finish before unbind runs, and unbind may run only once.
 */
package com.cynetor.view.fragment.supply;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.cynetor.ui.widget.RoundImageView;

/**
 * Binds SupplyMineFragment's fields and routes the seven clicks of its @OnClick to onViewClicked.
 * The click ids are the numeric literals written in SupplyMineFragment's @OnClick (pinned to names
 * in res/values/public.xml).
 */
public class SupplyMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled and later nulled. The click lambdas capture the
   * constructor's final parameter, not this field, so clearing it does not change what they call.
   */
  private SupplyMineFragment target;

  /**
   * The clickable views are kept here as well, so unbind can still detach their listeners after
   * the fragment's fields are nulled.
   */
  private View view7f08020e;

  private View view7f0802dd;

  private View view7f0800c1;

  private View view7f080171;

  private View view7f080116;

  private View view7f08015b;

  private View view7f080187;

  /**
   * source is the root searched for every id, and one view may be found twice: psd_layout is both
   * the psdLayout field and a click target.
   */
  public SupplyMineFragment_ViewBinding(final SupplyMineFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the id is missing or the view
    // has another type.
    target.activityTitleIncludeLeftIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.mineHeadIv = Utils.findRequiredViewAsType(source, R.id.mine_head_iv, "field 'mineHeadIv'", RoundImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.ziliaoTv = Utils.findRequiredViewAsType(source, R.id.ziliao_tv, "field 'ziliaoTv'", TextView.class);
    target.gh_layout = Utils.findRequiredViewAsType(source, R.id.gh_layout, "field 'gh_layout'", RelativeLayout.class);
    target.gh_num_tv = Utils.findRequiredViewAsType(source, R.id.gh_num_tv, "field 'gh_num_tv'", TextView.class);
    target.js_price_tv = Utils.findRequiredViewAsType(source, R.id.js_price_tv, "field 'js_price_tv'", TextView.class);
    target.zlTv = Utils.findRequiredViewAsType(source, R.id.zl_tv, "field 'zlTv'", TextView.class);
    target.psdLayout = Utils.findRequiredViewAsType(source, R.id.psd_layout, "field 'psdLayout'", RelativeLayout.class);
    target.cleanLayout = Utils.findRequiredViewAsType(source, R.id.clean_layout, "field 'cleanLayout'", RelativeLayout.class);
    target.cache_tv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cache_tv'", TextView.class);
    target.versionCodeLayout = Utils.findRequiredViewAsType(source, R.id.versionCode_layout, "field 'versionCodeLayout'", RelativeLayout.class);
    target.logoutTv = Utils.findRequiredViewAsType(source, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    target.mine_layout = Utils.findRequiredViewAsType(source, R.id.mine_layout, "field 'mine_layout'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    // psd_layout
    view = Utils.findRequiredView(source, 2131231246, "method 'onViewClicked'");
    view7f08020e = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag among all its instances.
    // After a click, clicks on any of these seven views are ignored until a re-enable posted to
    // the main thread has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners forward the clicked view, so onViewClicked has to tell them apart by
        // p0's id.
        target.onViewClicked(p0);
      }
    });
    // versionCode_layout
    view = Utils.findRequiredView(source, 2131231453, "method 'onViewClicked'");
    view7f0802dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // clean_layout
    view = Utils.findRequiredView(source, 2131230913, "method 'onViewClicked'");
    view7f0800c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // logout_tv
    view = Utils.findRequiredView(source, 2131231089, "method 'onViewClicked'");
    view7f080171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gh_layout
    view = Utils.findRequiredView(source, 2131230998, "method 'onViewClicked'");
    view7f080116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // (js_... row, no field)
    view = Utils.findRequiredView(source, 2131231067, "method 'onViewClicked'");
    // This row has no field in the fragment, so view7f08015b is the only reference this class
    // keeps to it.
    view7f08015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mine_head_iv
    view = Utils.findRequiredView(source, 2131231111, "method 'onViewClicked'");
    view7f080187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be cleared before the fragment's fields are touched.
    SupplyMineFragment target = this.target;
    // target is cleared first, so calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no view from source, and fragment code that reads these fields
    // gets null.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.mineHeadIv = null;
    target.nameTv = null;
    target.ziliaoTv = null;
    target.gh_layout = null;
    target.gh_num_tv = null;
    target.js_price_tv = null;
    target.zlTv = null;
    target.psdLayout = null;
    target.cleanLayout = null;
    target.cache_tv = null;
    target.versionCodeLayout = null;
    target.logoutTv = null;
    target.mine_layout = null;
    target.titleLayout = null;

    // Each listener is removed before its reference is dropped. These are the same view objects
    // the nulled fields pointed to; for example, view7f08020e is what psdLayout held.
    view7f08020e.setOnClickListener(null);
    view7f08020e = null;
    view7f0802dd.setOnClickListener(null);
    view7f0802dd = null;
    view7f0800c1.setOnClickListener(null);
    view7f0800c1 = null;
    view7f080171.setOnClickListener(null);
    view7f080171 = null;
    view7f080116.setOnClickListener(null);
    view7f080116 = null;
    view7f08015b.setOnClickListener(null);
    view7f08015b = null;
    view7f080187.setOnClickListener(null);
    view7f080187 = null;
  }
}
