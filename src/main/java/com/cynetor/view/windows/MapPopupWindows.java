/*
 * Shows a bottom popup offering driving directions from the user's position to a destination in
 * one of two map apps. Each map button closes the popup and builds that app's URI from the
 * coordinates and names. It then hands the URI to open, which starts the app only when it is
 * installed and otherwise shows a toast.
 */
package com.cynetor.view.windows;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynetor.R;
import com.cynetor.util.UIhelper;

/**
 * 导航选择：从我的位置到目的地，用高德地图或百度地图导航（坐标为高德 gcj02）。
 * 创建时即从底部弹出。
 */
public class MapPopupWindows extends PopupWindow {

    public MapPopupWindows(View parent, Activity context, String lat, String log, String address,
                           double myLat, double myLng, String myAddress) {
        super(LayoutInflater.from(context).inflate(R.layout.mappopupwindows, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = getContentView();
        // 起点名称，空时为"我的位置"
        String sName = myAddress == null || myAddress.length() == 0 ? "我的位置" : myAddress;
        ((TextView) view.findViewById(R.id.mappopupwindows_address_tv)).setText(address);
        view.findViewById(R.id.mappopupwindows_bg).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.mappopupwindows_cancel_tv).setOnClickListener(v -> dismiss());
        //高德地图
        view.findViewById(R.id.mappopupwindows_gaode_tv).setOnClickListener(v -> {
            dismiss();
            // lat and log are inserted exactly as given, while the doubles are printed by string
            // concatenation, and only the names are encoded. For example, myLat 23.1 and myLng
            // 113.3 give slat=23.1&slon=113.3.
            String uri = "amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                    + "&slat=" + myLat + "&slon=" + myLng + "&sname=" + Uri.encode(sName)
                    + "&dlat=" + lat + "&dlon=" + log + "&dname=" + Uri.encode(address)
                    + "&dev=0&t=0";
            open(context, uri, "com.autonavi.minimap", "请先安装高德地图");
        });
        //百度地图
        view.findViewById(R.id.mappopupwindows_baidu_tv).setOnClickListener(v -> {
            dismiss();
            // Baidu takes each end as a single value, so the whole name:...|latlng:... string is
            // encoded, which escapes the bar and the colons.
            String uri = "baidumap://map/direction?origin=" + Uri.encode("name:" + sName + "|latlng:" + myLat + "," + myLng)
                    + "&destination=" + Uri.encode("name:" + address + "|latlng:" + lat + "," + log)
                    + "&coord_type=gcj02&mode=driving&src=" + context.getPackageName();
            open(context, uri, "com.baidu.BaiduMap", "请先安装百度地图");
        });
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * setPackage pins the intent to one app. A null from resolveActivity means that app is not
     * installed, and returning early avoids the ActivityNotFoundException that startActivity would
     * throw.
     */
    private void open(Activity context, String uri, String packageName, String notInstalled) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            UIhelper.ToastMessage(notInstalled);
            return;
        }
        context.startActivity(intent);
    }
}
