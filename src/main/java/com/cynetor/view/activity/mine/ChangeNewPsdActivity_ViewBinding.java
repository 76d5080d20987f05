/*
 * Binds ChangeNewPsdActivity's view fields from its layout. It gives click listeners to the left
 * title icon, the code text view and the submit view, and all three call the activity's
 * onViewClicked. unbind nulls every field and removes each listener. Each lookup throws if its id
 * is missing or the view has another type, so the layout must contain all fourteen ids.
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

public class ChangeNewPsdActivity_ViewBinding implements Unbinder {
    private ChangeNewPsdActivity target;

    /**
     * The left title icon, kept so unbind can clear its listener.
     */
    private View view2131230804;
    /**
     * The code text view, which also receives a listener.
     */
    private View view2131230922;
    /**
     * The submit view; with the previous two fields, these are all three views with listeners.
     */
    private View view2131231089;

    public ChangeNewPsdActivity_ViewBinding(ChangeNewPsdActivity target) {
        // Looks up views from the window's decor view, so the activity's content view must be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeNewPsdActivity_ViewBinding(final ChangeNewPsdActivity target, View source) {
        this.target = target;

        View view;
        // The shared local view holds each view that needs both a field and a listener. It is
        // reassigned for the code and submit views further down.
        view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        view2131230804 = view;
        // Each of the three listeners captures the activity and sends the clicked view to
        // onViewClicked, which then dispatches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
        target.codeIv = Utils.findRequiredViewAsType(source, R.id.code_iv, "field 'codeIv'", ImageView.class);
        target.codeeEdt = Utils.findRequiredViewAsType(source, R.id.codee_edt, "field 'codeeEdt'", EditText.class);
        // Second reuse of the local variable, for the code text view. The stored field keeps this
        // instance after the variable is overwritten on the submit lookup.
        view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onViewClicked'");
        target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
        view2131230922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", RelativeLayout.class);
        target.psdEdt = Utils.findRequiredViewAsType(source, R.id.psd_edt, "field 'psdEdt'", EditText.class);
        target.psdLayout = Utils.findRequiredViewAsType(source, R.id.psd_layout, "field 'psdLayout'", LinearLayout.class);
        target.psdTwoEdt = Utils.findRequiredViewAsType(source, R.id.psd_two_edt, "field 'psdTwoEdt'", EditText.class);
        target.psdTwoLayout = Utils.findRequiredViewAsType(source, R.id.psd_two_layout, "field 'psdTwoLayout'", LinearLayout.class);
        // Third reuse of the local variable, for the submit view. Its earlier value is already
        // saved in the field above, so the code view is not lost.
        view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logoutTv' and method 'onViewClicked'");
        target.logoutTv = Utils.castView(view, R.id.logout_tv, "field 'logoutTv'", TextView.class);
        view2131231089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // phone_tv is bound last. It still finishes before the constructor returns, as do all the
        // other lookups.
        target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangeNewPsdActivity target = this.target;
        // unbind works only once; a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops the activity first, so it holds no reference to it while the fields
        // below are cleared.
        this.target = null;

        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.activityTitleIncludeRightIv = null;
        target.codeIv = null;
        target.codeeEdt = null;
        target.codeTv = null;
        target.codeLayout = null;
        target.psdEdt = null;
        target.psdLayout = null;
        target.psdTwoEdt = null;
        target.psdTwoLayout = null;
        target.logoutTv = null;
        // phone_tv is cleared together with the other thirteen fields, so the getters in the
        // activity return null afterward.
        target.phone_tv=null;
        // The three listeners are removed one by one. Each would otherwise keep the activity
        // reachable through its captured reference.
        view2131230804.setOnClickListener(null);
        view2131230804 = null;
        view2131230922.setOnClickListener(null);
        view2131230922 = null;
        view2131231089.setOnClickListener(null);
        view2131231089 = null;
    }
}
