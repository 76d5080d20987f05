/*
 * Fills ChangeNewPhoneActivity's view fields from its layout. It attaches click listeners to the
 * left title icon and to the submit text view, and both listeners call the activity's
 * onViewClicked. unbind reverses all of this. Every lookup throws if its id is missing or the view
 * has another type.
 */
package com.cynetor.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.arron.passwordview.PasswordView;
import com.cynetor.R;

public class ChangeNewPhoneActivity_ViewBinding implements Unbinder {
    private ChangeNewPhoneActivity target;

    /**
     * The left title icon, kept so unbind can remove its listener.
     */
    private View view2131230804;
    /**
     * The submit text view, kept for the same reason. Together with the previous field, these are
     * the two views with listeners.
     */
    private View view2131231089;

    public ChangeNewPhoneActivity_ViewBinding(ChangeNewPhoneActivity target) {
        // The decor view is the search root, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeNewPhoneActivity_ViewBinding(final ChangeNewPhoneActivity target, View source) {
        this.target = target;

        View view;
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
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.passwordView = Utils.findRequiredViewAsType(source, R.id.passwordView, "field 'passwordView'", PasswordView.class);
        // Because this view needs both a field and a listener, the shared local variable is
        // reused: it is looked up once, cast, stored, and then given its listener.
        view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logoutTv' and method 'onViewClicked'");
        target.logoutTv = Utils.castView(view, R.id.logout_tv, "field 'logoutTv'", TextView.class);
        view2131231089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeNewPhoneActivity target = this.target;
        // Prevents a second unbind; the repeat call throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.activityTitleIncludeRightIv = null;
        target.phoneTv = null;
        target.passwordView = null;
        target.logoutTv = null;

        view2131230804.setOnClickListener(null);
        view2131230804 = null;
        // Both listeners are removed, so neither anonymous class keeps the activity reachable.
        view2131231089.setOnClickListener(null);
        view2131231089 = null;
    }
}
