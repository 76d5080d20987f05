/*
 * Connects XunJiaFragment's six view fields to views found by id under a source view and later
 * releases them. The constructor looks up each id and assigns the result to the fragment, and
 * unbind clears those fields again and may run only once.
 */
package com.cynetor.view.fragment.buyer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XunJiaFragment_ViewBinding implements Unbinder {
  private XunJiaFragment target;

  public XunJiaFragment_ViewBinding(XunJiaFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing under source or
    // the view is of another type. A layout lacking any of these six ids therefore cannot be
    // bound.
    target.fragmentOrder = Utils.findRequiredViewAsType(source, R.id.fragment_order, "field 'fragmentOrder'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.activityTitleIncludeLeftIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    XunJiaFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than silently clear the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding its old views after they are torn down.
    target.fragmentOrder = null;
    target.refreshFind = null;
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
  }
}
