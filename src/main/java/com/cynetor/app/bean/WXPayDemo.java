/*
 * Holds WeChat Pay signing fields read straight from the response, with code and message to check
 * first.
 */
package com.cynetor.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付签名返回(没有 BaseBean 外壳). 被拒绝时只有 code 和 message.
 */
public class WXPayDemo {

    /**
     * PayOrderAcpresenter treats 0 and 200 as accepted and any other code as refusal.
     */
    private int code;
    private String message;
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Gson maps the JSON key package here, since package is a Java keyword and cannot be a field
     * name.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
