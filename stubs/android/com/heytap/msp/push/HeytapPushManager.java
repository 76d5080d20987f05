// Stand-in for OPPO / Heytap push (com.heytap.msp.push.HeytapPushManager): push needs the OPPO
// push service of an OPPO ROM, which is not here: isSupportPush() is false and register reports
// a failure with no registerId.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {

    /** 推送服务不可用 */
    private static final int CODE_NOT_SUPPORT = -1;

    private HeytapPushManager() {
    }

    public static boolean isSupportPush() {
        return false;
    }

    /** 没有推送服务，无需初始化 */
    public static void init(Context context, boolean debug) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) {
            callback.onRegister(CODE_NOT_SUPPORT, null);
        }
    }

    /** 没有推送服务，不申请通知权限 */
    public static void requestNotificationPermission() {
    }
}
