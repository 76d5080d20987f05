/*
 * Hosts an AMap MapView and a layout that a presenter fills through getbmapView and
 * getmotor_layout. The MapView's lifecycle is passed on by hand: onCreate in initView with the
 * saved state, then onResume, onPause and onDestroy. The presenter's initData runs both at the
 * first load and on every resume.
 */
package com.cynetor.view.fragment.salesman;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.amap.api.maps.MapView;
import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BaseFragment;
import com.cynetor.ui.presenter.salesman.MotormanMapFraPresenter;
import com.cynetor.ui.ui.salesman.MotormanMapFrView;

public class MotormanMapFragment extends BaseFragment<MotormanMapFrView, MotormanMapFraPresenter> implements MotormanMapFrView {

    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.motor_layout)
    LinearLayout motor_layout;
    /**
     * Host activity, set by casting in onAttach and passed to the presenter.
     */
    private BaseActivity activity;

    @Override
    protected MotormanMapFraPresenter createPresenter() {
        return new MotormanMapFraPresenter(activity);
    }

    public static MotormanMapFragment newInstance(String from) {
        MotormanMapFragment fragment = new MotormanMapFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The MapView gets its own onCreate with the saved state, which must come before the
        // onResume forwarded below.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // Presenter data is reloaded on each resume, so returning to the screen refreshes it, on
        // top of the initData call at load.
        mPresenter.initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        // The map is destroyed before super.onDestroy, while the fragment is still intact.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (BaseActivity) context;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.motormanmapfragment;
    }

    @Override
    public MapView getbmapView() {
        return mMapView;
    }

    @Override
    public LinearLayout getmotor_layout() {
        return motor_layout;
    }
}
