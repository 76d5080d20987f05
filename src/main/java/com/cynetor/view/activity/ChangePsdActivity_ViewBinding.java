/*
 * Connects ChangePsdActivity's annotated fields and click handler to real views, and releases them
 * later. The constructor finds each id under a root view, checks its type, stores it in the
 * activity's field, and gives the three clickable views a debouncing listener that calls
 * onViewClicked. unbind undoes this: it nulls every activity field, detaches those listeners, and
 * may run only once. The three View fields exist so unbind can still reach the clickable views
 * after the activity's own fields are cleared.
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

public class ChangePsdActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes it the flag that causes a second unbind to throw.
   */
  private ChangePsdActivity target;

  private View leftIvView;
  private View codeTvView;
  private View logoutTvView;

  /**
   * Searches from the window's decor view. The content layout must already be set, or the first
   * required lookup throws.
   */
  public ChangePsdActivity_ViewBinding(ChangePsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePsdActivity_ViewBinding(final ChangePsdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this description, if source has no
    // such id. A layout mismatch therefore fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    // castView also fails at once if the view found is not an ImageView.
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    leftIvView = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // posting. A fast double tap on the code or submit view calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The plain display views are looked up and type-checked in one step because they need no
    // listener.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.appIconIv = Utils.findRequiredViewAsType(source, R.id.app_icon_iv, "field 'appIconIv'", ImageView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    target.codeIv = Utils.findRequiredViewAsType(source, R.id.code_iv, "field 'codeIv'", ImageView.class);
    target.codeeEdt = Utils.findRequiredViewAsType(source, R.id.codee_edt, "field 'codeeEdt'", EditText.class);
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
    target.psdEdt = Utils.findRequiredViewAsType(source, R.id.psd_edt, "field 'psdEdt'", EditText.class);
    target.psdLayout = Utils.findRequiredViewAsType(source, R.id.psd_layout, "field 'psdLayout'", LinearLayout.class);
    target.psdTwoEdt = Utils.findRequiredViewAsType(source, R.id.psd_two_edt, "field 'psdTwoEdt'", EditText.class);
    target.psdTwoLayout = Utils.findRequiredViewAsType(source, R.id.psd_two_layout, "field 'psdTwoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logoutTv' and method 'onViewClicked'");
    target.logoutTv = Utils.castView(view, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    logoutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePsdActivity target = this.target;
    // The second call finds target already null and throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from holding views after it is unbound.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.appIconIv = null;
    target.phoneEdt = null;
    target.phoneLayout = null;
    target.codeIv = null;
    target.codeeEdt = null;
    target.codeTv = null;
    target.codeLayout = null;
    target.psdEdt = null;
    target.psdLayout = null;
    target.psdTwoEdt = null;
    target.psdTwoLayout = null;
    target.logoutTv = null;

    // Each anonymous listener captures target. Detaching it drops the link from the view back to
    // the activity, and the kept view is then nulled too.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    codeTvView.setOnClickListener(null);
    codeTvView = null;
    logoutTvView.setOnClickListener(null);
    logoutTvView = null;
  }
}
