/*
 * ButterKnife binding for the supply home screen: the constructor looks up each required view by
 * id, failing if one is missing or has the wrong type, and assigns it to the fragment's fields.
 * The search view is also wired to onViewClicked through a debouncing listener, and unbind nulls
 * every field and detaches that listener.
 */
package com.cynetor.view.fragment.supply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.cynetor.ui.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class SupplyHomeFragment_ViewBinding implements Unbinder {
  private SupplyHomeFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View view7f080246;

  public SupplyHomeFragment_ViewBinding(final SupplyHomeFragment target, View source) {
    this.target = target;

    View view;
    target.activityTitleIncludeLeftIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.searchkey = Utils.findRequiredViewAsType(source, R.id.searchkey, "field 'searchkey'", EditText.class);
    // Found as a plain View first because the same view also receives the click listener.
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    view7f080246 = view;
    // ButterKnife's debouncing listener ignores clicks until it resets, so taps arriving before
    // then do not call onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentSlideTl = Utils.findRequiredViewAsType(source, R.id.fragment_slide_tl, "field 'fragmentSlideTl'", SlidingTabLayout.class);
    target.firstVp = Utils.findRequiredViewAsType(source, R.id.first_vp, "field 'firstVp'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    SupplyHomeFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.searchkey = null;
    target.searchTv = null;
    target.fragmentSlideTl = null;
    target.firstVp = null;

    // Detached so the view no longer holds the listener, which references the fragment.
    view7f080246.setOnClickListener(null);
    view7f080246 = null;
  }
}
