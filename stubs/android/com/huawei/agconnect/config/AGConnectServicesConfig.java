// Stand-in for Huawei AppGallery Connect core (com.huawei.agconnect.config.AGConnectServicesConfig):
// reads a value by "a/b" path from assets/agconnect-services.json; null when the file or the
// value is missing (this app ships no such file).
package com.huawei.agconnect.config;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class AGConnectServicesConfig {

    private static final String FILE = "agconnect-services.json";

    private final Context mContext;

    private AGConnectServicesConfig(Context context) {
        mContext = context;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig(context);
    }

    public String getString(String path) {
        try (InputStream in = mContext.getAssets().open(FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            Object node = new JSONObject(out.toString("UTF-8"));
            for (String key : path.split("/")) {
                if (!(node instanceof JSONObject)) {
                    return null;
                }
                node = ((JSONObject) node).opt(key);
            }
            return node == null ? null : String.valueOf(node);
        } catch (Exception e) {
            return null;
        }
    }
}
