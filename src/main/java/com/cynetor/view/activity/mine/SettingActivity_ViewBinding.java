/*
 * Looks up the views of the settings screen inside a source view and assigns them to a
 * SettingActivity's fields. It gives eight of them click listeners that call the activity's
 * onViewClicked, and looks up six others only by type. Each lookup is required, so a missing id or
 * a view of the wrong class throws during construction. unbind clears all fourteen fields,
 * detaches the eight listeners and releases the target, and a second call throws.
 */
package com.cynetor.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind checks it to reject a repeat call.
   */
  private SettingActivity target;

  /**
   * The eight View fields keep each clickable view so unbind can detach its listener without
   * searching the hierarchy again.
   */
  private View view7f080054;

  private View view7f0800a8;

  private View view7f0800a9;

  private View view7f08001c;

  private View view7f0801bc;

  private View view7f0800c1;

  private View view7f0802ec;

  private View view7f080171;

  /**
   * Searches the window's decor view, so the activity's content view must be set before this
   * constructor runs.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped, cast into the field, saved in a View field and given a
    // debouncing listener. The description string is used only in the error message for a missing
    // or mistyped view.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view7f080054 = view;
    // Rapid repeat clicks are filtered before doClick runs; every listener calls the same
    // onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are found and cast in one call; a failure here leaves the fields
    // assigned so far set.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_phone_layout, "field 'changePhoneLayout' and method 'onViewClicked'");
    target.changePhoneLayout = Utils.castView(view, R.id.change_phone_layout, "field 'changePhoneLayout'", RelativeLayout.class);
    view7f0800a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_psd_layout, "field 'changePsdLayout' and method 'onViewClicked'");
    target.changePsdLayout = Utils.castView(view, R.id.change_psd_layout, "field 'changePsdLayout'", RelativeLayout.class);
    view7f0800a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_layout, "field 'aboutLayout' and method 'onViewClicked'");
    target.aboutLayout = Utils.castView(view, R.id.about_layout, "field 'aboutLayout'", RelativeLayout.class);
    view7f08001c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vTv sits between two clickable rows, so if new_v_layout is missing, vTv is still bound but
    // the fields after it are not.
    target.vTv = Utils.findRequiredViewAsType(source, R.id.v_tv, "field 'vTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_v_layout, "field 'newVLayout' and method 'onViewClicked'");
    target.newVLayout = Utils.castView(view, R.id.new_v_layout, "field 'newVLayout'", RelativeLayout.class);
    view7f0801bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_layout, "field 'cleanLayout' and method 'onViewClicked'");
    target.cleanLayout = Utils.castView(view, R.id.clean_layout, "field 'cleanLayout'", RelativeLayout.class);
    view7f0800c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xie_layout, "field 'xieLayout' and method 'onViewClicked'");
    target.xieLayout = Utils.castView(view, R.id.xie_layout, "field 'xieLayout'", RelativeLayout.class);
    view7f0802ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logoutTv' and method 'onViewClicked'");
    target.logoutTv = Utils.castView(view, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    view7f080171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cache_tv is bound last, so a failure in any earlier lookup leaves it unset and the
    // activity's later setText would hit null.
    target.cache_tv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cache_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is read into a local before being cleared, so the checks and clearing below work on
    // the same instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields makes later use of a released view fail with NullPointerException.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.phoneTv = null;
    target.changePhoneLayout = null;
    target.changePsdLayout = null;
    target.aboutLayout = null;
    target.vTv = null;
    target.newVLayout = null;
    target.cleanLayout = null;
    target.xieLayout = null;
    target.logoutTv = null;
    target.cache_tv = null;

    // Each anonymous listener captured target, so clearing them releases the views' reference to
    // the activity; the saved View fields are then nulled too.
    view7f080054.setOnClickListener(null);
    view7f080054 = null;
    view7f0800a8.setOnClickListener(null);
    view7f0800a8 = null;
    view7f0800a9.setOnClickListener(null);
    view7f0800a9 = null;
    view7f08001c.setOnClickListener(null);
    view7f08001c = null;
    view7f0801bc.setOnClickListener(null);
    view7f0801bc = null;
    view7f0800c1.setOnClickListener(null);
    view7f0800c1 = null;
    view7f0802ec.setOnClickListener(null);
    view7f0802ec = null;
    view7f080171.setOnClickListener(null);
    view7f080171 = null;
  }
}
