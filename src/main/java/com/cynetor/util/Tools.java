/*
 * Assorted helpers: a blank-string check, string and int values kept in one private preferences
 * file, date-string parsing to epoch milliseconds, and the app's label and version name.
 */
package com.cynetor.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Tools {

    //所有的值都存在这一个文件里
    private static final String PREFS_NAME = "cynetor";

    /**
     * Every accessor opens the same file, so all keys share one namespace; reading a key stored as
     * an int through the String getter throws ClassCastException.
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * null、"" 和 "null" 都算空
     */
    public static boolean isEmpty(String str) {
        // isEmpty("null") is true, while a string of spaces is not trimmed and counts as
        // non-empty.
        return str == null || str.length() == 0 || "null".equals(str);
    }

    public static String getSharedPreferencesValues(Context context, String key) {
        return getPrefs(context).getString(key, null);
    }

    public static int getSharedPreferencesValues(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static void setSharedPreferencesValues(Context context, String key, String value) {
        // apply writes to disk in the background, but the new value is visible to getters in this
        // process at once.
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static void setSharedPreferencesValues(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    /**
     * 当前时间（毫秒）
     */
    public static long getCurTimeLong() {
        return System.currentTimeMillis();
    }

    /**
     * 时间字符串转毫秒，格式 yyyy-MM-dd HH:mm:ss
     */
    public static long getStringToDate(String time) {
        return getStringToDate(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static long getStringToDate(String time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // If parsing fails the date stays at epoch zero, so a string not matching the pattern
        // returns 0.
        Date date = new Date(0);
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        return context.getApplicationInfo().loadLabel(pm).toString();
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // An empty string is returned when the package is not found.
        return "";
    }

    public static void log(String msg) {
        Log.d("Tools", msg);
    }
}
