/*
 * Fills the view fields of a ShopDetailActivity from its layout and routes taps on the title bar's
 * left icon to the activity's onViewClicked. The constructor does all lookups at once, and unbind
 * later clears them. Each findRequired call throws if the id is absent from the layout or the view
 * has another type, so the layout must contain every one of these ids. unbind may run once per
 * binding and must come after construction.
 */
package com.cynetor.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.stx.xhb.xbanner.XBanner;

public class ShopDetailActivity_ViewBinding implements Unbinder {
    private ShopDetailActivity target;

    /**
     * The left title icon is the only view here with a listener. It is kept so unbind can detach
     * that listener.
     */
    private View view2131230804;

    public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
        this.target = target;

        View view;
        // The plain lookup comes first because this one view needs two things: a typed field and a
        // click listener. The view is found once, then cast.
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        view2131230804 = view;
        // The anonymous listener captures the activity. It passes each debounced click to
        // onViewClicked, which then switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
        target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.inTv = Utils.findRequiredViewAsType(source, R.id.in_tv, "field 'inTv'", TextView.class);
        target.shopRv = Utils.findRequiredViewAsType(source, R.id.shop_rv, "field 'shopRv'", RecyclerView.class);
        target.styleRv = Utils.findRequiredViewAsType(source, R.id.style_rv, "field 'styleRv'", RecyclerView.class);
        target.image_layout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'image_layout'", LinearLayout.class);
        target.carIv = Utils.findRequiredViewAsType(source, R.id.car_iv, "field 'carIv'", ImageView.class);
        target.addUserTv = Utils.findRequiredViewAsType(source, R.id.add_user_tv, "field 'addUserTv'", TextView.class);
        target.goShopCarTv = Utils.findRequiredViewAsType(source, R.id.go_shop_car_tv, "field 'goShopCarTv'", TextView.class);
        target.shop_content_tv = Utils.findRequiredViewAsType(source, R.id.shop_content_tv, "field 'shop_content_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopDetailActivity target = this.target;
        // A second unbind call reaches this check and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the binding's reference first. After this point the binding no longer holds the
        // activity, even if a later line throws.
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.activityTitleIncludeRightIv = null;
        target.xbanner = null;
        target.nameTv = null;
        target.inTv = null;
        target.shopRv = null;
        target.styleRv = null;
        target.image_layout = null;
        target.carIv = null;
        target.addUserTv = null;
        target.goShopCarTv = null;
        target.shop_content_tv = null;

        // Removing the listener lets go of the anonymous class and the activity it captured. The
        // stored view itself is released on the next line.
        view2131230804.setOnClickListener(null);
        view2131230804 = null;
    }
}
