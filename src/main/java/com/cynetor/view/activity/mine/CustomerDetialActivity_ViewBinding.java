/*
 * Binds CustomerDetialActivity's views into its fields and connects the back icon and ok_tv to its
 * onViewClicked; unbind reverses this once. Every field is found under the root view by id and
 * cast to its declared type, so a layout lacking any of these ids, or holding a view of another
 * class under one, fails inside the constructor. Only the two clickable views are kept in this
 * class, because unbind needs them to remove the listeners after the target's fields are already
 * null.
 */
package com.cynetor.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;

public class CustomerDetialActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is how unbind detects a repeated call.
   */
  private CustomerDetialActivity target;

  /**
   * Back icon, held so its listener can be cleared in unbind.
   */
  private View view3802;

  /**
   * The ok_tv view, held for the same reason.
   */
  private View view3985;

  public CustomerDetialActivity_ViewBinding(CustomerDetialActivity target) {
    // Searches under the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerDetialActivity_ViewBinding(final CustomerDetialActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view3802 = view;
    // Both listeners forward to the single onViewClicked, which dispatches on the clicked view's
    // id; the debouncing base class ignores clicks until a reset posted to the main thread has
    // run.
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
    // yj_edt is cast to TextView here, matching the field's declared type in the activity.
    target.yjEdt = Utils.findRequiredViewAsType(source, R.id.yj_edt, "field 'yjEdt'", TextView.class);
    // The image list, step and count views from here on have no click handling and are bound as
    // fields only.
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", RecyclerView.class);
    target.stepIv = Utils.findRequiredViewAsType(source, R.id.step_iv, "field 'stepIv'", ImageView.class);
    target.step1Tv = Utils.findRequiredViewAsType(source, R.id.step1_tv, "field 'step1Tv'", TextView.class);
    target.step1NameTv = Utils.findRequiredViewAsType(source, R.id.step_1_name_tv, "field 'step1NameTv'", TextView.class);
    target.step1TimeTv = Utils.findRequiredViewAsType(source, R.id.step_1_time_tv, "field 'step1TimeTv'", TextView.class);
    target.step2Iv = Utils.findRequiredViewAsType(source, R.id.step2_iv, "field 'step2Iv'", ImageView.class);
    target.step2Tv = Utils.findRequiredViewAsType(source, R.id.step2_tv, "field 'step2Tv'", TextView.class);
    target.step2NameTv = Utils.findRequiredViewAsType(source, R.id.step_2_name_tv, "field 'step2NameTv'", TextView.class);
    target.step2TimeTv = Utils.findRequiredViewAsType(source, R.id.step_2_time_tv, "field 'step2TimeTv'", TextView.class);
    target.step_2_layout = Utils.findRequiredViewAsType(source, R.id.step_2_layout, "field 'step_2_layout'", RelativeLayout.class);
    target.pic_num = Utils.findRequiredViewAsType(source, R.id.pic_num, "field 'pic_num'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerDetialActivity target = this.target;
    // Throws on a second call, since the first one cleared target.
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
    target.imgLayout = null;
    target.stepIv = null;
    target.step1Tv = null;
    target.step1NameTv = null;
    target.step1TimeTv = null;
    target.step2Iv = null;
    target.step2Tv = null;
    target.step2NameTv = null;
    target.step2TimeTv = null;
    target.step_2_layout = null;
    target.pic_num = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    view3802.setOnClickListener(null);
    view3802 = null;
    view3985.setOnClickListener(null);
    view3985 = null;
  }
}
