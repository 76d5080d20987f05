/*
 * Binds OtherLoginActivity to its layout. Every annotated field is found by id and cast, and
 * eleven views get a click listener that forwards to onViewClicked. The listener views are also
 * kept in this object's own fields. unbind has to detach those listeners after it has already
 * nulled the activity fields, and bottom_layout has no activity field at all. Build this object
 * only after the content view is set, and call unbind at most once.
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

public class OtherLoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private OtherLoginActivity target;

  /**
   * Views carrying a click listener, kept so unbind can remove each one. The anonymous listeners
   * capture target, so leaving them attached would keep the activity reachable from its views.
   */
  private View closeIvView;
  private View shIvView;
  private View ywyIvView;
  private View cgyIvView;
  private View gysIvView;
  private View jssIvView;
  private View yuangongTvView;
  private View logoutTvView;
  private View registerLayoutView;
  private View forgetPsdTvView;
  private View bottomLayoutView;

  /**
   * Uses the window's decor view as the search root, covering the whole activity hierarchy.
   */
  public OtherLoginActivity_ViewBinding(OtherLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherLoginActivity_ViewBinding(final OtherLoginActivity target, View source) {
    this.target = target;

    // One local is reused throughout. findRequiredView fetches a view once, castView checks its
    // type for the field, and that same instance gets the listener. The quoted text only feeds the
    // exception message when an id is missing or a type does not match.
    View view;
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread
    // re-enables it, so a quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one step.
    target.appIconIv = Utils.findRequiredViewAsType(source, R.id.app_icon_iv, "field 'appIconIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sh_iv, "field 'shIv' and method 'onViewClicked'");
    target.shIv = Utils.castView(view, R.id.sh_iv, "field 'shIv'", ImageView.class);
    shIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ywy_iv, "field 'ywyIv' and method 'onViewClicked'");
    target.ywyIv = Utils.castView(view, R.id.ywy_iv, "field 'ywyIv'", ImageView.class);
    ywyIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cgy_iv, "field 'cgyIv' and method 'onViewClicked'");
    target.cgyIv = Utils.castView(view, R.id.cgy_iv, "field 'cgyIv'", ImageView.class);
    cgyIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gys_iv, "field 'gysIv' and method 'onViewClicked'");
    target.gysIv = Utils.castView(view, R.id.gys_iv, "field 'gysIv'", ImageView.class);
    gysIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jss_iv, "field 'jssIv' and method 'onViewClicked'");
    target.jssIv = Utils.castView(view, R.id.jss_iv, "field 'jssIv'", ImageView.class);
    jssIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.idLayout = Utils.findRequiredViewAsType(source, R.id.id_layout, "field 'idLayout'", LinearLayout.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
    target.psdEdt = Utils.findRequiredViewAsType(source, R.id.psd_edt, "field 'psdEdt'", EditText.class);
    target.psdLayout = Utils.findRequiredViewAsType(source, R.id.psd_layout, "field 'psdLayout'", LinearLayout.class);
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'loginTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yuangong_tv, "field 'yuangong_tv' and method 'onViewClicked'");
    target.yuangong_tv = Utils.castView(view, R.id.yuangong_tv, "field 'yuangong_tv'", TextView.class);
    yuangongTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.change_tv = Utils.findRequiredViewAsType(source, R.id.change_tv, "field 'change_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logout_tv' and method 'onViewClicked'");
    target.logout_tv = Utils.castView(view, R.id.logout_tv, "field 'logout_tv'", TextView.class);
    logoutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_layout, "field 'registerLayout' and method 'onViewClicked'");
    target.registerLayout = Utils.castView(view, R.id.register_layout, "field 'registerLayout'", LinearLayout.class);
    registerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", RelativeLayout.class);
    target.check_box = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.forget_psd_tv, "field 'forget_psd_tv' and method 'onViewClicked'");
    target.forget_psd_tv = Utils.castView(view, R.id.forget_psd_tv, "field 'forget_psd_tv'", TextView.class);
    forgetPsdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // bottom_layout is only a click source. It is looked up without a cast and stored nowhere on
    // the activity, so bottomLayoutView is the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.bottom_layout, "method 'onViewClicked'");
    bottomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears every activity field and detaches every listener. A second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    OtherLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails at the check above.
    this.target = null;

    // Resets all twenty @BindView fields, so code touching them after unbind sees null.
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
    target.logout_tv = null;
    target.registerLayout = null;
    target.loginLayout = null;
    target.check_box = null;
    target.forget_psd_tv = null;

    // Each kept view has its listener set to null and is then dropped. This relies on the holder
    // fields, because the matching activity fields are already null by now.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    shIvView.setOnClickListener(null);
    shIvView = null;
    ywyIvView.setOnClickListener(null);
    ywyIvView = null;
    cgyIvView.setOnClickListener(null);
    cgyIvView = null;
    gysIvView.setOnClickListener(null);
    gysIvView = null;
    jssIvView.setOnClickListener(null);
    jssIvView = null;
    yuangongTvView.setOnClickListener(null);
    yuangongTvView = null;
    logoutTvView.setOnClickListener(null);
    logoutTvView = null;
    registerLayoutView.setOnClickListener(null);
    registerLayoutView = null;
    forgetPsdTvView.setOnClickListener(null);
    forgetPsdTvView = null;
    bottomLayoutView.setOnClickListener(null);
    bottomLayoutView = null;
  }
}
