/*
 * Binds StoreMapActivity's title bar, map view, search box, search button, suggestion list and
 * root layout to their layout ids, and gives only the back arrow a click handler. Each lookup
 * searches the given source view and fails at bind time when an id is missing or has another view
 * type. unbind clears the fields once and rejects a second call.
 */
package com.cynetor.view.activity.mine;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.cynetor.R;

public class StoreMapActivity_ViewBinding implements Unbinder {
  private StoreMapActivity target;

  /**
   * Kept only so unbind can remove the back arrow's listener; the search button gets its listener
   * from the activity's own initData instead.
   */
  private View activityTitleIncludeLeftIvView;

  public StoreMapActivity_ViewBinding(StoreMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreMapActivity_ViewBinding(final StoreMapActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // Clicks go to onViewClicked, which handles this id by hiding the keyboard and finishing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.searchkey = Utils.findRequiredViewAsType(source, R.id.searchkey, "field 'searchkey'", AutoCompleteTextView.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.sugList = Utils.findRequiredViewAsType(source, R.id.sug_list, "field 'sugList'", RecyclerView.class);
    target.store_map_layout = Utils.findRequiredViewAsType(source, R.id.store_map_layout, "field 'store_map_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreMapActivity target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.mMapView = null;
    target.searchkey = null;
    target.searchTv = null;
    target.sugList = null;
    target.store_map_layout = null;

    // Detaching the listener drops the anonymous handler's reference to the activity.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
  }
}
