/*
 * Connects DisposeSaleActivity's annotated fields to the views with matching ids and sends clicks
 * on the back icon, logout_tv and kefu_tv to onViewClicked. The constructor looks up each id under
 * source and keeps the three clickable views so that unbind can detach their listeners. unbind
 * clears every field and the target, and a second call throws.
 */
package com.cynetor.view.activity.salesman;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;

public class DisposeSaleActivity_ViewBinding implements Unbinder {
  private DisposeSaleActivity target;

  /**
   * Kept only so unbind can remove the click listeners; kefu_tv has a listener but no field on the
   * activity.
   */
  private View viewLeftIv;
  private View viewLogout;
  private View viewKefu;

  public DisposeSaleActivity_ViewBinding(DisposeSaleActivity target) {
    // Uses the window's decor view as the root, so every id must exist in the activity's inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public DisposeSaleActivity_ViewBinding(final DisposeSaleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string appears in that
    // error message.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    viewLeftIv = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the current one
    // has been handled, which guards against a double submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.yjEdt = Utils.findRequiredViewAsType(source, R.id.yj_edt, "field 'yjEdt'", EditText.class);
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logoutTv' and method 'onViewClicked'");
    target.logoutTv = Utils.castView(view, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dis_layout = Utils.findRequiredViewAsType(source, R.id.dis_layout, "field 'dis_layout'", RelativeLayout.class);
    target.all_tv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'all_tv'", TextView.class);
    target.t_edt = Utils.findRequiredViewAsType(source, R.id.t_edt, "field 't_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.kefu_tv, "method 'onViewClicked'");
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DisposeSaleActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.yjEdt = null;
    target.imageRv = null;
    target.logoutTv = null;
    target.dis_layout = null;
    target.all_tv = null;
    target.t_edt = null;

    viewLeftIv.setOnClickListener(null);
    viewLeftIv = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
  }
}
