/*
 * Butter Knife view binding for NearClientActivity: the constructor takes four required views from
 * a root view into the activity's fields and sends clicks on the back icon to onViewClicked
 * through a debouncing listener. unbind() nulls those fields and removes the listener, and throws
 * if called a second time.
 */
package com.cynetor.view.activity.salesman;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds NearClientActivity's title, list and refresh layout; the back icon goes to onViewClicked.
 */
public class NearClientActivity_ViewBinding implements Unbinder {
  private NearClientActivity target;

  /**
   * Held so unbind can detach the listener after the activity's own field has been cleared.
   */
  private View leftIvView;

  public NearClientActivity_ViewBinding(NearClientActivity target) {
    // Using the decor view as root means the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NearClientActivity_ViewBinding(final NearClientActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.fragmentOrder = Utils.findRequiredViewAsType(source, R.id.fragment_order, "field 'fragmentOrder'", RecyclerView.class);
    target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NearClientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.fragmentOrder = null;
    target.refreshFind = null;

    leftIvView.setOnClickListener(null);
    leftIvView = null;
  }
}
