/*
 * Binds the register screen's views into a RegisterActivity's fields and sends clicks on four of
 * them to its onViewClicked, then undoes both in unbind. The constructor looks up each id under
 * the source view, checks the view's type and assigns it to the activity field. The four clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners.
 * unbind clears the target first, so it works once and throws on any later call.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here is how a repeated unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Only views that received a click listener are kept here, because unbind needs them to remove
   * it; the other bound views are reached through the activity's fields.
   */
  private View viewLeftIcon;
  private View viewCodeTv;
  private View viewLoginTv;
  private View viewRegisterLayout;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so it succeeds only once the activity's layout is in
    // the window; any id not found there makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it directly; they do not read
   * this.target, which unbind later clears.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView; the description strings name the field and method in those error messages.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    viewLeftIcon = view;
    // DebouncingOnClickListener forwards a click to doClick but drops repeated clicks that arrive
    // almost at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views call the same method with the clicked view, so onViewClicked
        // has to branch on its id.
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are found and type-checked in one call, which throws on a
    // missing id or a wrong class.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    target.codeIv = Utils.findRequiredViewAsType(source, R.id.code_iv, "field 'codeIv'", ImageView.class);
    target.codeeEdt = Utils.findRequiredViewAsType(source, R.id.codee_edt, "field 'codeeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onViewClicked'");
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
    viewCodeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", RelativeLayout.class);
    target.psdEdt = Utils.findRequiredViewAsType(source, R.id.psd_edt, "field 'psdEdt'", EditText.class);
    target.psdLayout = Utils.findRequiredViewAsType(source, R.id.psd_layout, "field 'psdLayout'", LinearLayout.class);
    target.psdTwoEdt = Utils.findRequiredViewAsType(source, R.id.psd_two_edt, "field 'psdTwoEdt'", EditText.class);
    target.psdTwoLayout = Utils.findRequiredViewAsType(source, R.id.psd_two_layout, "field 'psdTwoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    viewLoginTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.jiaose_tv = Utils.findRequiredViewAsType(source, R.id.jiaose_tv, "field 'jiaose_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_layout, "field 'registerLayout' and method 'onViewClicked'");
    target.registerLayout = Utils.castView(view, R.id.register_layout, "field 'registerLayout'", LinearLayout.class);
    viewRegisterLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.yw_phone_edt = Utils.findRequiredViewAsType(source, R.id.yw_phone_edt, "field 'yw_phone_edt'", EditText.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a second unbind sees
    // null and throws rather than touching views again.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to these views, so its code must not read these
    // fields after unbind.
    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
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
    target.loginTv = null;
    target.jiaose_tv = null;
    target.registerLayout = null;
    target.bottomLayout = null;
    target.yw_phone_edt = null;

    // Detaching each listener removes the path from the view back to the activity through the
    // captured target.
    viewLeftIcon.setOnClickListener(null);
    viewLeftIcon = null;
    viewCodeTv.setOnClickListener(null);
    viewCodeTv = null;
    viewLoginTv.setOnClickListener(null);
    viewLoginTv = null;
    viewRegisterLayout.setOnClickListener(null);
    viewRegisterLayout = null;
  }
}
