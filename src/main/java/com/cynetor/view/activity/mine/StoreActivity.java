/*
 * Collects a shop profile (storefront photo, shop name, receiver, phone, delivery time slot,
 * optional billing-period choice and a located address) and posts it to the server. initData fills
 * the form from a UserInfoBean extra. When that bean already holds a shop name, it locks the
 * inputs and hides the submit button; otherwise it asks for permissions, and AMap location fixes
 * then fill province, city, district, street and coordinates. A photo goes from the camera or
 * gallery to a token request, then through a Handler message to the Qiniu upload, whose URL
 * becomes img. Time slots and billing periods are fetched once into string lists behind two option
 * pickers, and the submit click validates the fields before changeUserInfo sends them.
 */
package com.cynetor.view.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cynetor.R;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.TimeBean;
import com.cynetor.app.bean.UserInfoBean;
import com.cynetor.app.bean.ZqBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.StoreAcPresenter;
import com.cynetor.ui.ui.StoreAcView;
import com.cynetor.util.AppUtils;
import com.cynetor.util.LogUtils;
import com.cynetor.util.MyAndroidKeyboardHeight;
import com.cynetor.util.Tools;
import com.cynetor.util.UIUtils;
import com.cynetor.util.UIhelper;
import com.cynetor.view.windows.PopupWindows;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves both as the view for StoreAcPresenter and as the AMap location listener, so location
 * fixes arrive directly in onLocationChanged on this activity.
 */
public class StoreActivity extends BaseActivity<StoreAcView, StoreAcPresenter> implements StoreAcView, AMapLocationListener {



    @Override
    protected StoreAcPresenter createPresenter() {
        return new StoreAcPresenter(this);
    }

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.address_iv)
    ImageView addressIv;
    @BindView(R.id.store_iv)
    ImageView storeIv;
    @BindView(R.id.store_layout)
    LinearLayout store_layout;
    @BindView(R.id.store_name_edt)
    EditText storeNameEdt;
    @BindView(R.id.address_edt)
    EditText addressEdt;
    @BindView(R.id.zqtime_edt)
    TextView zqtime_edt;
    @BindView(R.id.person_edt)
    EditText personEdt;
    @BindView(R.id.phone_edt)
    EditText phoneEdt;
    @BindView(R.id.time_edt)
    TextView timeEdt;
    @BindView(R.id.province_tv)
    TextView provinceTv;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.district_tv)
    TextView districtTv;
    @BindView(R.id.logout_tv)
    TextView logoutTv;
    /**
     * These fields hold the values changeUserInfo sends. They are filled from the bean extra,
     * location fixes, the map screen result or the pickers, and at submit time the name, receiver,
     * phone and address are re-read from the edit texts.
     */
    private String shop_name;
    private String user_name;
    private String user_phone;
    private String time;
    private String address;
    private String province;
    private String city;
    private String district;
    /**
     * Holds the chosen billing-period id as a string; an empty or null value means none, and then
     * the key is left out of the request.
     */
    private String zq_id;
    /**
     * Raw rows from getTimes and getZQ; zqBeanList positions match zqminitstrings except for the
     * extra last entry that getZQ appends.
     */
    private List<TimeBean> timeBeanList;
    private List<ZqBean> zqBeanList;
    @BindView(R.id.city_layout)
    LinearLayout city_layout;
    @BindView(R.id.address_layout)
    RelativeLayout address_layout;





    /**
     * Both stay null until initLocationOption runs; the address click and the permission result
     * use a null client as the sign that location has not started.
     */
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mlocationClient = null;

    /**
     * Builds the client, registers this activity as listener, applies the option and starts fixes
     * at once; it must only run after location permission is granted.
     */
    private void initLocationOption() {
        mlocationClient = new AMapLocationClient(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // Address details are requested so that the province, city, district and street read in
        // onLocationChanged can be filled in.
        mLocationOption.setNeedAddress(true);
        mlocationClient.setLocationListener(this);
        //高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Repeats every 2000 ms until stopLocation is called when the map picker opens or the
        // screen is destroyed.
        mLocationOption.setInterval(2000);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }
    /**
     * Longitude (log) and latitude (lat) kept as strings built by concatenation, e.g. 116.39
     * becomes "116.39"; they go to the map screen and to the request.
     */
    private String log;
    private String lat;
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null fix is ignored and a non-zero error code is only logged, so the region and
        // coordinate fields keep whatever they held before.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码
                amapLocation.getAoiName();//获取当前定位点的AOI信息
                // Every successful fix overwrites the region, coordinates and street, which
                // repeats until stopLocation is called.
                city=amapLocation.getCity();
                province = amapLocation.getProvince();
                district = amapLocation.getDistrict();
                lat=""+amapLocation.getLatitude();
                log=""+amapLocation.getLongitude();
                address=""+amapLocation.getStreet();
                provinceTv.setText(province);
                cityTv.setText(city);
                districtTv.setText(district);
                // The street is only put into the address box while it is empty, so an address the
                // user typed or picked is not replaced by later fixes.
                if (Tools.isEmpty(addressEdt.getText().toString().trim())) {
                    addressEdt.setText(address);
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }

    }
    /**
     * Keeps the permission flow to one run per activity instance, even if requestPermission is
     * called again.
     */
    private boolean isPermissionRequested;

    private void requestPermission() {

        // On versions below M the whole body is skipped, so the location client is not created
        // here and the address button then shows its toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isPermissionRequested) {
            isPermissionRequested = true;
            ArrayList<String> permissionsList = new ArrayList<>();
            String[] permissions = {
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_WIFI_STATE};

            // Each missing permission is collected and also triggers its own toast, so three
            // missing permissions show the toast three times.
            for (String perm : permissions) {
                if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(perm)) {
                    permissionsList.add(perm);
                    // 进入到这里代表没有权限.
                    Toast.makeText(this, "请同意定位权限", Toast.LENGTH_SHORT).show();
                }
            }
            String[] strings = new String[permissionsList.size()];

            // If nothing is missing, location starts immediately; otherwise it starts from
            // onRequestPermissionsResult once the user answers.
            if (!permissionsList.isEmpty()) {  // 请求权限方法
                requestPermissions(permissionsList.toArray(strings), 0);
            } else {
                //这个时候就代码所有的权限都开启了，直接可以定位了。
                initLocationOption();
            }

        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 matches requestPermission. The null check stops a second client from
        // being created, and either fine or coarse location is enough; denied storage or network
        // permissions do not block location.
        if (requestCode == 0 && mlocationClient == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (PackageManager.PERMISSION_GRANTED == checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                || PackageManager.PERMISSION_GRANTED == checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            initLocationOption();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the repeating fixes and releases the client before the activity is torn down;
        // nulling it keeps the address click from using a destroyed client.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        MyAndroidKeyboardHeight.assistActivity(this, store_layout);
        activityTitleIncludeCenterTv.setText("店铺信息");
        mPresenter.initData();
        // Without the extra the form starts empty and requestPermission is not called, so location
        // never starts on this path.
        if (getIntent().hasExtra("userInfo")) {
            userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("userInfo");
            if (!Tools.isEmpty(userInfoBean.getExtend().getImg())) {
                Glide.with(this).load(userInfoBean.getExtend().getImg()).into(storeIv);
                img = userInfoBean.getExtend().getImg();
            }
            // A stored shop name means the profile already exists. The form becomes read-only, the
            // submit button and billing-period field are hidden, and no location is requested.
            if (!Tools.isEmpty(userInfoBean.getExtend().getShop_name())) {
                zqtime_edt.setVisibility(View.GONE);
                zqtime_edt.setText(userInfoBean.getExtend().getZqn());
                storeNameEdt.setText(userInfoBean.getExtend().getShop_name());
                shop_name = userInfoBean.getExtend().getShop_name();
                logoutTv.setVisibility(View.GONE);
                storeIv.setFocusable(false);
                storeIv.setEnabled(false);
                addressIv.setFocusable(false);
                addressIv.setEnabled(false);
                addressEdt.setFocusable(false);
                addressEdt.setEnabled(false);
                personEdt.setFocusable(false);
                personEdt.setEnabled(false);
                phoneEdt.setFocusable(false);
                phoneEdt.setEnabled(false);

                storeNameEdt.setFocusable(false);
                storeNameEdt.setEnabled(false);
            } else {
                requestPermission();
                logoutTv.setVisibility(View.VISIBLE);
            }
            if (!Tools.isEmpty(userInfoBean.getExtend().getUser_name())) {
                personEdt.setText(userInfoBean.getExtend().getUser_name());
                user_name =userInfoBean.getExtend().getUser_name();
            }
            if (!Tools.isEmpty(userInfoBean.getExtend().getUser_phone())) {
                phoneEdt.setText(userInfoBean.getExtend().getUser_phone());
                user_phone = userInfoBean.getExtend().getUser_phone();
            }
            // Province, city, district and address are copied only when a delivery time is stored;
            // the coordinates are never read from the bean, so log and lat stay null unless a fix
            // or map pick sets them.
            if (!Tools.isEmpty(userInfoBean.getExtend().getTime())) {
                timeEdt.setText(userInfoBean.getExtend().getTime());
                time = userInfoBean.getExtend().getTime();
                cityTv.setText(userInfoBean.getExtend().getCity());
                city = userInfoBean.getExtend().getCity();
                addressEdt.setText(userInfoBean.getExtend().getAddress());
                address = userInfoBean.getExtend().getAddress();
                provinceTv.setText(userInfoBean.getExtend().getProvince());
                province = userInfoBean.getExtend().getProvince();
                districtTv.setText(userInfoBean.getExtend().getDistrict());
                district = userInfoBean.getExtend().getDistrict();
            }

        }

        // Both lookups run on every open, and each one shows and stops the shared loading dialog
        // on its own.
        getTimes();
        getZQ();
    }


    @OnClick({R.id.activity_title_include_left_iv, R.id.store_iv, R.id.address_iv, R.id.logout_tv, R.id.time_edt, R.id.zqtime_edt, 2131230900})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                hideSoftInput();
                finish();
                break;
            case R.id.store_iv:
                picOnclick();
                break;
            case R.id.address_iv:
                // The client is created only once location permission is granted, so
                // null here also covers a store whose location was never requested.
                if (mlocationClient == null) {
                    Toast.makeText(this, "定位未成功，请开启定位权限", Toast.LENGTH_SHORT).show();
                } else {
                    // Stopping fixes before opening the map keeps the values picked there from
                    // being overwritten by a later fix. The map screen answers with result code
                    // 123, which onActivityResult handles.
                    mlocationClient.stopLocation();
                    startActivityForResult(new Intent(this, StoreMapActivity.class)
                            .putExtra("log", "" + log)
                            .putExtra("lat", "" + lat)
                            .putExtra("city", "" + city)
                            .putExtra("address", "" + address), 123);
                }


                break;
            // Checks run in order: photo, shop name, receiver, phone, time, city, address. The
            // first failure shows a toast and returns, and the trimmed text of each passed field
            // is stored for the request.
            case R.id.logout_tv:
                if (Tools.isEmpty(img)) {
                    Toast.makeText(this, "请上传门面照", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Tools.isEmpty(storeNameEdt.getText().toString().trim())) {
                    Toast.makeText(this, "请输入店名", Toast.LENGTH_SHORT).show();
                    return;
                }
                shop_name = storeNameEdt.getText().toString().trim();
                if (Tools.isEmpty(personEdt.getText().toString().trim())) {
                    Toast.makeText(this, "请输入收货人", Toast.LENGTH_SHORT).show();
                    return;
                }
                user_name = personEdt.getText().toString().trim();
                if (Tools.isEmpty(phoneEdt.getText().toString().trim())) {
                    Toast.makeText(this, "请输入联系方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                user_phone = phoneEdt.getText().toString().trim();
                if (Tools.isEmpty(time)) {
                    Toast.makeText(this, "请选择配送时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Tools.isEmpty(city)) {
                    Toast.makeText(this, "请选择城市", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Unlike the other inputs, the address is taken untrimmed; province is checked
                // later, inside changeUserInfo.
                address = addressEdt.getText().toString();
                if (Tools.isEmpty(address)) {
                    Toast.makeText(this, "请填写地址", Toast.LENGTH_SHORT).show();
                    return;
                }

                changeUserInfo();
                break;
            case R.id.time_edt:
                showTime();
                break;
            case R.id.zqtime_edt:
                showZQ();
                break;

        }
    }

    /**
     * Choice 1 launches the camera with request code 5 into a new timestamped file in external
     * storage, exposed through the FileProvider authority; choice 2 opens the gallery with request
     * code 2.
     */
    public void picOnclick() {
        PopupWindows popupWindows = new PopupWindows(store_layout, this);
        popupWindows.setHasDelete(false);
        popupWindows.setShowPhoto(bitmap -> {
            if (bitmap == 1) {
                File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + "photo.jpg");
                // Remembers the camera target so that the result for request code 5 uploads that
                // same file.
                fileUri = file;
                imageUri = Uri.fromFile(file);
                imageUri = FileProvider.getUriForFile(this, "com.cynetor.FileProvider", file);
                AppUtils.takePicture(this, imageUri, 5);
            } else if (bitmap == 2) {
                AppUtils.openPic(this, 2);
            }
        });

    }

    /**
     * Default camera target; picOnclick replaces it before each camera launch.
     */
    private File fileUri = new File(android.os.Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private Uri imageUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Gallery results (code 2) are turned into a file path with
        // AppUtils.getPath, and camera results (code 5) use fileUri; both go through getQNTk.
        if (resultCode == -1) {
            switch (requestCode) {
                case 2:
                    if (AppUtils.hasSdcard()) {
                        getQNTk(Uri.parse(AppUtils.getPath(this, data.getData())).getPath());
                    } else {
                        Toast.makeText(this, "设备没有SD卡", Toast.LENGTH_LONG).show();
                    }

                    break;
                case 5:
                    getQNTk(fileUri.getPath());
                    break;
            }

        } else if (resultCode == 123) {
            address = data.getStringExtra("address");
            if (data.hasExtra("district")) {
                district = data.getStringExtra("district");
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                log = data.getStringExtra("log");
                lat = data.getStringExtra("lat");
                provinceTv.setText(province);
                cityTv.setText(city);
                districtTv.setText(district);
            }

            addressEdt.setText(address);
        }
    }

    /**
     * The path is stashed so the Handler can read it once the token arrives; picking again before
     * then changes which file gets uploaded.
     */
    String fileCropUri;

    /**
     * Requests an upload token and domain. On success it saves the domain as the URL prefix and
     * posts the token to the main-thread handler; on failure it stops the dialog and shows the
     * server message.
     */
    public void getQNTk(String fileCropUri) {

        this.fileCropUri = fileCropUri;
        UIhelper.showLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        ApiRetrofit.getInstance().getQNToken(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        mQNDominUrl = bean.getData().getUrl();
                        handler.obtainMessage(123, bean.getData().getToken()).sendToTarget();
                    } else {
                        UIhelper.stopLoadingDialog();
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                }, this::loginError);
    }

    String mQNDominUrl = "";

    /**
     * Ignores msg.what and uploads the file at fileCropUri, using the current time in milliseconds
     * as the key.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            upToQN(new File(fileCropUri), "" + System.currentTimeMillis(), (String) msg.obj);
        }
    };


    /**
     * Files over 1024*1024 bytes are sent in 512*1024-byte chunks, so a 3 MB photo goes up as 6
     * chunks; the object key becomes "<millis>.jpg".
     */
    private void upToQN(File file, String key, String qntoken) {
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)  //分片上传时，每片的大小
                .putThreshhold(1024 * 1024)  // 启用分片上传阀值
                .connectTimeout(10) // 链接超时，单位秒
                .useHttps(true)  // 是否使用https上传域名
                .responseTimeout(30) // 服务器响应超时，单位秒
                .zone(FixedZone.zone2)
                .build();
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(file, key + ".jpg", qntoken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            UIhelper.stopLoadingDialog();
                            Log.i("qiniu", "Upload Success");
                            try {
                                // The final URL is the saved domain prefix followed by the
                                // returned key. img is set before the finishing check, so a submit
                                // could still use it even if the screen has closed.
                                String url = mQNDominUrl + res.getString("key");
                                img = url;
                                /*****  防止上传后返回慢，已退出当前activity ******/
                                if (isFinishing()) {
                                    return;
                                }
                                Glide.with(StoreActivity.this).load(url).into(storeIv);
                                Log.e("QNUPUPUPUP", "最后上传文件路径：" + url);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            UIhelper.stopLoadingDialog();
                            Log.i("qiniu", "Upload Fail");
                            Toast.makeText(StoreActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }
                        Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, null);
    }

    /**
     * Shared error handler for the token, time-slot, billing-period and submit requests; it shows
     * the error text and closes the loading dialog.
     */
    protected void loginError(Throwable throwable) {
        LogUtils.e(throwable.getLocalizedMessage());
        UIUtils.showToast(throwable.getLocalizedMessage());
        UIhelper.stopLoadingDialog();
    }

    /**
     * Holds "start-end" labels from getTimes; while the list is empty showTime does nothing, and
     * each successful getTimes appends to it.
     */
    private List<String> minitstrings = new ArrayList<>();

    public void showTime() {
        if (minitstrings.size() == 0) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1,
                                                int options2, int options3, View v) {
                        // options1 is the picked row index, so the shown text and the time sent at
                        // submit are the same label.
                        timeEdt.setText(minitstrings.get(options1));
                        time = minitstrings.get(options1);
                    }
                }).setTitleText("请选择配送时间").setContentTextSize(20)
                .setCancelColor(Color.parseColor("#D3A073"))
                .setSubmitColor(Color.parseColor("#D3A073"))
                .setTitleSize(14)
                .setTextColorCenter(Color.parseColor("#D3A073"))
                .setDividerColor(Color.parseColor("#D3A073"))
                .build();
        pvOptions.setPicker(minitstrings);
        pvOptions.show();
    }


    /**
     * Builds one label per row, e.g. start "08:00" and end "10:00" give "08:00-10:00"; on failure
     * the list stays empty and the picker will not open.
     */
    public void getTimes() {
        UIhelper.showLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        ApiRetrofit.getInstance().getTimes(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(askBillBaseBean1 -> {
                    UIhelper.stopLoadingDialog();
                    if (askBillBaseBean1.isSuccess()) {
                        timeBeanList = askBillBaseBean1.getRows();
                        for (int i = 0; i < timeBeanList.size(); i++) {
                            minitstrings.add(timeBeanList.get(i).getStart_time() + "-" + timeBeanList.get(i).getEnd_time());
                        }
                    } else {
                        UIhelper.ToastMessage(askBillBaseBean1.getMessage());
                    }

                }, this::loginError);

    }

    private List<String> zqminitstrings = new ArrayList<>();

    public void showZQ() {
        if (zqminitstrings.size() == 0) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1,
                                                int options2, int options3, View v) {
                        zqtime_edt.setText(zqminitstrings.get(options1));
                        // 最后一项为“不申请账期”，不带账期id
                        if (options1 != zqminitstrings.size() - 1) {
                            // Rows keep the same index as zqBeanList because the extra entry is
                            // last. For example, 3 rows give 4 options, and picking index 3 clears
                            // zq_id.
                            zq_id = "" + zqBeanList.get(options1).getId();
                        } else {
                            zq_id = "";
                        }

                    }
                }).setTitleText("请选账期时间").setContentTextSize(20)
                .setCancelColor(Color.parseColor("#D3A073"))
                .setSubmitColor(Color.parseColor("#D3A073"))
                .setTitleSize(14)
                .setTextColorCenter(Color.parseColor("#D3A073"))
                .setDividerColor(Color.parseColor("#D3A073"))
                .build();
        pvOptions.setPicker(zqminitstrings);
        pvOptions.show();
    }


    /**
     * Fills zqminitstrings with each row's name and then the opt-out label, so a successful fetch
     * always gives at least one option.
     */
    public void getZQ() {
        UIhelper.showLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        ApiRetrofit.getInstance().getZQ(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(askBillBaseBean1 -> {
                    UIhelper.stopLoadingDialog();
                    if (askBillBaseBean1.isSuccess()) {
                        zqBeanList = askBillBaseBean1.getRows();
                        for (int i = 0; i < zqBeanList.size(); i++) {
                            zqminitstrings.add(zqBeanList.get(i).getName());
                        }
                        zqminitstrings.add("不申请账期");

                    } else {
                        UIhelper.ToastMessage(askBillBaseBean1.getMessage());
                    }

                }, this::loginError);

    }


    /**
     * Stays null when the screen is opened without the userInfo extra.
     */
    UserInfoBean userInfoBean;

    @Override
    protected int provideContentViewId() {
        return R.layout.storeactivity;
    }

    /**
     * Storefront image URL, taken from the bean or set after an upload; submit refuses to continue
     * while it is empty.
     */
    private String img;

    /***
     *【修改用户信息】
     * */
    public void changeUserInfo() {
        // Shows the dialog, builds the map, and stops the dialog again if province is empty, which
        // happens when neither a fix, the map nor the bean supplied one. On success it closes the
        // screen; otherwise it shows the server message.
        UIhelper.showLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("img", img);
        map.put("shop_name", shop_name);
        map.put("province", province);
        if (Tools.isEmpty(province)) {
            UIhelper.stopLoadingDialog();
            Toast.makeText(this, "定位未成功，请开启定位权限或退出重新操作",Toast.LENGTH_SHORT).show();
            return;
        }
        map.put("city", city);
        map.put("district", district);
        map.put("address", address);
        // log and lat can still be null here when no fix or map pick happened, for example with a
        // profile loaded from the bean.
        map.put("log", log);
        map.put("lat", lat);
        map.put("user_name", user_name);
        map.put("user_phone", user_phone);
        map.put("time", time);
        if (!Tools.isEmpty(zq_id)) {
            map.put("zq_id", zq_id);
        }
        ApiRetrofit.getInstance().changeUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        hideSoftInput();
                        finish();
                    } else {
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                }, this::loginError);
    }


}
