/*
 * Connects ChangeClientActivity's annotated fields to its layout and routes the back icon's clicks
 * to onViewClicked. Each of the ten views is looked up by id under the source root. Only the back
 * icon gets a listener and is remembered, so unbind has one listener to detach after clearing all
 * ten fields and the target.
 */
package com.cynetor.view.activity.salesman;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChangeClientActivity_ViewBinding implements Unbinder {
    private ChangeClientActivity target;

    /**
     * The only clickable view on this screen, kept so unbind can detach its listener.
     */
    private View leftIvView;

    public ChangeClientActivity_ViewBinding(ChangeClientActivity target) {
        // Searches from the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeClientActivity_ViewBinding(final ChangeClientActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup: if the id is missing or the view is not an ImageView, binding throws
        // with the description text naming the field.
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        leftIvView = view;
        // Forwards debounced taps along with the tapped view, whose id onViewClicked checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
        // The search, close, message and title views are only assigned to fields; none of them
        // gets a listener here.
        target.searchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'searchEdt'", EditText.class);
        target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
        target.messageIv = Utils.findRequiredViewAsType(source, R.id.message_iv, "field 'messageIv'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.carRv = Utils.findRequiredViewAsType(source, R.id.car_rv, "field 'carRv'", RecyclerView.class);
        // SmartRefreshLayout comes from the third-party refresh library and is type-checked like
        // the platform widgets.
        target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ChangeClientActivity target = this.target;
        // A repeated unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.activityTitleIncludeRightIv = null;
        target.searchEdt = null;
        target.closeIv = null;
        target.messageIv = null;
        target.titleLayout = null;
        target.carRv = null;
        target.refreshFind = null;

        // Detaching the listener stops later taps from reaching the released activity.
        leftIvView.setOnClickListener(null);
        leftIvView = null;
    }
}
