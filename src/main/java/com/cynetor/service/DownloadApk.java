/*
 * Runnable for a worker thread that downloads the APK at url into a fixed file in the app's
 * external downloads directory, then starts the system installer. Progress goes to
 * AppUpdateProgressDialog through runOnUiThread. On success the dialog is set to 100 and dismissed
 * before install; on any exception it is dismissed and a toast is shown.
 */
package com.cynetor.service;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.cynetor.dialogview.AppUpdateProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本apk并安装，在子线程运行
 * 文件保存在 getExternalFilesDir(Download)/update.apk
 */
public class DownloadApk implements Runnable {

    private Activity mContext;
    private AppUpdateProgressDialog dialog;
    private String url;

    public DownloadApk(Activity context, AppUpdateProgressDialog dialog, String url) {
        this.mContext = context;
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            // getExternalFilesDir can return null when storage is unavailable; the resulting
            // exception is caught below and reported as a download failure.
            File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            dir.mkdirs();
            // Same name each time, so a new download overwrites the previous file.
            final File file = new File(dir, "update.apk");

            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // Any status other than 200 is thrown to the catch below, which reports failure.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + conn.getResponseCode());
            }
            // -1 when the server sends no length; then no progress is posted until the final 100.
            long total = conn.getContentLength();
            try (InputStream in = conn.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    if (total > 0) {
                        // done*100 is computed in long to avoid int overflow; for example,
                        // 5,000,000 of 20,000,000 bytes gives 25.
                        final int percent = (int) (done * 100 / total);
                        // Posting only when the percent changes keeps UI updates to at most about
                        // 101.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            mContext.runOnUiThread(() -> dialog.setProgress(percent));
                        }
                    }
                }
                out.flush();
            }

            // Try-with-resources has already closed the file here, so the installer reads a
            // complete file.
            mContext.runOnUiThread(() -> {
                dialog.setProgress(100);
                dialog.dismiss();
                install(file);
            });
        } catch (Exception e) {
            e.printStackTrace();
            mContext.runOnUiThread(() -> {
                dialog.dismiss();
                Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
            });
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 打开安装界面
     */
    private void install(File file) {
        // The authority must match a FileProvider declared in the manifest whose paths cover this
        // directory, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(mContext, "com.cynetor.FileProvider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }
}
