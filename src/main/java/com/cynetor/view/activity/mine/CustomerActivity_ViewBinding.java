/*
 * Binds CustomerActivity's layout views into its fields, routes three of them to its
 * onViewClicked, and undoes both on unbind. The constructor looks up each view by id under a root
 * view, casts it to the field's type and stores it on the target. For the back icon, okTv and
 * commitTv it also keeps the view in a field of this class and attaches a debouncing click
 * listener. unbind may run once; afterwards the target's fields are null and those three listeners
 * are removed.
 */
package com.cynetor.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.cynetor.ui.widget.MyGridView;

public class CustomerActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which also marks this binding as cleared.
   */
  private CustomerActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the other two View fields
   * serve the same purpose for okTv and commitTv.
   */
  private View view3802;

  private View view3985;

  private View view5fc5;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * before this runs.
   */
  public CustomerActivity_ViewBinding(CustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under the root, and castView throws when the
    // view is not of the requested class, so a layout without these ids fails here rather than
    // later.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view3802 = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, then forwards to onViewClicked, which must tell the three sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'onViewClicked'");
    target.okTv = Utils.castView(view, R.id.ok_tv, "field 'okTv'", TextView.class);
    view3985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yjEdt = Utils.findRequiredViewAsType(source, R.id.yj_edt, "field 'yjEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    view5fc5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'noScrollgridview'", MyGridView.class);
  }

  @Override
  public void unbind() {
    CustomerActivity target = this.target;
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.imageRv = null;
    target.priceTv = null;
    target.numTv = null;
    target.orderTimeTv = null;
    target.okTv = null;
    target.yjEdt = null;
    target.commitTv = null;
    target.noScrollgridview = null;

    // Removing the listeners drops the anonymous listeners that hold the activity, so these views
    // no longer reference it.
    view3802.setOnClickListener(null);
    view3802 = null;
    view3985.setOnClickListener(null);
    view3985 = null;
    view5fc5.setOnClickListener(null);
    view5fc5 = null;
  }
}
