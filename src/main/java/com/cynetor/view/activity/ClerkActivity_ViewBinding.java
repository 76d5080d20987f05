/*
 * Connects ClerkActivity's annotated fields to views found under a root view, and gives the back
 * icon, login and code views a debounced listener that calls onViewClicked. unbind nulls all
 * twelve activity fields, detaches the three listeners, and throws if it is called a second time.
 * The three View fields exist so the listeners can still be removed after the activity's fields
 * are cleared.
 */
package com.cynetor.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;

public class ClerkActivity_ViewBinding implements Unbinder {
  private ClerkActivity target;

  private View leftIvView;
  private View loginTvView;
  private View codeTvView;

  public ClerkActivity_ViewBinding(ClerkActivity target) {
    // Searches from the window's decor view, so the content layout must already be set or a
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ClerkActivity_ViewBinding(final ClerkActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException with this description, so a layout that lacks the
    // back icon fails at bind time.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvView = view;
    // Debounced: a click that arrives before the previous one has finished posting is dropped, so
    // a rapid double tap reaches the presenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.phoneIv = Utils.findRequiredViewAsType(source, R.id.phone_iv, "field 'phoneIv'", ImageView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", RelativeLayout.class);
    target.clerkLayout = Utils.findRequiredViewAsType(source, R.id.clerk_layout, "field 'clerkLayout'", LinearLayout.class);
    // The login view is both a stored field and a click target. It goes through findRequiredView
    // and castView so the same View can be kept for unbind.
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeeEdt = Utils.findRequiredViewAsType(source, R.id.codee_edt, "field 'codeeEdt'", EditText.class);
    // A quick repeat tap on the code view is absorbed by the debouncer before mPresenter.getCode
    // is reached.
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onViewClicked'");
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
    codeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClerkActivity target = this.target;
    // A second call finds target already null and throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding views after it is unbound.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.phoneIv = null;
    target.phoneEdt = null;
    target.phoneLayout = null;
    target.clerkLayout = null;
    target.loginTv = null;
    target.codeeEdt = null;
    target.codeTv = null;
    target.codeLayout = null;

    // Each listener captures target. Removing it drops the link from the view back to the
    // activity.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    codeTvView.setOnClickListener(null);
    codeTvView = null;
  }
}
