/*
 * Shows a short toast through MyApp.applicationContext, so no activity reference is needed.
 */
package com.cynetor.util;

import android.widget.Toast;

import com.cynetor.app.MyApp;

public class UIUtils {

    public static void showToast(String msg) {
        Toast.makeText(MyApp.applicationContext, msg, Toast.LENGTH_SHORT).show();
    }
}
