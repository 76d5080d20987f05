/*
 * Connects OrderActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view by id and stores a typed reference in the activity's field.
 * Clicks on the back arrow and user_layout are routed to onViewClicked. unbind reverses all of
 * this and can run only once per instance.
 */
package com.cynetor.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.cynetor.ui.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class OrderActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which also marks the binding as cleared.
     */
    private OrderActivity target;

    /**
     * Kept only so unbind can detach the click listeners later.
     */
    private View view7f080054;
    private View view7f0802db;

    public OrderActivity_ViewBinding(OrderActivity target) {
        // Binds against the window's decor view, so ids anywhere in the activity's content
        // resolve.
        this(target, target.getWindow().getDecorView());
    }

    public OrderActivity_ViewBinding(final OrderActivity target, View source) {
        this.target = target;

        View view;
        // A missing view makes the lookup throw at bind time, with this field and method
        // description in the message, rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        view7f080054 = view;
        // The debouncing listener drops a repeated click that arrives before the earlier one is
        // processed, so a double tap does not finish the screen or launch an activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
        target.fragmentSlideTl = Utils.findRequiredViewAsType(source, R.id.fragment_slide_tl, "field 'fragmentSlideTl'", SlidingTabLayout.class);
        target.firstVp = Utils.findRequiredViewAsType(source, R.id.first_vp, "field 'firstVp'", CustomViewPager.class);
        // This view is only a click target; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.user_layout, "method 'onViewClicked'");
        view7f0802db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderActivity target = this.target;
        // A second unbind fails here instead of working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.activityTitleIncludeRightIv = null;
        target.fragmentSlideTl = null;
        target.firstVp = null;

        // The listeners are removed so these views no longer reference the activity through the
        // anonymous classes.
        view7f080054.setOnClickListener(null);
        view7f080054 = null;
        view7f0802db.setOnClickListener(null);
        view7f0802db = null;
    }
}
