/*
 * Binds StoreMessageActivity's title, name, image and description views to its fields and routes
 * clicks on the back icon to onViewClicked. unbind clears those fields and removes the listener,
 * and a second call throws.
 */
package com.cynetor.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;

public class StoreMessageActivity_ViewBinding implements Unbinder {
  private StoreMessageActivity target;

  /**
   * Only the back icon gets a listener, so it is the one view kept for unbind.
   */
  private View viewLeftIcon;

  public StoreMessageActivity_ViewBinding(StoreMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreMessageActivity_ViewBinding(final StoreMessageActivity target, View source) {
    this.target = target;

    View view;
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.store_name_tv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'store_name_tv'", TextView.class);
    target.store_iv = Utils.findRequiredViewAsType(source, R.id.store_iv, "field 'store_iv'", ImageView.class);
    target.store_content_tv = Utils.findRequiredViewAsType(source, R.id.store_content_tv, "field 'store_content_tv'", TextView.class);
    // The back icon is looked up but not stored in the activity, because only its click is bound;
    // a missing id still makes findRequiredView throw.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    viewLeftIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StoreMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeCenterTv = null;
    target.store_name_tv = null;
    target.store_iv = null;
    target.store_content_tv = null;

    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
  }
}
