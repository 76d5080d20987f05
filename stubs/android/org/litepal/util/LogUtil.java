// Stand-in for LitePal (org.litepal.util.LogUtil): debug log through android.util.Log.
package org.litepal.util;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String tagName, String message) {
        Log.d(tagName, message);
    }
}
