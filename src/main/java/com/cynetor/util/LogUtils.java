/*
 * Logs under one fixed tag at error, verbose or info level, printing null messages as the text
 * null.
 */
package com.cynetor.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "cynetor";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    //长文本分段打印（logcat一行最多约4000字）
    public static void sf(String msg) {
        String s = String.valueOf(msg);
        // Splits into 3000-character slices, so 7000 characters print as three lines; an empty
        // message prints nothing.
        for (int i = 0; i < s.length(); i += 3000) {
            Log.i(TAG, s.substring(i, Math.min(s.length(), i + 3000)));
        }
    }
}
