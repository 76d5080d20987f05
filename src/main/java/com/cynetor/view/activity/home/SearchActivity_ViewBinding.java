/*
 * Butter Knife view binding for SearchActivity: the constructor looks up sixteen required views
 * under a root, casts each to its field type and stores it in the activity, and gives three of
 * them (the back icon, message_iv and the cart icon) a debouncing click listener that calls the
 * activity's onViewClicked with the clicked view. unbind() nulls all sixteen fields and detaches
 * those three listeners; it succeeds once per binding, as a second call finds target null and
 * throws IllegalStateException.
 */
package com.cynetor.view.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds SearchActivity's views; the back icon, the search text and the cart icon go to
 * onViewClicked.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The three clickable views are held here as well, because unbind clears the activity's fields
   * before it removes the listeners.
   */
  private View leftIvView;

  private View messageIvView;

  private View carIvView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Roots the lookup at the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    // castView throws when the found view is not an ImageView.
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; it is used for the views
    // that need no listener.
    target.searchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'searchEdt'", EditText.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.message_iv, "field 'messageIv' and method 'onViewClicked'");
    target.messageIv = Utils.castView(view, R.id.message_iv, "field 'messageIv'", TextView.class);
    messageIvView = view;
    // All three views share one handler; onViewClicked tells them apart by view id, and the
    // debouncing listener suppresses an immediate second click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noSearch = Utils.findRequiredViewAsType(source, R.id.no_search, "field 'noSearch'", LinearLayout.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    target.historyRv = Utils.findRequiredViewAsType(source, R.id.history_rv, "field 'historyRv'", RecyclerView.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", LinearLayout.class);
    target.hotRv = Utils.findRequiredViewAsType(source, R.id.hot_rv, "field 'hotRv'", RecyclerView.class);
    target.hotLayout = Utils.findRequiredViewAsType(source, R.id.hot_layout, "field 'hotLayout'", LinearLayout.class);
    target.onlineRv = Utils.findRequiredViewAsType(source, R.id.online_rv, "field 'onlineRv'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    target.noShangpLayout = Utils.findRequiredViewAsType(source, R.id.no_shangp_layout, "field 'noShangpLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.car_iv, "field 'carIv' and method 'onViewClicked'");
    target.carIv = Utils.castView(view, R.id.car_iv, "field 'carIv'", ImageView.class);
    carIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.shopLayout = Utils.findRequiredViewAsType(source, R.id.shop_layout, "field 'shopLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails at the check above.
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.searchEdt = null;
    target.closeIv = null;
    target.messageIv = null;
    target.noSearch = null;
    target.deleteIv = null;
    target.historyRv = null;
    target.historyLayout = null;
    target.hotRv = null;
    target.hotLayout = null;
    target.onlineRv = null;
    target.refreshFind = null;
    target.noShangpLayout = null;
    target.carIv = null;
    target.numTv = null;
    target.shopLayout = null;

    // Listeners are removed through the held views, since the activity's fields are already null
    // at this point.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    messageIvView.setOnClickListener(null);
    messageIvView = null;
    carIvView.setOnClickListener(null);
    carIvView = null;
  }
}
