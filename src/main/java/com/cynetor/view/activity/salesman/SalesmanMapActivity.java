/*
 * Shows one customer's or one driver's shop details above an AMap map, centres the map on that
 * party's stored coordinates with a marker, and tracks the device's own position. initData picks
 * the data source from the intent. A MotormanBean extra shows the driver's shop and the commit
 * button; otherwise the CustomersBean item under "bean" is used. onCreate then reads whichever was
 * set to place the camera and marker. onResume starts a location client whose callback keeps the
 * latest fix in latLng1, which the marker click and the commit button read. Committing posts the
 * driver's order id and closes the screen on success.
 */
package com.cynetor.view.activity.salesman;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.cynetor.R;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.CustomersBean;
import com.cynetor.app.bean.MotormanBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.salesman.SalesmanMapAcPresenter;
import com.cynetor.ui.ui.salesman.SalesmanMapAcView;
import com.cynetor.ui.widget.RoundImageView;
import com.cynetor.util.LogUtils;
import com.cynetor.util.Tools;
import com.cynetor.util.UIUtils;
import com.cynetor.util.UIhelper;
import com.cynetor.view.windows.MapPopupWindows;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SalesmanMapActivity extends BaseActivity<SalesmanMapAcView, SalesmanMapAcPresenter> implements SalesmanMapAcView, AMapLocationListener {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.store_iv)
    RoundImageView storeIv;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.zq_tv)
    TextView zqTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.commit_tv)
    TextView commit_tv;
    @BindView(R.id.sales_layout)
    LinearLayout sales_layout;
    /**
     * AMap taken from mMapView once in onCreate. Every camera, marker and my-location call goes
     * through it, so it has to exist before onResume runs initLocation.
     */
    AMap mBaiduMap;
    /**
     * Set from the intent in initData, where only one of the two is assigned per launch. Which one
     * is non-null decides the header content and the marker position.
     */
    CustomersBean.ItemsBean itemsBean;
    /**
     * Driver record. When present, commit_tv is shown and orderList sends its order id.
     */
    MotormanBean.ItemsBean motormanBean;

    @Override
    protected SalesmanMapAcPresenter createPresenter() {
        return new SalesmanMapAcPresenter(this);
    }
    /**
     * Handler bound to the thread that builds the activity. initData posts an empty message to it,
     * so the header is filled on a later pass of that thread's message loop, after initData has
     * returned.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (itemsBean == null) return;
            Glide.with(SalesmanMapActivity.this).load(itemsBean.getHeader_img()).into(storeIv);
            storeNameTv.setText(itemsBean.getName());
            // Shows the payment-term label only for a positive term. For example, getZq() of 30
            // gives "30天账期", while 0 or less hides the label.
            if (itemsBean.getExtend().getZq() > 0) {
                zqTv.setText(itemsBean.getExtend().getZq() + "天账期");
                zqTv.setVisibility(View.VISIBLE);
            } else {
                zqTv.setVisibility(View.GONE);
            }
            nameTv.setText(itemsBean.getExtend().getUser_name());
            phoneTv.setText(itemsBean.getExtend().getUser_phone());
            addressTv.setText(itemsBean.getExtend().getAddress());
            // The driver fields below overwrite the customer ones that were just set, and they run
            // only when itemsBean is also non-null.
            if (motormanBean == null) return;
            Glide.with(SalesmanMapActivity.this).load(motormanBean.getShop_img()).into(storeIv);
            storeNameTv.setText(motormanBean.getShop_name());
            zqTv.setVisibility(View.GONE);
            nameTv.setText(motormanBean.getUser_name());
            phoneTv.setText(motormanBean.getUser_phone());
            addressTv.setText(motormanBean.getAddress());
        }

    };

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("详情页");
        zqTv.setVisibility(View.GONE);
        if (getIntent().hasExtra("MotormanBean")) {
            motormanBean = (MotormanBean.ItemsBean) getIntent().getSerializableExtra("MotormanBean");
            commit_tv.setVisibility(View.VISIBLE);
            Glide.with(this).load(motormanBean.getShop_img()).into(storeIv);
            storeNameTv.setText(motormanBean.getShop_name());
            nameTv.setText(motormanBean.getUser_name());
            phoneTv.setText(motormanBean.getUser_phone());
            addressTv.setText(motormanBean.getAddress());
        } else {
            itemsBean = (CustomersBean.ItemsBean) getIntent().getSerializableExtra("bean");
        }
        handler.obtainMessage().sendToTarget();

    }

    /**
     * Called on every onResume. It resets zoom to 16 and shows the my-location layer with an
     * invisible accuracy circle, since both colours have alpha 0. Then it recreates the location
     * client. Because this runs after onCreate's initAMap, the zoom of 15 set there ends up as 16.
     */
    public void initLocation() {
        mBaiduMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);//定位一次，且将视角移动到地图中心点。
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        mBaiduMap.setMyLocationStyle(myLocationStyle);
        mBaiduMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        initLocationOption();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mMapView is used right after super.onCreate, so the view binding has to be in place by
        // then. The map view gets the saved state before getMap is called.
        mMapView.onCreate(savedInstanceState);
        if (mBaiduMap == null) {
            mBaiduMap = mMapView.getMap();
            // Marker clicks do nothing until both a driver record and a first location fix exist.
            // Returning false leaves AMap's default marker handling in place.
            mBaiduMap.setOnMarkerClickListener(marker -> {
                // 弹窗需要司机订单信息和当前定位
                if (motormanBean == null || latLng1 == null) {
                    return false;
                }
                // Hands sales_layout, the driver's lat and log strings and address, and the
                // current fix's coordinates to MapPopupWindows.
                MapPopupWindows windows = new MapPopupWindows(sales_layout, this,
                        motormanBean.getLat(),motormanBean.getLog(),
                        motormanBean.getAddress(),latLng1.latitude,
                        latLng1.longitude,"");

                return false;
            });
            // Needs motormanBean or itemsBean to have been set by initData before this point.
            initAMap();

        }
    }

    /**
     * Takes the target point from the driver record if there is one, otherwise from the customer's
     * extend data, and stores it in latitude. It then moves the camera there and adds a marker. An
     * empty latitude string skips all of this, leaving latitude null and the camera untouched.
     * Double.parseDouble throws if either string is not a number. With no driver, itemsBean must
     * be non-null.
     */
    private void initAMap(){
        if (motormanBean!=null){
            if (Tools.isEmpty(motormanBean.getLat()))
                return;
            latitude=new LatLng(Double.parseDouble(motormanBean.getLat()),Double.parseDouble(motormanBean.getLog()));
        }else {
            if (Tools.isEmpty(itemsBean.getExtend().getLat()))
                return;
            latitude=new LatLng(Double.parseDouble(itemsBean.getExtend().getLat()),
                    Double.parseDouble(itemsBean.getExtend().getLog()));
        }
        // The CameraPosition arguments are target, zoom 15, tilt 0 and bearing 30 degrees.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latitude, 15, 0, 30));
        mBaiduMap.moveCamera(cameraUpdate);
        drawMarkers(latitude);
    }


    /**
     * Adds a plain marker at the given point and opens its info window at once. It is reached once
     * per onCreate, through initAMap.
     */
    public void drawMarkers(LatLng latLng) {
        Marker marker = mBaiduMap.addMarker(new MarkerOptions().position(latLng));
        marker.showInfoWindow();

    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                hideSoftInput();
                finish();
                break;
            case R.id.commit_tv:
                if (latLng1 != null && latitude != null) {
                    AMapUtils.calculateLineDistance(latLng1, latitude);
                }
                // orderList dereferences motormanBean, which is only set in the initData branch
                // that makes commit_tv visible.
                orderList();
                break;
        }
    }


    /**
     * Shows a loading dialog and sends the driver's order id under key "id" on an IO thread, then
     * handles the reply on the main thread. Success closes the activity; otherwise the server's
     * message is toasted. Every path stops the dialog, including a thrown error through
     * loginError.
     */
    public void orderList() {
        UIhelper.showLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("id",motormanBean.getOrder_id());
        ApiRetrofit.getInstance().service(map)
                .subscribeOn(Schedulers.io())//IO 线程加载数据
                .observeOn(AndroidSchedulers.mainThread())//主线程显示数据
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        finish();
                    } else {
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                }, this::loginError);

    }

    /**
     * Error path for orderList: logs and toasts the throwable's localized message, then clears the
     * loading dialog.
     */
    protected void loginError(Throwable throwable) {
        LogUtils.e(throwable.getLocalizedMessage());
        UIUtils.showToast(throwable.getLocalizedMessage());
        UIhelper.stopLoadingDialog();
    }


    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
        // Re-run on each resume because onPause stops the location client.
        initLocation();
    }


    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mlocationClient = null;

    /**
     * Destroys any earlier client before creating a new one, so repeated resumes keep a single
     * client. GPS first, address lookup on, cache off and a 2000 ms interval mean
     * onLocationChanged fires about every two seconds while resumed.
     */
    private void initLocationOption() {
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置GPS优先
        mLocationOption.setGpsFirst(true);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        // 设置是否开启定位缓存机制
        mLocationOption.setLocationCacheEnable(false);
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
//设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
//启动定位
        mlocationClient.startLocation();

    }



    /**
     * latLng1 is the device's latest successful fix and stays null until the first one arrives.
     * latitude is the target LatLng built by initAMap, and stays null if the stored latitude was
     * empty.
     */
    LatLng latLng1, latitude;

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
        // Stops updates without destroying the client; initLocationOption destroys and replaces it
        // on the next resume.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }

    }

    /**
     * Turns off the my-location layer and destroys the location client before the map view itself,
     * then lets the base class finish.
     */
    @Override
    protected void onDestroy() {
        // 禁用显示当前位置
        mBaiduMap.setMyLocationEnabled(false);//不显示定位图层
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view store its own state, which onCreate hands back to mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.salesmanmapactivity;
    }


    /**
     * Updates latLng1 only when the error code is 0. A failed fix is logged and leaves the
     * previous latLng1 in place, which may still be null. A null location is ignored.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
//可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                latLng1 = new LatLng((aMapLocation.getLatitude()), (aMapLocation.getLongitude()));

                Log.e("this", "getLocationType：" + aMapLocation.getLocationType() + ", errInfo:" + aMapLocation.getErrorInfo());
            } else {
//定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }


}
