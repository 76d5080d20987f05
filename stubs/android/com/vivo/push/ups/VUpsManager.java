// Stand-in for vivo push (com.vivo.push.ups.VUpsManager): tokens come from the vivo push service
// of a vivo ROM, which is not here, so registerToken answers with a failure code and no token.
package com.vivo.push.ups;

import android.content.Context;

public class VUpsManager {

    /** 推送服务不可用 */
    private static final int CODE_NOT_SUPPORT = 101;

    private static final VUpsManager INSTANCE = new VUpsManager();

    private VUpsManager() {
    }

    public static VUpsManager getInstance() {
        return INSTANCE;
    }

    public void registerToken(Context context, String appId, String appKey, String appSecret,
                              UPSRegisterCallback callback) {
        if (callback != null) {
            callback.onResult(new TokenResult(CODE_NOT_SUPPORT, null));
        }
    }
}
