/*
 * Connects LoginActivity's view fields and its click handler to the inflated layout. The
 * constructor looks up each view by id and casts it into the matching field on the target. For
 * clickable views it also installs a listener that forwards to onViewClicked. The thirteen view
 * fields keep those clickable views so unbind can detach their listeners after it has cleared
 * every target field. Construction must happen after the layout is set, and unbind may run only
 * once per instance.
 */
package com.cynetor.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null once unbind has run, which is how a second call is detected.
   */
  private LoginActivity target;

  /**
   * Each of these holds one clickable view found in the constructor, kept only so unbind can clear
   * its listener; there are thirteen, one per id in the activity's click list.
   */
  private View view2131230919;

  private View view2131231310;

  private View view2131231484;

  private View view2131230886;

  private View view2131231009;

  private View view2131231070;

  private View view2131231088;

  private View view2131231477;

  private View view2131231270;

  private View view2131231089;

  private View view2131230993;

  private View view2131231473;

  private View view2131231475;

  /**
   * Searches the activity window's decor view, so it must be called after the content view has
   * been set, or the required lookups throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is absent, and castView throws in
    // the same way when the view is not an ImageView. The description string names the field and
    // method so the error points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    view2131230919 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which hands
    // the clicked view to onViewClicked, where its id picks the action; the same pattern repeats
    // for every clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // appIconIv is bound without a click handler because initData installs its own listener for
    // the tap counter.
    target.appIconIv = Utils.findRequiredViewAsType(source, R.id.app_icon_iv, "field 'appIconIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sh_iv, "field 'shIv' and method 'onViewClicked'");
    target.shIv = Utils.castView(view, R.id.sh_iv, "field 'shIv'", ImageView.class);
    view2131231310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ywy_iv, "field 'ywyIv' and method 'onViewClicked'");
    target.ywyIv = Utils.castView(view, R.id.ywy_iv, "field 'ywyIv'", ImageView.class);
    view2131231484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cgy_iv, "field 'cgyIv' and method 'onViewClicked'");
    target.cgyIv = Utils.castView(view, R.id.cgy_iv, "field 'cgyIv'", ImageView.class);
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gys_iv, "field 'gysIv' and method 'onViewClicked'");
    target.gysIv = Utils.castView(view, R.id.gys_iv, "field 'gysIv'", ImageView.class);
    view2131231009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jss_iv, "field 'jssIv' and method 'onViewClicked'");
    target.jssIv = Utils.castView(view, R.id.jss_iv, "field 'jssIv'", ImageView.class);
    view2131231070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups that find and cast in one step, with no listener and no entry among the view
    // fields, so unbind only nulls them.
    target.idLayout = Utils.findRequiredViewAsType(source, R.id.id_layout, "field 'idLayout'", LinearLayout.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
    target.psdEdt = Utils.findRequiredViewAsType(source, R.id.psd_edt, "field 'psdEdt'", EditText.class);
    target.psdLayout = Utils.findRequiredViewAsType(source, R.id.psd_layout, "field 'psdLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuangong_tv, "field 'yuangong_tv' and method 'onViewClicked'");
    target.yuangong_tv = Utils.castView(view, R.id.yuangong_tv, "field 'yuangong_tv'", TextView.class);
    view2131231477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.change_tv = Utils.findRequiredViewAsType(source, R.id.change_tv, "field 'change_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_layout, "field 'registerLayout' and method 'onViewClicked'");
    target.registerLayout = Utils.castView(view, R.id.register_layout, "field 'registerLayout'", LinearLayout.class);
    view2131231270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // loginLayout gets no listener; initData hands it to the keyboard helper, so it must already
    // be bound when initData runs.
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logout_tv' and method 'onViewClicked'");
    target.logout_tv = Utils.castView(view, R.id.logout_tv, "field 'logout_tv'", TextView.class);
    view2131231089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // check_box needs no click listener here; initData attaches a checked-change listener and
    // onViewClicked reads its state.
    target.check_box = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", CheckBox.class);
    // These three views have no field on the activity; they are kept only in view fields so their
    // listeners can be removed later, and onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.forget_psd_tv, "method 'onViewClicked'");
    view2131230993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yh_tv, "method 'onViewClicked'");
    view2131231473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ys_tv, "method 'onViewClicked'");
    view2131231475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reading target into a local and nulling the field first makes a repeated call throw at once
   * instead of running the clearing steps a second time.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's getters return null, so any presenter call into them after unbind
    // sees null views.
    target.closeIv = null;
    target.appIconIv = null;
    target.shIv = null;
    target.ywyIv = null;
    target.cgyIv = null;
    target.gysIv = null;
    target.jssIv = null;
    target.idLayout = null;
    target.nameEdt = null;
    target.nameLayout = null;
    target.psdEdt = null;
    target.psdLayout = null;
    target.loginTv = null;
    target.yuangong_tv = null;
    target.change_tv = null;
    target.registerLayout = null;
    target.loginLayout = null;
    target.logout_tv = null;
    target.check_box = null;

    // Each listener is removed from its kept view before the reference is dropped, so the views no
    // longer reach the activity through their click listeners.
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131231310.setOnClickListener(null);
    view2131231310 = null;
    view2131231484.setOnClickListener(null);
    view2131231484 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
    view2131231009.setOnClickListener(null);
    view2131231009 = null;
    view2131231070.setOnClickListener(null);
    view2131231070 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131231477.setOnClickListener(null);
    view2131231477 = null;
    view2131231270.setOnClickListener(null);
    view2131231270 = null;
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
    view2131231473.setOnClickListener(null);
    view2131231473 = null;
    view2131231475.setOnClickListener(null);
    view2131231475 = null;
  }
}
