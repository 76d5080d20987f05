/*
 * Lets the user pick a store location on an AMap map and returns it to the calling activity. The
 * shared fields address, province, city, district, log and lat are filled from three sources: the
 * starting intent extras, a map tap that drops a marker and starts an asynchronous reverse
 * geocode, and a chosen input-tip suggestion that copies the last device location fix. The device
 * location client is started in onResume and destroyed in onPause. Tapping the right title text
 * puts the current fields into a result intent and finishes.
 */
package com.cynetor.view.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.cynetor.R;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.StoreMapAcPresenter;
import com.cynetor.ui.ui.StoreMapAcView;
import com.cynetor.util.MyAndroidKeyboardHeight;
import com.cynetor.util.Tools;
import com.cynetor.view.adapter.StoreMayAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 地图选择
 */
public class StoreMapActivity extends BaseActivity<StoreMapAcView, StoreMapAcPresenter> implements StoreMapAcView, AMapLocationListener {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.searchkey)
    AutoCompleteTextView searchkey;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.sug_list)
    RecyclerView sugList;
    @BindView(R.id.store_map_layout)
    LinearLayout store_map_layout;
    /**
     * The map taken from mMapView in onCreate, fetched only once per activity instance.
     */
    AMap mBaiduMap;
    //定位参数
    public  AMapLocationClientOption mLocationOption = null;
    //定位客户端
    public AMapLocationClient mlocationClient = null;
    GeocodeSearch geocoderSearch;
    Marker marker;

    Inputtips inputTips;
    InputtipsQuery inputquery;
    /**
     * Selection state read when the result is returned; log holds the longitude and lat the
     * latitude, both as decimal strings. city starts empty, but initData overwrites it with the
     * intent extra, which is null when that extra is absent.
     */
    private String address,province,city="",district,log,lat;

    StoreMayAdapter storeMayAdapter;

    @Override
    protected StoreMapAcPresenter createPresenter() {
        return new StoreMapAcPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwards the saved state to the MapView, whose lifecycle this activity drives by hand
        // here and in onResume, onPause and onDestroy. The view must already be bound when
        // super.onCreate returns.
        mMapView.onCreate(savedInstanceState);
        if (mBaiduMap == null) {
            mBaiduMap = mMapView.getMap();
            // Each map tap replaces the marker: the previous one is removed first, so at most one
            // marker stays on the map.
            mBaiduMap.setOnMapClickListener(lng -> {
                if (marker != null) {
                    marker.remove();
                }
                initAMap(lng);

            });
        }
    }
    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        activityTitleIncludeRightTv.setText("确定");

        MyAndroidKeyboardHeight.assistActivity(this, store_map_layout);
        activityTitleIncludeCenterTv.setText("店铺信息");
       // Starting values come from the intent. onResume uses a non-empty address to fill the
       // search box and run a search.
       log= getIntent().getStringExtra("log");
       lat= getIntent().getStringExtra("lat");
       city= getIntent().getStringExtra("city");
        address= getIntent().getStringExtra("address");
       searchkey.setThreshold(1);
        storeMayAdapter = new StoreMayAdapter();
        sugList.setLayoutManager(new LinearLayoutManager(this));
        sugList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        sugList.setAdapter(storeMayAdapter);
        // 搜索：按输入的地点查提示
        searchTv.setOnClickListener(view -> searchkeyOnclick());
       // Choosing a suggestion takes only its text. Province, city, district and coordinates are
       // copied from the latest device fix, and they stay unchanged when no fix has arrived yet.
       storeMayAdapter.setItemListener(address -> {
           searchkey.setText(address);
           this.address=address;
           if (amapLocation == null) {
               return;
           }
           district = amapLocation.getDistrict();
           province = amapLocation.getProvince();
           city = amapLocation.getCity();
           log=amapLocation.getLongitude()+"";
           lat=amapLocation.getLatitude()+"";
       });
        // Returns result code 123, which the caller must match, with six string extras. address is
        // read from the search box, so any text typed after the last geocode or pick is what gets
        // returned.
        activityTitleIncludeRightTv.setOnClickListener(view -> {
            Intent intent=new Intent();
            intent.putExtra("address",searchkey.getText().toString()+"");
            intent.putExtra("district",district);
            intent.putExtra("province",province);
            intent.putExtra("city",city);
            intent.putExtra("log",log);
            intent.putExtra("lat",lat);
            setResult(123,intent);
            hideSoftInput();
            finish();
        });

        geocoderSearch = new GeocodeSearch(this);
        // Reverse-geocode results started by drawMarkers arrive here. They overwrite province,
        // city, district and address and show the formatted address in the search box.
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // A failed or empty lookup leaves every field unchanged.
                if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                    return;
                }
                RegeocodeAddress  regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                province=regeocodeAddress.getProvince();
                city=regeocodeAddress.getCity();
                district=regeocodeAddress.getDistrict();
                String formatAddress = regeocodeAddress.getFormatAddress();
                address=formatAddress;
                searchkey.setText(formatAddress);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });

    }
    /**
     * Centres the camera on the tapped point at zoom level 15, then drops the marker and starts
     * the lookup there.
     */
    private void initAMap(LatLng lng) {
        //将地图移动到定位点
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(lng, 15f, 0, 30));
        mBaiduMap.moveCamera(cameraUpdate);
        drawMarkers(lng);
    }
    void searchkeyOnclick(){

        // Blank or whitespace-only input sends no request.
        if (searchkey.getText().toString().trim().length()<=0){
            return;
        }
        // When no city is known, the query falls back to a fixed city name, because
        // setCityLimit(true) below restricts results to that one city.
        if (Tools.isEmpty(city)){
            city="重庆";
        }
        //第一个参数表示搜索字符串，
        //第二个参数表示搜索的城市，只返回该城市内的结果
        inputquery = new InputtipsQuery(searchkey.getText().toString().trim(), city);
        inputquery.setCityLimit(true);
        inputTips = new Inputtips(this, inputquery);
        inputTips.setInputtipsListener((tipList, i) -> storeMayAdapter.setSuggest(tipList));
        inputTips.requestInputtipsAsyn();
    }
    /**
     * Needs geocoderSearch, which initData creates, to be set before the first map tap. The tapped
     * coordinates are stored at once: a tap at latitude 29.5, longitude 106.5 sets lat to "29.5"
     * and log to "106.5". Province, city, district and address change only when the geocode
     * callback returns.
     */
    public void drawMarkers(LatLng  lng) {
        MarkerOptions mMarkerOption = new MarkerOptions();
        mMarkerOption.position(lng);
        marker = mBaiduMap.addMarker(mMarkerOption);
        marker.showInfoWindow();
        LatLonPoint latLonPoint = new LatLonPoint(lng.latitude, lng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 5, "autonavi");
        log=lng.longitude+"";
        lat=lng.latitude+"";
        geocoderSearch.getFromLocationAsyn(query);
    }
    /**
     * Sets zoom level 16 and enables the my-location layer, with both accuracy-circle colours
     * fully transparent (alpha 0), then starts location updates.
     */
    public void initLocation() {
        //设置放大级别
        mBaiduMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        //定位样式
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        myLocationStyle.strokeColor(Color.argb(00, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(00, 0, 0, 0));
        mBaiduMap.setMyLocationStyle(myLocationStyle);
        mBaiduMap.setMyLocationEnabled(true);
        //初始化定位，
        initLocationOption();
    }
    /**
     * 初始化定位
     */
    private void initLocationOption() {
        //初始化client
        mlocationClient = new AMapLocationClient(this);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // Address details, high-accuracy mode and a 2000 ms interval are collected in the option
        // object and applied through setLocationOption before startLocation; fixes are delivered
        // to onLocationChanged.
        mLocationOption.setNeedAddress(true);
        // 设置定位监听

        mlocationClient.setLocationListener(this);
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        // 设置定位参数
        mlocationClient.setLocationOption(mLocationOption);

        mlocationClient.startLocation();
    }
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // A new location client is built on every resume, because onPause stops and destroys the
        // previous one and nulls the field.
        initLocation();
        if (!Tools.isEmpty(address)){
            searchkey.setText(address);
            searchkeyOnclick();
        }
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.storemapactivity;
    }
    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        // Only the back arrow is handled; it hides the keyboard before finishing.
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                hideSoftInput();
                finish();
                break;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
        // The MapView is destroyed before super.onDestroy and the field set to null, so any later
        // use of mMapView would hit null.
        mMapView=null;
        super.onDestroy();
    }

    AMapLocation amapLocation;
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Every callback replaces the stored fix, even a null or failed one, and the suggestion
        // listener in initData reads whatever was stored last.
        this.amapLocation=aMapLocation;
        if (aMapLocation != null) {
            // An error code of 0 means success. The getters below read values without storing
            // them, so a successful fix changes only the amapLocation field.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间
                aMapLocation.getAddress();//地址
                aMapLocation.getCountry();//国家信息
                aMapLocation.getProvince();//省信息
                aMapLocation.getCity();//城市信息
                aMapLocation.getDistrict();//城区信息
                aMapLocation.getStreet();//街道信息
                aMapLocation.getStreetNum();//街道门牌号信息
                aMapLocation.getCityCode();//城市编码
                aMapLocation.getAdCode();//地区编码
                aMapLocation.getAoiName();//获取当前定位点的AOI信息

            } else {
                //定位失败时，可以通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }
}
