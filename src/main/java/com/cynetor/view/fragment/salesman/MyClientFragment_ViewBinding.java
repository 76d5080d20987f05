/*
 * Binds MyClientFragment's fields to its layout, wires five views to its onViewClicked handler,
 * and reverses all of this in unbind. The constructor resolves each id under source with a type
 * check and assigns the field. The right title text, the search button, the second and third tabs
 * and the first-tab layout each get a debouncing listener that forwards the clicked view, so
 * onViewClicked tells them apart by id. Each of these clickable views is also kept in its own
 * field so unbind can detach its listener. unbind is single-use: it nulls all thirteen bound
 * fields and all five saved views.
 */
package com.cynetor.view.fragment.salesman;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynetor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyClientFragment_ViewBinding implements Unbinder {
    private MyClientFragment target;

    /**
     * One field per clickable view, each holding the view whose listener unbind must clear.
     */
    private View view7f080056;
    private View view7f0802a1;
    private View view7f0802a2;
    private View view7f0802a3;
    private View view7f080246;

    public MyClientFragment_ViewBinding(final MyClientFragment target, View source) {
        this.target = target;

        View view;
        target.activityTitleIncludeLeftIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        // Clickable views use findRequiredView followed by castView, so the same View is both
        // assigned to the fragment field and saved for unbinding. The error message names both the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv' and method 'onViewClicked'");
        target.activityTitleIncludeRightTv = Utils.castView(view, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        view7f080056 = view;
        // Every listener forwards the view itself rather than its id, so onViewClicked switches on
        // view.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
        target.searchkey = Utils.findRequiredViewAsType(source, R.id.searchkey, "field 'searchkey'", EditText.class);
        // The search button is saved in view7f080246 and forwards to onViewClicked, where it
        // triggers a search with an empty key.
        view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
        target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
        view7f080246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fragmentOrder = Utils.findRequiredViewAsType(source, R.id.fragment_order, "field 'fragmentOrder'", RecyclerView.class);
        target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
        // text1 gets no listener here; clicks on the first tab are wired on text1_layout further
        // down.
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'onViewClicked'");
        target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
        view7f0802a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text3, "field 'text3' and method 'onViewClicked'");
        target.text3 = Utils.castView(view, R.id.text3, "field 'text3'", TextView.class);
        view7f0802a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text1_layout, "field 'text1_layout' and method 'onViewClicked'");
        target.text1_layout = Utils.castView(view, R.id.text1_layout, "field 'text1_layout'", LinearLayout.class);
        view7f0802a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // client_layout is looked up like the other views but is never given a listener.
        target.client_layout = Utils.findRequiredViewAsType(source, R.id.client_layout, "field 'client_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyClientFragment target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on saved
        // views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.activityTitleIncludeRightIv = null;
        target.searchkey = null;
        target.searchTv = null;
        target.fragmentOrder = null;
        target.refreshFind = null;
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.text1_layout = null;
        target.client_layout = null;

        // Clearing the listeners stops the views from holding the fragment through the anonymous
        // listener classes.
        view7f080056.setOnClickListener(null);
        view7f080056 = null;
        view7f080246.setOnClickListener(null);
        view7f080246 = null;
        view7f0802a2.setOnClickListener(null);
        view7f0802a2 = null;
        view7f0802a3.setOnClickListener(null);
        view7f0802a3 = null;
        view7f0802a1.setOnClickListener(null);
        view7f0802a1 = null;
    }
}
