/*
 * Fills About_Activity's view fields from its layout and sends taps on the left title icon to
 * onViewClicked. unbind nulls those fields and removes the listener. Each lookup throws if its id
 * is missing or the view has another type. The order of lookups does not matter, because all of
 * them finish before the constructor returns.
 */
package com.cynetor.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;

public class About_Activity_ViewBinding implements Unbinder {
    private About_Activity target;

    /**
     * Holds the left title icon, the one view given a listener. unbind needs it to detach that
     * listener.
     */
    private View view2131230804;

    public About_Activity_ViewBinding(About_Activity target) {
        // Searches from the window's decor view, so this runs only after the activity's content
        // view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public About_Activity_ViewBinding(final About_Activity target, View source) {
        this.target = target;

        View view;
        target.vTv = Utils.findRequiredViewAsType(source, R.id.v_tv, "field 'vTv'", TextView.class);
        // This view is looked up untyped, then cast, so the same instance can be both stored in
        // the field and given the click listener.
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        view2131230804 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        About_Activity target = this.target;
        // unbind works once only; a repeat call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTv = null;
        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.activityTitleIncludeRightIv = null;

        // Detaching the listener releases the anonymous class, which holds a reference to the
        // activity.
        view2131230804.setOnClickListener(null);
        view2131230804 = null;
    }
}
