/*
 * Connects BuyerHomeFragment's ButterKnife fields to the matching views in the inflated layout,
 * and clears them again. The constructor looks up each id under source and casts it to the field's
 * type. Utils.findRequiredViewAsType throws when a view is absent, so every listed id must exist
 * in the layout. unbind sets the fields back to null so the fragment no longer holds the view
 * hierarchy.
 */
package com.cynetor.view.fragment.buyer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.cynetor.ui.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class BuyerHomeFragment_ViewBinding implements Unbinder {
  private BuyerHomeFragment target;

  public BuyerHomeFragment_ViewBinding(BuyerHomeFragment target, View source) {
    this.target = target;

    target.activityTitleIncludeLeftIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.fragmentSlideTl = Utils.findRequiredViewAsType(source, R.id.fragment_slide_tl, "field 'fragmentSlideTl'", SlidingTabLayout.class);
    target.firstVp = Utils.findRequiredViewAsType(source, R.id.first_vp, "field 'firstVp'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    BuyerHomeFragment target = this.target;
    // A second unbind throws, because the first call cleared target; the local copy keeps access
    // to the fragment for the nulling below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.fragmentSlideTl = null;
    target.firstVp = null;
  }
}
