/*
 * Manages one shared loading dialog and shows short toasts through MyApp.applicationContext.
 * showLoadingDialog and stopLoadingDialog must be called on the main thread since they touch a
 * dialog.
 */
package com.cynetor.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.cynetor.app.MyApp;

public class UIhelper {

    //全局只有一个加载框
    private static ProgressDialog loadingDialog;

    public static void showLoadingDialog(Context context) {
        // Closing any tracked dialog first means a second show replaces the earlier dialog instead
        // of leaving it on screen.
        stopLoadingDialog();
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage("加载中...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public static void stopLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Clearing the reference releases the dialog and its context and makes a repeated stop
            // call do nothing.
            loadingDialog = null;
        }
    }

    public static void ToastMessage(String msg) {
        Toast.makeText(MyApp.applicationContext, msg, Toast.LENGTH_SHORT).show();
    }
}
