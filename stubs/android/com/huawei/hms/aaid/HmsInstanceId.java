// Stand-in for Huawei Push Kit (com.huawei.hms.aaid.HmsInstanceId): push tokens come from HMS Core,
// which is not on this (non-Huawei) device, so getToken fails with ApiException.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    private HmsInstanceId(Context context) {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS Core is not available on this device");
    }
}
