/*
 * Connects StoreActivity's view fields to the views in its layout and sends clicks on seven of
 * them to StoreActivity.onViewClicked. The constructor looks up each view by resource id, checks
 * its type and assigns it straight to the activity's package-visible field. Views that also get a
 * click handler are kept in this object's own fields. unbind reverses all of this: it clears every
 * activity field and detaches every click listener, and it may run only once per binding instance.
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

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  /**
   * Each of these seven View fields keeps a clicked view so that unbind can later remove its
   * listener; they are set in the constructor and nulled in unbind.
   */
  private View activityTitleIncludeLeftIvView;

  private View storeIvView;

  private View addressIvView;

  private View timeEdtView;

  private View logoutTvView;

  private View cityLayoutView;

  private View zqtimeEdtView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the required-view lookups below fail.
   */
  public StoreActivity_ViewBinding(StoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, naming the field and method given
    // in the message string, and castView then checks the view's type. A layout that lacks any of
    // these ids therefore fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    activityTitleIncludeLeftIvView = view;
    // Every click handler forwards to the same target.onViewClicked, so that method must tell the
    // views apart by id; the debouncing base class filters rapid repeated clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one call and need no bookkeeping in this
    // object.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.store_iv, "field 'storeIv' and method 'onViewClicked'");
    target.storeIv = Utils.castView(view, R.id.store_iv, "field 'storeIv'", ImageView.class);
    storeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.storeNameEdt = Utils.findRequiredViewAsType(source, R.id.store_name_edt, "field 'storeNameEdt'", EditText.class);
    target.addressEdt = Utils.findRequiredViewAsType(source, R.id.address_edt, "field 'addressEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_iv, "field 'addressIv' and method 'onViewClicked'");
    target.addressIv = Utils.castView(view, R.id.address_iv, "field 'addressIv'", ImageView.class);
    addressIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.personEdt = Utils.findRequiredViewAsType(source, R.id.person_edt, "field 'personEdt'", EditText.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.time_edt, "field 'timeEdt' and method 'onViewClicked'");
    target.timeEdt = Utils.castView(view, R.id.time_edt, "field 'timeEdt'", TextView.class);
    timeEdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logoutTv' and method 'onViewClicked'");
    target.logoutTv = Utils.castView(view, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    logoutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.address_layout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'address_layout'", RelativeLayout.class);
    target.store_layout = Utils.findRequiredViewAsType(source, R.id.store_layout, "field 'store_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.city_layout, "field 'city_layout' and method 'onViewClicked'");
    target.city_layout = Utils.castView(view, R.id.city_layout, "field 'city_layout'", LinearLayout.class);
    cityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.provinceTv = Utils.findRequiredViewAsType(source, R.id.province_tv, "field 'provinceTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.districtTv = Utils.findRequiredViewAsType(source, R.id.district_tv, "field 'districtTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zqtime_edt, "field 'zqtime_edt' and method 'onViewClicked'");
    target.zqtime_edt = Utils.castView(view, R.id.zqtime_edt, "field 'zqtime_edt'", TextView.class);
    zqtimeEdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StoreActivity target = this.target;
    // Copying target to a local and nulling the field before any clearing makes a second unbind
    // throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.activityTitleIncludeRightIv = null;
    target.storeIv = null;
    target.storeNameEdt = null;
    target.addressEdt = null;
    target.addressIv = null;
    target.personEdt = null;
    target.phoneEdt = null;
    target.timeEdt = null;
    target.logoutTv = null;
    target.address_layout = null;
    target.store_layout = null;
    target.city_layout = null;
    target.provinceTv = null;
    target.cityTv = null;
    target.districtTv = null;
    target.zqtime_edt = null;

    // Listeners are removed through the stored views, because the activity fields were nulled just
    // above; clearing them also drops each anonymous listener's reference to the activity.
    activityTitleIncludeLeftIvView.setOnClickListener(null);
    activityTitleIncludeLeftIvView = null;
    storeIvView.setOnClickListener(null);
    storeIvView = null;
    addressIvView.setOnClickListener(null);
    addressIvView = null;
    timeEdtView.setOnClickListener(null);
    timeEdtView = null;
    logoutTvView.setOnClickListener(null);
    logoutTvView = null;
    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;
    zqtimeEdtView.setOnClickListener(null);
    zqtimeEdtView = null;
  }
}
