/*
 * Connects ChangeOldPhoneActivity's fields to views in the layout and routes its clicks. The
 * constructor looks up each required view by id in the source view, casts it to the field's type
 * and assigns it. The back icon, code text and next-step text also get a debouncing listener that
 * forwards to onViewClicked, and those three views are kept in fields so their listeners can be
 * removed later. unbind nulls every field and removes the listeners, and it can run only once per
 * binding.
 */
package com.cynetor.view.activity.mine;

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

public class ChangeOldPhoneActivity_ViewBinding implements Unbinder {
  private ChangeOldPhoneActivity target;

  private View view7f080054;

  private View view7f0800ca;

  private View view7f080171;

  public ChangeOldPhoneActivity_ViewBinding(ChangeOldPhoneActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeOldPhoneActivity_ViewBinding(final ChangeOldPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error if the id is not in the layout; the description string
    // names the field and method so that error shows what was being bound.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    // The view is kept only so unbind can detach its click listener.
    view7f080054 = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // cast in one call.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.codeIv = Utils.findRequiredViewAsType(source, R.id.code_iv, "field 'codeIv'", ImageView.class);
    target.codeeEdt = Utils.findRequiredViewAsType(source, R.id.codee_edt, "field 'codeeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onViewClicked'");
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
    view7f0800ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", RelativeLayout.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logoutTv' and method 'onViewClicked'");
    target.logoutTv = Utils.castView(view, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    view7f080171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeOldPhoneActivity target = this.target;
    // The target is nulled below, so a second unbind call fails here instead of working on cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first leaves this binding unusable even if a later step throws.
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.phoneTv = null;
    target.codeIv = null;
    target.codeeEdt = null;
    target.codeTv = null;
    target.codeLayout = null;
    target.phoneEdt = null;
    target.phoneLayout = null;
    target.logoutTv = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity, which would
    // otherwise remain reachable through these views.
    view7f080054.setOnClickListener(null);
    view7f080054 = null;
    view7f0800ca.setOnClickListener(null);
    view7f0800ca = null;
    view7f080171.setOnClickListener(null);
    view7f080171 = null;
  }
}
