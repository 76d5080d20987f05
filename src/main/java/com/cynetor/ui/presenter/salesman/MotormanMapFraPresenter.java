/*
 * Fetches a page of MotormanBean items and marks each one that has coordinates on an AMap map.
 * orderList stores the response in items and posts an empty message. The handler fetches the map
 * from the view the first time, clears it and calls initAMap per item, which moves the camera and
 * hands off to drawMarkers. The marker period written in drawMarkers is what the click listener
 * uses to find the item again, so items must keep its order between drawing and a tap.
 */
package com.cynetor.ui.presenter.salesman;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.MotormanBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.salesman.MotormanMapFrView;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.salesman.SalesmanMapActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MotormanMapFraPresenter extends BasePresenter<MotormanMapFrView> {


    public MotormanMapFraPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * It requests the current page, which stays 1 because nothing in this class changes page.
     */
    public void initData() {
        orderList();
    }

    private List<MotormanBean.ItemsBean> items = new ArrayList<>();
    private int page = 1;
    private boolean hasMore = true;

    public void orderList() {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        ApiRetrofit.getInstance().MotormanBean(map).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            UIhelper.stopLoadingDialog();
            if (bean.isSuccess()) {
                // hasMore is true when total exceeds current_page, e.g. total 3 and current_page 1
                // give true, total 1 and current_page 1 give false.
                if (bean.getData().getTotal() > bean.getData().getCurrent_page()) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
                if (page == 1) {
                    // Page 1 replaces items with the response list itself; later pages are
                    // appended to it.
                    items = bean.getData().getItems();
                } else {
                    items.addAll(bean.getData().getItems());
                }
                handler.obtainMessage().sendToTarget();
            } else {
                UIhelper.ToastMessage(bean.getMessage());
            }
        }, throwable -> loginError(throwable));
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The click listener is set once, on the first delivery. Every delivery clears the
            // old markers and draws those of the current items.
            if (mBaiduMap == null) {
                mBaiduMap = getView().getbmapView().getMap();
                mBaiduMap.setOnMarkerClickListener(marker -> {
                    // A marker's period is its index in items plus one (the SDK raises a period
                    // below 1 to 1), so a tap opens SalesmanMapActivity with that item.
                    mContext.startActivity(new Intent(mContext, SalesmanMapActivity.class).putExtra("MotormanBean",
                            (Serializable) items.get(marker.getPeriod() - 1)));
                    // Returning false leaves the SDK's default marker-click handling in place
                    // after the activity starts.
                    return false;
                });
            }
            mBaiduMap.clear();
            for (int i = 0; i < items.size(); i++) {
                initAMap(items.get(i), i);
            }


        }
    };

    /**
     * Null until the first handler delivery; initAMap and drawMarkers are only reached after it is
     * set.
     */
    AMap mBaiduMap;

    private void initAMap(MotormanBean.ItemsBean bean, int i) {
        // Items without a latitude get no marker but keep their index, so marker periods still
        // line up with positions in items.
        if (Tools.isEmpty(bean.getLat())) {
            return;
        }
        double maplat = Double.parseDouble(bean.getLat());
        double maplng = Double.parseDouble(bean.getLog());
        LatLng p = new LatLng(maplat, maplng);
        // Every item moves the camera to its own point at zoom 15, tilt 0 and bearing 30, so the
        // map ends centred on the last item that has a latitude.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(p, 15.0f, 0, 30));
        mBaiduMap.moveCamera(mCameraUpdate);

        drawMarkers(p, i);
    }

    private void drawMarkers(LatLng position, int i) {
        // Period i + 1 keeps the value at 1 or more and is undone by the listener's minus one;
        // each new marker's info window is opened at once.
        mBaiduMap.addMarker(new MarkerOptions()
                .position(position).period(i + 1)).showInfoWindow();
    }

}
