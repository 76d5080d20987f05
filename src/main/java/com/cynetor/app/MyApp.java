/*
 * Application subclass that, at process start, stores the application context in a static field
 * and can replace the server host with the cynetor.host system property.
 */
package com.cynetor.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.cynetor.app.api.URLs;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {

    public static Context applicationContext;

    //所有打开过的Activity
    public static List<Activity> activities = new ArrayList<>();

    //OPPO推送的appKey和appSecret（没有真实的key）
    public static String appKey = "";
    public static String appSecret = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else here, so getContext returns non-null once onCreate has run;
        // before that it returns null.
        applicationContext = getApplicationContext();
        //系统属性cynetor.host指定服务器地址，例如 http://127.0.0.1:8765
        String host = System.getProperty("cynetor.host");
        if (host != null && host.length() > 0) {
            URLs.setAppStoreHost(host);
        }
    }

    public static Context getContext() {
        return applicationContext;
    }
}
