/*
 * Connects AfterSaleActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id under the given root, or under the activity's decor view, and assigns
 * it to the matching target field. For the back icon, ok_tv and logout_tv it also installs a
 * listener that forwards to onViewClicked. Those three views are kept here so unbind can detach
 * their listeners; unbind then clears every field so the activity no longer references its views.
 */
package com.cynetor.view.activity.salesman;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.cynetor.ui.widget.RoundImageView;

public class AfterSaleActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as released.
     */
    private AfterSaleActivity target;

    /**
     * Views that received click listeners, kept only so unbind can remove them.
     */
    private View leftIvView;
    private View okTvView;
    private View logoutTvView;

    public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
        // Uses the whole window hierarchy as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id, or a view of another type, stops binding with an
     * exception whose message uses the description string given for that field.
     */
    public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView plus castView is used here instead of findRequiredViewAsType because
        // the untyped view is also needed to attach the listener.
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        leftIvView = view;
        // The debouncing listener drops a repeat tap that arrives right after the previous one. It
        // passes the tapped view on, so onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
        target.storeIv = Utils.findRequiredViewAsType(source, R.id.store_iv, "field 'storeIv'", RoundImageView.class);
        target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
        target.zqTv = Utils.findRequiredViewAsType(source, R.id.zq_tv, "field 'zqTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
        target.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
        // ok_tv, and logout_tv further down, follow the same pattern as the back icon: bind the
        // view, remember it, and forward its clicks.
        view = Utils.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'onViewClicked'");
        target.okTv = Utils.castView(view, R.id.ok_tv, "field 'okTv'", TextView.class);
        okTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The checkboxes and step views are bound without listeners; the activity reads the
        // checkboxes only when logout_tv is tapped.
        target.allBadCheck = Utils.findRequiredViewAsType(source, R.id.all_bad_check, "field 'allBadCheck'", CheckBox.class);
        target.badCheck = Utils.findRequiredViewAsType(source, R.id.bad_check, "field 'badCheck'", CheckBox.class);
        target.otherCheck = Utils.findRequiredViewAsType(source, R.id.other_check, "field 'otherCheck'", CheckBox.class);
        target.stepIv = Utils.findRequiredViewAsType(source, R.id.step_iv, "field 'stepIv'", ImageView.class);
        target.step1Tv = Utils.findRequiredViewAsType(source, R.id.step1_tv, "field 'step1Tv'", TextView.class);
        target.step1NameTv = Utils.findRequiredViewAsType(source, R.id.step_1_name_tv, "field 'step1NameTv'", TextView.class);
        target.step1TimeTv = Utils.findRequiredViewAsType(source, R.id.step_1_time_tv, "field 'step1TimeTv'", TextView.class);
        target.step2Iv = Utils.findRequiredViewAsType(source, R.id.step2_iv, "field 'step2Iv'", ImageView.class);
        target.step2Tv = Utils.findRequiredViewAsType(source, R.id.step2_tv, "field 'step2Tv'", TextView.class);
        target.step2NameTv = Utils.findRequiredViewAsType(source, R.id.step_2_name_tv, "field 'step2NameTv'", TextView.class);
        target.step2TimeTv = Utils.findRequiredViewAsType(source, R.id.step_2_time_tv, "field 'step2TimeTv'", TextView.class);
        target.step2Layout = Utils.findRequiredViewAsType(source, R.id.step_2_layout, "field 'step2Layout'", RelativeLayout.class);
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
        AfterSaleActivity target = this.target;
        // A second call fails fast instead of clearing an activity that has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the view tree.
        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.activityTitleIncludeRightIv = null;
        target.storeIv = null;
        target.storeNameTv = null;
        target.zqTv = null;
        target.nameTv = null;
        target.phoneTv = null;
        target.addressTv = null;
        target.orderTimeTv = null;
        target.imageRv = null;
        target.priceTv = null;
        target.numTv = null;
        target.okTv = null;
        target.allBadCheck = null;
        target.badCheck = null;
        target.otherCheck = null;
        target.stepIv = null;
        target.step1Tv = null;
        target.step1NameTv = null;
        target.step1TimeTv = null;
        target.step2Iv = null;
        target.step2Tv = null;
        target.step2NameTv = null;
        target.step2TimeTv = null;
        target.step2Layout = null;
        target.logoutTv = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        leftIvView.setOnClickListener(null);
        leftIvView = null;
        okTvView.setOnClickListener(null);
        okTvView = null;
        logoutTvView.setOnClickListener(null);
        logoutTvView = null;
    }
}
