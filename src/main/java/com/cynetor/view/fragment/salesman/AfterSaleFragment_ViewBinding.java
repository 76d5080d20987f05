/*
 * Binds AfterSaleFragment's eight view fields to views found by id under a source view and routes
 * taps on search_tv to the fragment's onViewClicked. The constructor performs the lookups in order
 * and installs the click listener. unbind clears every field, detaches that listener and marks the
 * binding as spent, so it may run only once.
 */
package com.cynetor.view.fragment.salesman;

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

public class AfterSaleFragment_ViewBinding implements Unbinder {
  private AfterSaleFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view after the fragment's own
   * searchTv field has been cleared.
   */
  private View searchTvView;

  public AfterSaleFragment_ViewBinding(final AfterSaleFragment target, View source) {
    this.target = target;

    View view;
    target.activityTitleIncludeLeftIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.searchkey = Utils.findRequiredViewAsType(source, R.id.searchkey, "field 'searchkey'", EditText.class);
    // search_tv is first fetched as a plain View because the same view both fills a field and
    // receives a listener. castView then checks that it is a TextView and fails with the field
    // name if it is not.
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    searchTvView = view;
    // DebouncingOnClickListener lets only the first of several rapid clicks through, so a quick
    // double tap posts one search event rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is declared final so this anonymous listener can call it, and the listener keeps
        // the fragment reachable until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    target.fragmentSlideTl = Utils.findRequiredViewAsType(source, R.id.fragment_slide_tl, "field 'fragmentSlideTl'", SlidingTabLayout.class);
    target.firstVp = Utils.findRequiredViewAsType(source, R.id.first_vp, "field 'firstVp'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    AfterSaleFragment target = this.target;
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

    // Removing the listener drops the view's reference to the fragment. This step needs
    // searchTvView, because target.searchTv was already nulled above.
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
